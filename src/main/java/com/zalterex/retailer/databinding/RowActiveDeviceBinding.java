/*
 * Binds one row of the row_active_device layout: a WoodCardLayout root holding a badge TextView, a
 * PrimaryButton and two TextViews for date and device name. inflate inflates a row and calls bind.
 * bind checks the four children in declaration order and throws a NullPointerException naming the
 * first missing id. The object keeps only final references to the row's views.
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
import com.zalterex.retailer.views.PrimaryButton;
import com.zalterex.retailer.views.WoodCardLayout;

public final class RowActiveDeviceBinding implements ViewBinding {
  @NonNull
  private final WoodCardLayout rootView;

  @NonNull
  public final TextView badgeYou;

  @NonNull
  public final PrimaryButton btnLogout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceName;

  private RowActiveDeviceBinding(@NonNull WoodCardLayout rootView, @NonNull TextView badgeYou,
      @NonNull PrimaryButton btnLogout, @NonNull TextView tvDate, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.badgeYou = badgeYou;
    this.btnLogout = btnLogout;
    this.tvDate = tvDate;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public WoodCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActiveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets a list row get layout params from its container without
    // being added to it; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_active_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActiveDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is overwritten, so after a break it identifies the view that was
    // absent; if badgeYou and btnLogout exist but tvDate does not, the message names tvDate.
    missingId: {
      id = R.id.badgeYou;
      TextView badgeYou = ViewBindings.findChildViewById(rootView, id);
      if (badgeYou == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      // The lookup is typed to PrimaryButton, so the view with this id has to be that class or a
      // subclass of it.
      PrimaryButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root cast comes after all children were found; a root that is not a WoodCardLayout
      // throws ClassCastException.
      return new RowActiveDeviceBinding((WoodCardLayout) rootView, badgeYou, btnLogout, tvDate,
          tvDeviceName);
    }
    // Reached only by a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
