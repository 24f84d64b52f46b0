/*
 * Binds the four required children of the fragment_complete_aadhaar_kyc layout to typed public
 * fields, so a caller reaches them without its own lookups. Either inflate overload loads the
 * layout and passes its root to bind. bind finds each child by ID in a fixed order and builds the
 * object only after all four are found. The root must be a ScrollView, and every field is set once
 * in the private constructor and never changes.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;
import com.zalterex.retailer.views.DocumentImagePicker;
import com.zalterex.retailer.views.PrimaryButton;
import com.zalterex.retailer.views.PrimaryTextField;

public final class FragmentCompleteAadhaarKycBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DocumentImagePicker btnSelectAadhaarBackImage;

  @NonNull
  public final DocumentImagePicker btnSelectAadhaarFrontImage;

  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final PrimaryTextField etAadhaarNumber;

  private FragmentCompleteAadhaarKycBinding(@NonNull ScrollView rootView,
      @NonNull DocumentImagePicker btnSelectAadhaarBackImage,
      @NonNull DocumentImagePicker btnSelectAadhaarFrontImage,
      @NonNull PrimaryButton btnSubmit, @NonNull PrimaryTextField etAadhaarNumber) {
    this.rootView = rootView;
    this.btnSelectAadhaarBackImage = btnSelectAadhaarBackImage;
    this.btnSelectAadhaarFrontImage = btnSelectAadhaarFrontImage;
    this.btnSubmit = btnSubmit;
    this.etAadhaarNumber = etAadhaarNumber;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteAadhaarKycBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout parameters from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteAadhaarKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the layout root, not
    // the parent, as the value bound below. A non-null parent still supplies layout parameters. If
    // attachToParent is true, parent must be non-null or parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_complete_aadhaar_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteAadhaarKycBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.btnSelectAadhaarBackImage;
      DocumentImagePicker btnSelectAadhaarBackImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAadhaarBackImage == null) {
        break missingId;
      }

      id = R.id.btnSelectAadhaarFrontImage;
      DocumentImagePicker btnSelectAadhaarFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAadhaarFrontImage == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAadhaarNumber;
      PrimaryTextField etAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaarNumber == null) {
        break missingId;
      }

      // The cast runs only after all four children were found, and throws a ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentCompleteAadhaarKycBinding((ScrollView) rootView,
          btnSelectAadhaarBackImage, btnSelectAadhaarFrontImage, btnSubmit, etAadhaarNumber);
    }
    // getResourceName returns the package:type/entry form, so a missing btnSubmit yields a message
    // ending in id/btnSubmit. If several views are absent, only the first in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
