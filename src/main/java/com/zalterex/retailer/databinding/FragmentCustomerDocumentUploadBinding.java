/*
 * Binds the four required children of the fragment_customer_document_upload layout to typed public
 * fields, so callers skip their own lookups. Both inflate overloads load the layout and hand the
 * root to bind. bind finds btnSelectPassbookImage, btnSelectProfilePic, btnSubmit and
 * userProfilePic in that order and builds the object only when all are present. The root must be a
 * ScrollView, and the fields never change after the private constructor sets them.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;
import com.zalterex.retailer.views.DocumentImagePicker;
import com.zalterex.retailer.views.PrimaryButton;

/**
 * ViewBinding implementation for {@code fragment_customer_document_upload.xml} layout.
 */
public final class FragmentCustomerDocumentUploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DocumentImagePicker btnSelectPassbookImage;

  /**
   * Typed as a RelativeLayout, the class bind looks it up as, so a view of another class under
   * this ID fails with a ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout btnSelectProfilePic;

  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final ImageView userProfilePic;

  private FragmentCustomerDocumentUploadBinding(@NonNull ScrollView rootView,
      @NonNull DocumentImagePicker btnSelectPassbookImage,
      @NonNull RelativeLayout btnSelectProfilePic, @NonNull PrimaryButton btnSubmit,
      @NonNull ImageView userProfilePic) {
    this.rootView = rootView;
    this.btnSelectPassbookImage = btnSelectPassbookImage;
    this.btnSelectProfilePic = btnSelectProfilePic;
    this.btnSubmit = btnSubmit;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false and addView follows, so bind gets the layout root; attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDocumentUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.btnSelectPassbookImage;
      DocumentImagePicker btnSelectPassbookImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPassbookImage == null) {
        break missingId;
      }

      id = R.id.btnSelectProfilePic;
      RelativeLayout btnSelectProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProfilePic == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      ImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ScrollView, and runs only after
      // all four lookups succeed.
      return new FragmentCustomerDocumentUploadBinding((ScrollView) rootView,
          btnSelectPassbookImage, btnSelectProfilePic, btnSubmit, userProfilePic);
    }
    // If btnSubmit and userProfilePic are both missing, only btnSubmit is named, as the earlier
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
