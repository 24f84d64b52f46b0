/*
 * Binds the customer-details screen: inflate builds R.layout.activity_customer_details and hands
 * its root to bind, which collects typed references to its image buttons, status and
 * rejected-reason cards, text views, toolbar and a fragment container. bind checks the views one
 * at a time in a fixed order and stops at the first one missing, reporting its resource name in a
 * NullPointerException. The error and loading children are held as nested bindings, and the root
 * itself doubles as main.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalterex.retailer.R;

/**
 * Private constructor; instances come only from bind, with every field non-null and final.
 */
public final class ActivityCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEditDetails;

  @NonNull
  public final ImageView btnEditProfilePic;

  @NonNull
  public final ImageView btnWhatsapp;

  @NonNull
  public final MaterialCardView cvRejectedReason;

  @NonNull
  public final MaterialCardView cvStatus;

  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * Looked up under R.id.frag_container; the field name drops the underscore, so that is the id to
   * use in the layout.
   */
  @NonNull
  public final FragmentContainerView fragContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llCustomerDetails;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as the platform android.widget.Toolbar, not MaterialToolbar, so the layout's toolbar
   * must be a platform Toolbar or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActiveLoans;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRejectedReason;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only reached from bind once every lookup has succeeded, so no checks are repeated here.
   */
  private ActivityCustomerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnEditDetails, @NonNull ImageView btnEditProfilePic,
      @NonNull ImageView btnWhatsapp, @NonNull MaterialCardView cvRejectedReason,
      @NonNull MaterialCardView cvStatus, @NonNull ItemErrorBinding errorView,
      @NonNull FragmentContainerView fragContainer, @NonNull ImageView imageView,
      @NonNull LinearLayout llCustomerDetails, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvActiveLoans, @NonNull TextView tvAddress, @NonNull TextView tvCustomerId,
      @NonNull TextView tvMobileNo, @NonNull TextView tvName, @NonNull TextView tvRejectedReason,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnEditDetails = btnEditDetails;
    this.btnEditProfilePic = btnEditProfilePic;
    this.btnWhatsapp = btnWhatsapp;
    this.cvRejectedReason = cvRejectedReason;
    this.cvStatus = cvStatus;
    this.errorView = errorView;
    this.fragContainer = fragContainer;
    this.imageView = imageView;
    this.llCustomerDetails = llCustomerDetails;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvActiveLoans = tvActiveLoans;
    this.tvAddress = tvAddress;
    this.tvCustomerId = tvCustomerId;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvRejectedReason = tvRejectedReason;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested; the parent, if given, only supplies
    // layout params here, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_customer_details, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailsBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it names the view that failed.
    int id;
    // Breaking out of this labeled block is the failure route; only the return at its end produces
    // a binding.
    missingId: {
      id = R.id.btnEditDetails;
      // findChildViewById looks below the root; the result is cast on assignment, so a view of the
      // wrong class under this id throws ClassCastException instead of returning null.
      ImageView btnEditDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDetails == null) {
        break missingId;
      }

      id = R.id.btnEditProfilePic;
      ImageView btnEditProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfilePic == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      ImageView btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.cvRejectedReason;
      MaterialCardView cvRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (cvRejectedReason == null) {
        break missingId;
      }

      id = R.id.cvStatus;
      MaterialCardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Built only after the null check, so ItemErrorBinding.bind never receives null from here.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.frag_container;
      FragmentContainerView fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llCustomerDetails;
      LinearLayout llCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetails == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // The root is cast rather than looked up, so it has no null check; this runs after the
      // earlier lookups, so for example a missing btnEditDetails is reported before a root of the
      // wrong type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActiveLoans;
      TextView tvActiveLoans = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLoans == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerId;
      TextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if tvName and tvStatus were both absent, tvName
      // is checked first and its name goes into the message.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRejectedReason;
      TextView tvRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityCustomerDetailsBinding((LinearLayout) rootView, btnEditDetails,
          btnEditProfilePic, btnWhatsapp, cvRejectedReason, cvStatus, binding_errorView,
          fragContainer, imageView, llCustomerDetails, binding_loadingView, main, mainLayout,
          toolbar, tvActiveLoans, tvAddress, tvCustomerId, tvMobileNo, tvName, tvRejectedReason,
          tvStatus);
    }
    // Builds the message from the resource name of the id left by the break, for example one
    // ending in id/frag_container when the fragment container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
