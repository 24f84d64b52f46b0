/*
 * Holds typed references to the views of the loan details layout, so calling code can reach them
 * without looking each one up by id again. The two inflate methods build the layout from
 * R.layout.fragment_loan_details and pass its root to bind. bind finds each required child by id,
 * wraps the two included sub-layouts in their own binding objects, and hands everything to the
 * private constructor. bind either finds every id or throws a NullPointerException naming the
 * first missing one. Past construction the object keeps only these final references and changes no
 * state of its own.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;
import com.zalterex.retailer.views.DeviceInfoCard;
import com.zalterex.retailer.views.PrimaryButton;
import com.zalterex.retailer.views.WoodCardLayout;

/**
 * Implementing ViewBinding makes getRoot the shared entry point, so code that works with any
 * binding can attach or inspect this screen's outermost view without knowing its fields.
 */
public final class FragmentLoanDetailsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so a layout whose outermost
   * element is another type fails in bind with a ClassCastException rather than here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is filled in bind from the child whose id has the same name as the
   * field, and it is final, so it points at the same view instance for the life of the binding.
   */
  @NonNull
  public final PrimaryButton btnApprove;

  @NonNull
  public final PrimaryButton btnCompleteKyc;

  @NonNull
  public final PrimaryButton btnCustomerSign;

  @NonNull
  public final PrimaryButton btnDownloadAgreement;

  @NonNull
  public final PrimaryButton btnDownloadConsentForm;

  /**
   * Declared as a plain TextView even though its name starts like the PrimaryButton fields, so
   * only TextView members are reachable through it without a cast.
   */
  @NonNull
  public final TextView btnExpandCollapseActivationDetails;

  @NonNull
  public final PrimaryButton btnForecloseLoan;

  /**
   * Typed as WoodCardLayout, so click handling for it goes through the card layout itself rather
   * than a PrimaryButton.
   */
  @NonNull
  public final WoodCardLayout btnGoToProfile;

  @NonNull
  public final PrimaryButton btnLoanBill;

  @NonNull
  public final PrimaryButton btnLockingAppQR;

  @NonNull
  public final PrimaryButton btnReject;

  @NonNull
  public final PrimaryButton btnRetailerSign;

  @NonNull
  public final PrimaryButton btnWaitingForApproval;

  @NonNull
  public final WoodCardLayout cvActivationDetails;

  /**
   * The DeviceInfoCard fields that follow are all the same type, so a mix-up between them in the
   * constructor call would still compile; their order there must match the constructor's parameter
   * list.
   */
  @NonNull
  public final DeviceInfoCard dicAmountLeft;

  @NonNull
  public final DeviceInfoCard dicAmountPaid;

  @NonNull
  public final DeviceInfoCard dicDeviceName;

  @NonNull
  public final DeviceInfoCard dicDownPayment;

  @NonNull
  public final DeviceInfoCard dicEmiAmount;

  @NonNull
  public final DeviceInfoCard dicEmiEndDate;

  @NonNull
  public final DeviceInfoCard dicEmiStartDate;

  @NonNull
  public final DeviceInfoCard dicFinancier;

  @NonNull
  public final DeviceInfoCard dicImei1;

  @NonNull
  public final DeviceInfoCard dicImei2;

  @NonNull
  public final DeviceInfoCard dicInstallationType;

  @NonNull
  public final DeviceInfoCard dicInstallmentsPaid;

  @NonNull
  public final DeviceInfoCard dicLoanAmount;

  @NonNull
  public final DeviceInfoCard dicMobilePrice;

  @NonNull
  public final DeviceInfoCard dicProcessingFees;

  /**
   * Holds a nested binding, not a view: bind finds the included view by R.id.errorView and wraps
   * it with ItemErrorBinding.bind, so its children are reached through this object's own fields.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final GridLayout gridActivationDetails;

  @NonNull
  public final ImageView ivCustomerPic;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llCustomerAppActivation;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llNextEmiDate;

  /**
   * Although named like the LinearLayout fields, this is a HorizontalScrollView, so code that adds
   * children to it deals with a single-child scroll container.
   */
  @NonNull
  public final HorizontalScrollView llOtherActions;

  @NonNull
  public final WoodCardLayout llRejectedReason;

  @NonNull
  public final LinearLayout llSignatures;

  /**
   * Like errorView, a nested binding built from the included view found by R.id.loadingView,
   * giving access to the loading sub-layout's own views.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * A SwipeRefreshLayout from AndroidX, whose pull-to-refresh indicator and listener are driven
   * through this reference.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerAppStatus;

  @NonNull
  public final TextView tvCustomerMobileNo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceAndroidVersion;

  @NonNull
  public final TextView tvDeviceBrand;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDevicePhoneNo;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvLoanId;

  @NonNull
  public final TextView tvNextEmiDate;

  @NonNull
  public final TextView tvNextEmiDayCount;

  @NonNull
  public final TextView tvRejectedReason;

  @NonNull
  public final TextView tvStatus;

  /**
   * Bound to its own id, separate from tvDeviceStatus, so the layout has to contain both views or
   * bind fails on this one.
   */
  @NonNull
  public final TextView tvvDeviceStatus;

  /**
   * Private, so bind is the only way to get an instance, and by the time this runs every argument
   * has already been found. It only stores the references, so it has no failure path of its own.
   */
  private FragmentLoanDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnApprove, @NonNull PrimaryButton btnCompleteKyc,
      @NonNull PrimaryButton btnCustomerSign, @NonNull PrimaryButton btnDownloadAgreement,
      @NonNull PrimaryButton btnDownloadConsentForm,
      @NonNull TextView btnExpandCollapseActivationDetails,
      @NonNull PrimaryButton btnForecloseLoan, @NonNull WoodCardLayout btnGoToProfile,
      @NonNull PrimaryButton btnLoanBill, @NonNull PrimaryButton btnLockingAppQR,
      @NonNull PrimaryButton btnReject, @NonNull PrimaryButton btnRetailerSign,
      @NonNull PrimaryButton btnWaitingForApproval, @NonNull WoodCardLayout cvActivationDetails,
      @NonNull DeviceInfoCard dicAmountLeft, @NonNull DeviceInfoCard dicAmountPaid,
      @NonNull DeviceInfoCard dicDeviceName, @NonNull DeviceInfoCard dicDownPayment,
      @NonNull DeviceInfoCard dicEmiAmount, @NonNull DeviceInfoCard dicEmiEndDate,
      @NonNull DeviceInfoCard dicEmiStartDate, @NonNull DeviceInfoCard dicFinancier,
      @NonNull DeviceInfoCard dicImei1, @NonNull DeviceInfoCard dicImei2,
      @NonNull DeviceInfoCard dicInstallationType, @NonNull DeviceInfoCard dicInstallmentsPaid,
      @NonNull DeviceInfoCard dicLoanAmount, @NonNull DeviceInfoCard dicMobilePrice,
      @NonNull DeviceInfoCard dicProcessingFees, @NonNull ItemErrorBinding errorView,
      @NonNull GridLayout gridActivationDetails, @NonNull ImageView ivCustomerPic,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llCustomerAppActivation,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llNextEmiDate,
      @NonNull HorizontalScrollView llOtherActions, @NonNull WoodCardLayout llRejectedReason,
      @NonNull LinearLayout llSignatures, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout mainLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerAppStatus,
      @NonNull TextView tvCustomerMobileNo, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDesc, @NonNull TextView tvDeviceAndroidVersion,
      @NonNull TextView tvDeviceBrand, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDevicePhoneNo, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvLoanId, @NonNull TextView tvNextEmiDate,
      @NonNull TextView tvNextEmiDayCount, @NonNull TextView tvRejectedReason,
      @NonNull TextView tvStatus, @NonNull TextView tvvDeviceStatus) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCompleteKyc = btnCompleteKyc;
    this.btnCustomerSign = btnCustomerSign;
    this.btnDownloadAgreement = btnDownloadAgreement;
    this.btnDownloadConsentForm = btnDownloadConsentForm;
    this.btnExpandCollapseActivationDetails = btnExpandCollapseActivationDetails;
    this.btnForecloseLoan = btnForecloseLoan;
    this.btnGoToProfile = btnGoToProfile;
    this.btnLoanBill = btnLoanBill;
    this.btnLockingAppQR = btnLockingAppQR;
    this.btnReject = btnReject;
    this.btnRetailerSign = btnRetailerSign;
    this.btnWaitingForApproval = btnWaitingForApproval;
    this.cvActivationDetails = cvActivationDetails;
    this.dicAmountLeft = dicAmountLeft;
    this.dicAmountPaid = dicAmountPaid;
    this.dicDeviceName = dicDeviceName;
    this.dicDownPayment = dicDownPayment;
    this.dicEmiAmount = dicEmiAmount;
    this.dicEmiEndDate = dicEmiEndDate;
    this.dicEmiStartDate = dicEmiStartDate;
    this.dicFinancier = dicFinancier;
    this.dicImei1 = dicImei1;
    this.dicImei2 = dicImei2;
    this.dicInstallationType = dicInstallationType;
    this.dicInstallmentsPaid = dicInstallmentsPaid;
    this.dicLoanAmount = dicLoanAmount;
    this.dicMobilePrice = dicMobilePrice;
    this.dicProcessingFees = dicProcessingFees;
    this.errorView = errorView;
    this.gridActivationDetails = gridActivationDetails;
    this.ivCustomerPic = ivCustomerPic;
    this.llActions = llActions;
    this.llCustomerAppActivation = llCustomerAppActivation;
    this.llDesc = llDesc;
    this.llNextEmiDate = llNextEmiDate;
    this.llOtherActions = llOtherActions;
    this.llRejectedReason = llRejectedReason;
    this.llSignatures = llSignatures;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerAppStatus = tvCustomerAppStatus;
    this.tvCustomerMobileNo = tvCustomerMobileNo;
    this.tvCustomerName = tvCustomerName;
    this.tvDesc = tvDesc;
    this.tvDeviceAndroidVersion = tvDeviceAndroidVersion;
    this.tvDeviceBrand = tvDeviceBrand;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDevicePhoneNo = tvDevicePhoneNo;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvLoanId = tvLoanId;
    this.tvNextEmiDate = tvNextEmiDate;
    this.tvNextEmiDayCount = tvNextEmiDayCount;
    this.tvRejectedReason = tvRejectedReason;
    this.tvStatus = tvStatus;
    this.tvvDeviceStatus = tvvDeviceStatus;
  }

  /**
   * Returns the LinearLayout that bind received, which is the object a fragment would hand back as
   * its content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same instance given to bind, not a copy, so changes made through this view show on screen.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and the
   * caller must attach the view itself.
   */
  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the addView call below would
   * throw a NullPointerException on a null parent.
   */
  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that container, while
    // attach stays false so inflate returns the inflated root itself rather than the parent. bind
    // needs the root, since it searches below it and casts it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_loan_details, parent, false);
    // Attaching by hand after inflation keeps the return value pointing at the new root in both
    // cases; with attachToParent false the caller keeps control of when and where the view is
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id makes bind throw here, so inflate gives the same NullPointerException
    // as a direct bind call would.
    return bind(root);
  }

  /**
   * Expects the outermost view of this layout, not a child of it. The lookups run in field order,
   * and the result is built only when every one of them succeeds.
   */
  @NonNull
  public static FragmentLoanDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // Leaving the labelled block by break skips the return at its end, so the only code after the
    // block is the error path, which reads id to build the message.
    missingId: {
      // id is assigned before each lookup so that at a break it names exactly the view that was
      // not found. For example, if btnApprove is found but btnCompleteKyc is not, id holds
      // R.id.btnCompleteKyc when the block is left.
      id = R.id.btnApprove;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id, which the check below turns into a break.
      PrimaryButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCompleteKyc;
      PrimaryButton btnCompleteKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteKyc == null) {
        break missingId;
      }

      id = R.id.btnCustomerSign;
      PrimaryButton btnCustomerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerSign == null) {
        break missingId;
      }

      id = R.id.btnDownloadAgreement;
      PrimaryButton btnDownloadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAgreement == null) {
        break missingId;
      }

      id = R.id.btnDownloadConsentForm;
      PrimaryButton btnDownloadConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadConsentForm == null) {
        break missingId;
      }

      id = R.id.btnExpandCollapseActivationDetails;
      TextView btnExpandCollapseActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCollapseActivationDetails == null) {
        break missingId;
      }

      id = R.id.btnForecloseLoan;
      PrimaryButton btnForecloseLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnForecloseLoan == null) {
        break missingId;
      }

      id = R.id.btnGoToProfile;
      WoodCardLayout btnGoToProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToProfile == null) {
        break missingId;
      }

      id = R.id.btnLoanBill;
      PrimaryButton btnLoanBill = ViewBindings.findChildViewById(rootView, id);
      if (btnLoanBill == null) {
        break missingId;
      }

      id = R.id.btnLockingAppQR;
      PrimaryButton btnLockingAppQR = ViewBindings.findChildViewById(rootView, id);
      if (btnLockingAppQR == null) {
        break missingId;
      }

      id = R.id.btnReject;
      PrimaryButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnRetailerSign;
      PrimaryButton btnRetailerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnRetailerSign == null) {
        break missingId;
      }

      id = R.id.btnWaitingForApproval;
      PrimaryButton btnWaitingForApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitingForApproval == null) {
        break missingId;
      }

      id = R.id.cvActivationDetails;
      WoodCardLayout cvActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvActivationDetails == null) {
        break missingId;
      }

      id = R.id.dicAmountLeft;
      DeviceInfoCard dicAmountLeft = ViewBindings.findChildViewById(rootView, id);
      if (dicAmountLeft == null) {
        break missingId;
      }

      id = R.id.dicAmountPaid;
      DeviceInfoCard dicAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (dicAmountPaid == null) {
        break missingId;
      }

      id = R.id.dicDeviceName;
      DeviceInfoCard dicDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (dicDeviceName == null) {
        break missingId;
      }

      id = R.id.dicDownPayment;
      DeviceInfoCard dicDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (dicDownPayment == null) {
        break missingId;
      }

      id = R.id.dicEmiAmount;
      DeviceInfoCard dicEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (dicEmiAmount == null) {
        break missingId;
      }

      id = R.id.dicEmiEndDate;
      DeviceInfoCard dicEmiEndDate = ViewBindings.findChildViewById(rootView, id);
      if (dicEmiEndDate == null) {
        break missingId;
      }

      id = R.id.dicEmiStartDate;
      DeviceInfoCard dicEmiStartDate = ViewBindings.findChildViewById(rootView, id);
      if (dicEmiStartDate == null) {
        break missingId;
      }

      id = R.id.dicFinancier;
      DeviceInfoCard dicFinancier = ViewBindings.findChildViewById(rootView, id);
      if (dicFinancier == null) {
        break missingId;
      }

      id = R.id.dicImei1;
      DeviceInfoCard dicImei1 = ViewBindings.findChildViewById(rootView, id);
      if (dicImei1 == null) {
        break missingId;
      }

      id = R.id.dicImei2;
      DeviceInfoCard dicImei2 = ViewBindings.findChildViewById(rootView, id);
      if (dicImei2 == null) {
        break missingId;
      }

      id = R.id.dicInstallationType;
      DeviceInfoCard dicInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (dicInstallationType == null) {
        break missingId;
      }

      id = R.id.dicInstallmentsPaid;
      DeviceInfoCard dicInstallmentsPaid = ViewBindings.findChildViewById(rootView, id);
      if (dicInstallmentsPaid == null) {
        break missingId;
      }

      id = R.id.dicLoanAmount;
      DeviceInfoCard dicLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (dicLoanAmount == null) {
        break missingId;
      }

      id = R.id.dicMobilePrice;
      DeviceInfoCard dicMobilePrice = ViewBindings.findChildViewById(rootView, id);
      if (dicMobilePrice == null) {
        break missingId;
      }

      id = R.id.dicProcessingFees;
      DeviceInfoCard dicProcessingFees = ViewBindings.findChildViewById(rootView, id);
      if (dicProcessingFees == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Fetched as a plain View because the included layout is wrapped below rather than used
      // directly; only its presence is checked here.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapping happens inside the block so that if ItemErrorBinding.bind fails on its own
      // missing children, its exception comes out before any later lookup runs.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.gridActivationDetails;
      GridLayout gridActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (gridActivationDetails == null) {
        break missingId;
      }

      id = R.id.ivCustomerPic;
      ImageView ivCustomerPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerPic == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llCustomerAppActivation;
      LinearLayout llCustomerAppActivation = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAppActivation == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.llNextEmiDate;
      LinearLayout llNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (llNextEmiDate == null) {
        break missingId;
      }

      id = R.id.llOtherActions;
      HorizontalScrollView llOtherActions = ViewBindings.findChildViewById(rootView, id);
      if (llOtherActions == null) {
        break missingId;
      }

      id = R.id.llRejectedReason;
      WoodCardLayout llRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectedReason == null) {
        break missingId;
      }

      id = R.id.llSignatures;
      LinearLayout llSignatures = ViewBindings.findChildViewById(rootView, id);
      if (llSignatures == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Like errorView, found as a plain View and only null-checked before the nested binding is
      // built from it.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Built right after the null check, in the same way as binding_errorView, so any failure
      // inside ItemLoadingBinding.bind comes out here with its own message.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Looked up like the others even though it may wrap other bound views; a missing id here
      // stops bind the same way.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerAppStatus;
      TextView tvCustomerAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAppStatus == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobileNo;
      TextView tvCustomerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobileNo == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDeviceAndroidVersion;
      TextView tvDeviceAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tvDeviceBrand;
      TextView tvDeviceBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBrand == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDevicePhoneNo;
      TextView tvDevicePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePhoneNo == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvLoanId;
      TextView tvLoanId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanId == null) {
        break missingId;
      }

      id = R.id.tvNextEmiDate;
      TextView tvNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEmiDate == null) {
        break missingId;
      }

      id = R.id.tvNextEmiDayCount;
      TextView tvNextEmiDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEmiDayCount == null) {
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

      // Last lookup; reaching the return below means every id in the list was found.
      id = R.id.tvvDeviceStatus;
      TextView tvvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvvDeviceStatus == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if the root passed in is not a
      // LinearLayout. The arguments must stay in the constructor's parameter order: many share a
      // type, so a swap would compile and bind the wrong view to a field.
      return new FragmentLoanDetailsBinding((LinearLayout) rootView, btnApprove, btnCompleteKyc,
          btnCustomerSign, btnDownloadAgreement, btnDownloadConsentForm,
          btnExpandCollapseActivationDetails, btnForecloseLoan, btnGoToProfile, btnLoanBill,
          btnLockingAppQR, btnReject, btnRetailerSign, btnWaitingForApproval, cvActivationDetails,
          dicAmountLeft, dicAmountPaid, dicDeviceName, dicDownPayment, dicEmiAmount, dicEmiEndDate,
          dicEmiStartDate, dicFinancier, dicImei1, dicImei2, dicInstallationType,
          dicInstallmentsPaid, dicLoanAmount, dicMobilePrice, dicProcessingFees,
          binding_errorView, gridActivationDetails, ivCustomerPic, llActions,
          llCustomerAppActivation, llDesc, llNextEmiDate, llOtherActions, llRejectedReason,
          llSignatures, binding_loadingView, mainLayout, refreshLayout, tvCustomerAddress,
          tvCustomerAppStatus, tvCustomerMobileNo, tvCustomerName, tvDesc, tvDeviceAndroidVersion,
          tvDeviceBrand, tvDeviceModel, tvDevicePhoneNo, tvDeviceStatus, tvLoanId, tvNextEmiDate,
          tvNextEmiDayCount, tvRejectedReason, tvStatus, tvvDeviceStatus);
    }
    // Reached only after a break. getResourceName turns the stored id into its full resource name,
    // giving a readable message; an id with no such resource would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at once with the missing id's name makes a layout that is out of step with this
    // class fail where it is bound, rather than later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
