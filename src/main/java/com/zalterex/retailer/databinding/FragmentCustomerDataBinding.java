/*
 * Binds the fragment_customer_data layout: a ScrollView root with 23 required children. These are
 * nine WoodCardLayout cards, four ImageViews, six TextViews, a PrimaryButton, a LinearLayout and
 * two included sub-layouts. Either inflate overload loads the layout and passes its root to bind,
 * which looks the children up in alphabetical order of their field names and stops at the first
 * absent one. The views found for errorView and loadingView are wrapped in ItemErrorBinding and
 * ItemLoadingBinding objects, and all fields are fixed once the private constructor runs.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;
import com.zalterex.retailer.views.PrimaryButton;
import com.zalterex.retailer.views.WoodCardLayout;

public final class FragmentCustomerDataBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; bind stores it only after casting
   * the view it was given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * One of nine WoodCardLayout fields, from btnAddAddress to llCibilScore, each of which bind
   * requires; a layout without any one of them fails to bind.
   */
  @NonNull
  public final WoodCardLayout btnAddAddress;

  @NonNull
  public final WoodCardLayout btnAddBankPassbook;

  @NonNull
  public final PrimaryButton btnApprove;

  @NonNull
  public final WoodCardLayout btnCompleteAadhaarKyc;

  @NonNull
  public final WoodCardLayout btnCompletePanKyc;

  @NonNull
  public final WoodCardLayout cvAadhaarDetails;

  @NonNull
  public final WoodCardLayout cvApprovalByAdmin;

  @NonNull
  public final WoodCardLayout cvBankPassbookDetails;

  @NonNull
  public final WoodCardLayout cvPanDetails;

  /**
   * Holds the ItemErrorBinding built from the errorView view, not the view itself; loadingView
   * below follows the same rule with ItemLoadingBinding.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * The four ImageView fields are plain platform views, looked up like the rest and stored as
   * found.
   */
  @NonNull
  public final ImageView ivAadhaarBack;

  @NonNull
  public final ImageView ivAadhaarFront;

  @NonNull
  public final ImageView ivPanCard;

  @NonNull
  public final ImageView ivPassbook;

  @NonNull
  public final WoodCardLayout llCibilScore;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvAadhaarNumber;

  @NonNull
  public final TextView tvApprovalByAdmin;

  @NonNull
  public final TextView tvBankPassbookOptional;

  @NonNull
  public final TextView tvCibilScore;

  @NonNull
  public final TextView tvCustomerAddressOptional;

  @NonNull
  public final TextView tvPanNumber;

  /**
   * Takes the root and the 23 children in the same order bind passes them. Many parameters share a
   * type, so two same-typed arguments swapped in either place would still compile but point fields
   * at the wrong views.
   */
  private FragmentCustomerDataBinding(@NonNull ScrollView rootView,
      @NonNull WoodCardLayout btnAddAddress, @NonNull WoodCardLayout btnAddBankPassbook,
      @NonNull PrimaryButton btnApprove, @NonNull WoodCardLayout btnCompleteAadhaarKyc,
      @NonNull WoodCardLayout btnCompletePanKyc, @NonNull WoodCardLayout cvAadhaarDetails,
      @NonNull WoodCardLayout cvApprovalByAdmin, @NonNull WoodCardLayout cvBankPassbookDetails,
      @NonNull WoodCardLayout cvPanDetails, @NonNull ItemErrorBinding errorView,
      @NonNull ImageView ivAadhaarBack, @NonNull ImageView ivAadhaarFront,
      @NonNull ImageView ivPanCard, @NonNull ImageView ivPassbook,
      @NonNull WoodCardLayout llCibilScore, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvAadhaarNumber,
      @NonNull TextView tvApprovalByAdmin, @NonNull TextView tvBankPassbookOptional,
      @NonNull TextView tvCibilScore, @NonNull TextView tvCustomerAddressOptional,
      @NonNull TextView tvPanNumber) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnAddBankPassbook = btnAddBankPassbook;
    this.btnApprove = btnApprove;
    this.btnCompleteAadhaarKyc = btnCompleteAadhaarKyc;
    this.btnCompletePanKyc = btnCompletePanKyc;
    this.cvAadhaarDetails = cvAadhaarDetails;
    this.cvApprovalByAdmin = cvApprovalByAdmin;
    this.cvBankPassbookDetails = cvBankPassbookDetails;
    this.cvPanDetails = cvPanDetails;
    this.errorView = errorView;
    this.ivAadhaarBack = ivAadhaarBack;
    this.ivAadhaarFront = ivAadhaarFront;
    this.ivPanCard = ivPanCard;
    this.ivPassbook = ivPassbook;
    this.llCibilScore = llCibilScore;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.tvAadhaarNumber = tvAadhaarNumber;
    this.tvApprovalByAdmin = tvApprovalByAdmin;
    this.tvBankPassbookOptional = tvBankPassbookOptional;
    this.tvCibilScore = tvCibilScore;
    this.tvCustomerAddressOptional = tvCustomerAddressOptional;
    this.tvPanNumber = tvPanNumber;
  }

  /**
   * Returns the ScrollView narrowed from the View type that ViewBinding declares, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView runs afterward, so bind always receives the layout root. A
    // non-null parent still lends its layout parameters. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.btnAddAddress;
      // findChildViewById is generic, so a view that exists under this ID but is not a
      // WoodCardLayout throws a ClassCastException at this assignment instead of reaching the null
      // check.
      WoodCardLayout btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnAddBankPassbook;
      WoodCardLayout btnAddBankPassbook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankPassbook == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      PrimaryButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCompleteAadhaarKyc;
      WoodCardLayout btnCompleteAadhaarKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteAadhaarKyc == null) {
        break missingId;
      }

      id = R.id.btnCompletePanKyc;
      WoodCardLayout btnCompletePanKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletePanKyc == null) {
        break missingId;
      }

      id = R.id.cvAadhaarDetails;
      WoodCardLayout cvAadhaarDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvAadhaarDetails == null) {
        break missingId;
      }

      id = R.id.cvApprovalByAdmin;
      WoodCardLayout cvApprovalByAdmin = ViewBindings.findChildViewById(rootView, id);
      if (cvApprovalByAdmin == null) {
        break missingId;
      }

      id = R.id.cvBankPassbookDetails;
      WoodCardLayout cvBankPassbookDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvBankPassbookDetails == null) {
        break missingId;
      }

      id = R.id.cvPanDetails;
      WoodCardLayout cvPanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvPanDetails == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Checked as a plain View, then passed at once to ItemErrorBinding.bind, so any exception
      // from that bind appears before ivAadhaarBack is looked up.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivAadhaarBack;
      ImageView ivAadhaarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAadhaarBack == null) {
        break missingId;
      }

      id = R.id.ivAadhaarFront;
      ImageView ivAadhaarFront = ViewBindings.findChildViewById(rootView, id);
      if (ivAadhaarFront == null) {
        break missingId;
      }

      id = R.id.ivPanCard;
      ImageView ivPanCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPanCard == null) {
        break missingId;
      }

      id = R.id.ivPassbook;
      ImageView ivPassbook = ViewBindings.findChildViewById(rootView, id);
      if (ivPassbook == null) {
        break missingId;
      }

      id = R.id.llCibilScore;
      WoodCardLayout llCibilScore = ViewBindings.findChildViewById(rootView, id);
      if (llCibilScore == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Same as errorView: presence is checked here, then ItemLoadingBinding.bind wraps the view
      // before mainLayout is looked up.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The six TextView lookups run last, so if the layout lacks only text views the message
      // names the first absent one in order, tvAadhaarNumber when it is missing.
      id = R.id.tvAadhaarNumber;
      TextView tvAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.tvApprovalByAdmin;
      TextView tvApprovalByAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalByAdmin == null) {
        break missingId;
      }

      id = R.id.tvBankPassbookOptional;
      TextView tvBankPassbookOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvBankPassbookOptional == null) {
        break missingId;
      }

      id = R.id.tvCibilScore;
      TextView tvCibilScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCibilScore == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddressOptional;
      TextView tvCustomerAddressOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddressOptional == null) {
        break missingId;
      }

      id = R.id.tvPanNumber;
      TextView tvPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPanNumber == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the ScrollView cast then throws a
      // ClassCastException if the root is of another type.
      return new FragmentCustomerDataBinding((ScrollView) rootView, btnAddAddress,
          btnAddBankPassbook, btnApprove, btnCompleteAadhaarKyc, btnCompletePanKyc,
          cvAadhaarDetails, cvApprovalByAdmin, cvBankPassbookDetails, cvPanDetails, binding_errorView,
          ivAadhaarBack, ivAadhaarFront, ivPanCard, ivPassbook, llCibilScore, binding_loadingView,
          mainLayout, tvAadhaarNumber, tvApprovalByAdmin, tvBankPassbookOptional, tvCibilScore,
          tvCustomerAddressOptional, tvPanNumber);
    }
    // For example, with cvPanDetails and tvPanNumber both absent, the message ends in
    // id/cvPanDetails, because the c lookups precede the t ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
