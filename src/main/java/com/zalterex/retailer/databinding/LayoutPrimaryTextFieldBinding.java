/*
 * Binds the layout_primary_text_field layout: a WoodCardLayout root with a TextInputLayout and a
 * TextInputEditText. inflate inflates the layout and hands the root to bind, which finds both
 * children by id and throws a NullPointerException with the resource name of the first one absent.
 * Callers read and set the field's text through the exposed references.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalterex.retailer.R;
import com.zalterex.retailer.views.WoodCardLayout;

public final class LayoutPrimaryTextFieldBinding implements ViewBinding {
  @NonNull
  private final WoodCardLayout rootView;

  @NonNull
  public final TextInputLayout customTextInputLayout;

  @NonNull
  public final TextInputEditText editText;

  private LayoutPrimaryTextFieldBinding(@NonNull WoodCardLayout rootView,
      @NonNull TextInputLayout customTextInputLayout, @NonNull TextInputEditText editText) {
    this.rootView = rootView;
    this.customTextInputLayout = customTextInputLayout;
    this.editText = editText;
  }

  @Override
  @NonNull
  public WoodCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrimaryTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrimaryTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent supplies layout params without attaching; addView below
    // attaches only if the flag asks for it.
    View root = inflater.inflate(R.layout.layout_primary_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrimaryTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: customTextInputLayout first, then editText, and the first
    // null ends the block with id set to that view.
    missingId: {
      id = R.id.customTextInputLayout;
      TextInputLayout customTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTextInputLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a root of another type throws
      // ClassCastException, not the missing-view exception.
      return new LayoutPrimaryTextFieldBinding((WoodCardLayout) rootView, customTextInputLayout,
          editText);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
