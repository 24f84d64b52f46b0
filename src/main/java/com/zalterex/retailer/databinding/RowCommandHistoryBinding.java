/*
 * Binds one row of the row_command_history layout: a WoodCardLayout root with three TextViews for
 * command, date and status. inflate inflates a row and passes it to bind. bind looks up each text
 * view in order and throws a NullPointerException carrying the first missing id's resource name.
 * Once built, every field refers to a view inside this row's tree.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;
import com.zalterex.retailer.views.WoodCardLayout;

public final class RowCommandHistoryBinding implements ViewBinding {
  @NonNull
  private final WoodCardLayout rootView;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  private RowCommandHistoryBinding(@NonNull WoodCardLayout rootView, @NonNull TextView tvCommand,
      @NonNull TextView tvDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvCommand = tvCommand;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public WoodCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommandHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommandHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so a container can add the row itself
    // unless attachToParent asks for it here.
    View root = inflater.inflate(R.layout.row_command_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommandHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup before each search, so when the block is left early the
    // exception reports the exact text view that was missing.
    missingId: {
      id = R.id.tvCommand;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new RowCommandHistoryBinding((WoodCardLayout) rootView, tvCommand, tvDate, tvStatus);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
