/*
 * Binds the layout_primary_button layout, a WoodCardLayout root with a single MaterialButton
 * child. inflate inflates the layout and delegates to bind, which throws a NullPointerException
 * naming the button's id when the button is not found.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalterex.retailer.R;
import com.zalterex.retailer.views.WoodCardLayout;

public final class LayoutPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final WoodCardLayout rootView;

  @NonNull
  public final MaterialButton mButton;

  private LayoutPrimaryButtonBinding(@NonNull WoodCardLayout rootView,
      @NonNull MaterialButton mButton) {
    this.rootView = rootView;
    this.mButton = mButton;
  }

  @Override
  @NonNull
  public WoodCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching picks up its layout params; addView attaches
    // only when the flag asks for it.
    View root = inflater.inflate(R.layout.layout_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrimaryButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MaterialButton mButton = ViewBindings.findChildViewById(rootView, R.id.mButton);
      if (mButton == null) {
        // id is assigned only on the failure path, which is the only path that reads it after the
        // block.
        id = R.id.mButton;
        break missingId;
      }
      // The root is cast only after the button was found, so a wrong root type throws
      // ClassCastException.
      return new LayoutPrimaryButtonBinding((WoodCardLayout) rootView, mButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
