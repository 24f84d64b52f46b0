/*
 * Binds the layout_primary_dropdown layout: a WoodCardLayout root holding a TextInputLayout and an
 * AutoCompleteTextView. inflate inflates and passes the root to bind, which resolves the two
 * children in order and throws a NullPointerException naming the first one missing. Both fields
 * are non-null once an instance exists, so callers use them without null checks.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalterex.retailer.R;
import com.zalterex.retailer.views.WoodCardLayout;

public final class LayoutPrimaryDropdownBinding implements ViewBinding {
  @NonNull
  private final WoodCardLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTxtView;

  @NonNull
  public final TextInputLayout customTextInputLayout;

  private LayoutPrimaryDropdownBinding(@NonNull WoodCardLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTxtView,
      @NonNull TextInputLayout customTextInputLayout) {
    this.rootView = rootView;
    this.autoCompleteTxtView = autoCompleteTxtView;
    this.customTextInputLayout = customTextInputLayout;
  }

  @Override
  @NonNull
  public WoodCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrimaryDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrimaryDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sets up layout params from the parent without attaching; the
    // attachment is decided by attachToParent just after.
    View root = inflater.inflate(R.layout.layout_primary_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrimaryDropdownBinding bind(@NonNull View rootView) {
    int id;
    // The autocomplete view is checked before its input layout, so if both are missing only
    // autoCompleteTxtView is reported.
    missingId: {
      id = R.id.autoCompleteTxtView;
      AutoCompleteTextView autoCompleteTxtView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTxtView == null) {
        break missingId;
      }

      id = R.id.customTextInputLayout;
      TextInputLayout customTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTextInputLayout == null) {
        break missingId;
      }

      // The root is cast to WoodCardLayout last, after both lookups succeed; any other root type
      // throws ClassCastException.
      return new LayoutPrimaryDropdownBinding((WoodCardLayout) rootView, autoCompleteTxtView,
          customTextInputLayout);
    }
    // id still holds the failed lookup's id here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
