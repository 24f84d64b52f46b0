/*
 * Binds the three required children of the fragment_complete_pan_kyc layout to typed public
 * fields. Both inflate overloads load the layout and pass its root to bind. bind looks up
 * btnSelectPanCardImage, btnSubmit and etPanNumber in that order and throws at the first one
 * absent. The ScrollView root and the fields are fixed in the private constructor.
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

public final class FragmentCompletePanKycBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DocumentImagePicker btnSelectPanCardImage;

  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final PrimaryTextField etPanNumber;

  private FragmentCompletePanKycBinding(@NonNull ScrollView rootView,
      @NonNull DocumentImagePicker btnSelectPanCardImage, @NonNull PrimaryButton btnSubmit,
      @NonNull PrimaryTextField etPanNumber) {
    this.rootView = rootView;
    this.btnSelectPanCardImage = btnSelectPanCardImage;
    this.btnSubmit = btnSubmit;
    this.etPanNumber = etPanNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletePanKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletePanKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterward keeps bind working on the layout root. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_complete_pan_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletePanKycBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.btnSelectPanCardImage;
      // ViewBindings.findChildViewById is generic, so a view found under this ID that is not a
      // DocumentImagePicker fails with a ClassCastException at this assignment rather than
      // returning null.
      DocumentImagePicker btnSelectPanCardImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPanCardImage == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPanNumber;
      PrimaryTextField etPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPanNumber == null) {
        break missingId;
      }

      // If rootView is not a ScrollView this cast throws a ClassCastException, even though all
      // three children were found.
      return new FragmentCompletePanKycBinding((ScrollView) rootView, btnSelectPanCardImage,
          btnSubmit, etPanNumber);
    }
    // Example: with both btnSubmit and etPanNumber absent, the message names only btnSubmit, since
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
