/*
 * Gives typed access to the error state's retry button and message text. inflate builds item_error
 * and passes its root to bind, which finds both children by ID, casts the root to LinearLayout and
 * stores all three. A parent binding, such as the loans screen's, calls bind directly on the
 * included root instead of inflating.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalterex.retailer.R;

/**
 * Holds the message and retry button of item_error. When included, the include's ID replaces the
 * root's own, so bind takes the included root itself.
 */
public final class ItemErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final TextView tvError;

  private ItemErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnTryAgain,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams of the parent's type without attaching
    // it twice. addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnTryAgain then tvError. The first one missing leaves its ID in id for the
    // NullPointerException message, e.g. "<package>:id/tvError".
    missingId: {
      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ItemErrorBinding((LinearLayout) rootView, btnTryAgain, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
