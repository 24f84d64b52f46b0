/*
 * Holds typed references to the views of the loan-creation layout so callers read fields instead
 * of looking up ids. Both inflate overloads build the view tree from R.layout.activity_loan_create
 * and hand its root to bind. bind looks up every required id under that root, in a fixed order,
 * and only builds an instance when all are found. Otherwise it throws with the resource name of
 * the first missing id. The error and loading areas are kept as nested bindings rather than plain
 * views.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zalterex.retailer.R;
import com.zalterex.retailer.views.CustomListTileView;
import com.zalterex.retailer.views.PrimaryButton;
import com.zalterex.retailer.views.PrimaryDropdown;
import com.zalterex.retailer.views.PrimaryTextField;
import com.zalterex.retailer.views.WoodCardLayout;

import se.warting.signatureview.views.SignaturePad;

/**
 * Immutable holder: every field is final and set once in the private constructor, so an instance
 * only exists after bind has found each required view.
 */
@SuppressWarnings("unused")
public final class ActivityLoanCreateBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; the cast in bind requires the layout's root to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnClearCustomerSign;

  @NonNull
  public final PrimaryButton btnClearRetailerSign;

  @NonNull
  public final PrimaryButton btnCreate;

  /**
   * Typed as PrimaryTextField, not PrimaryButton, because bind looks this id up with that type.
   */
  @NonNull
  public final PrimaryTextField btnFirstEmiDate;

  @NonNull
  public final PrimaryButton btnScanImei1;

  @NonNull
  public final PrimaryButton btnScanImei2;

  @NonNull
  public final CheckBox checkBoxTc;

  @NonNull
  public final WoodCardLayout cvInstallationType;

  @NonNull
  public final PrimaryDropdown dropdownFinancier;

  @NonNull
  public final PrimaryDropdown dropdownFrequency;

  /**
   * A nested ItemErrorBinding built from the view found under R.id.errorView, not the view itself;
   * its inner views are reached through it.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etDesc;

  @NonNull
  public final PrimaryTextField etDownPayment;

  @NonNull
  public final PrimaryTextField etEmiAmount;

  @NonNull
  public final PrimaryTextField etImei1;

  @NonNull
  public final PrimaryTextField etImei2;

  @NonNull
  public final PrimaryTextField etInterestRate;

  @NonNull
  public final PrimaryTextField etLoanAmount;

  /**
   * Both the brand and model fields are PrimaryDropdown, unlike the other et-prefixed fields,
   * which are text fields.
   */
  @NonNull
  public final PrimaryDropdown etMobileBrand;

  @NonNull
  public final PrimaryDropdown etMobileModel;

  @NonNull
  public final PrimaryTextField etMobilePrice;

  @NonNull
  public final PrimaryTextField etNumberOfEMIs;

  @NonNull
  public final PrimaryTextField etProcessingFees;

  @NonNull
  public final LinearLayout llAdditionalDetails;

  @NonNull
  public final LinearLayout llImei1;

  @NonNull
  public final LinearLayout llImei2;

  @NonNull
  public final LinearLayout llSignature;

  /**
   * Nested ItemLoadingBinding built from the view found under R.id.loadingView, in the same way as
   * errorView.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * The same object as rootView; bind assigns it from the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialRadioButton radioNewPhone;

  @NonNull
  public final MaterialRadioButton radioOldPhone;

  @NonNull
  public final RadioGroup rgInstallationType;

  @NonNull
  public final SignaturePad spCustomer;

  @NonNull
  public final SignaturePad spRetailer;

  @NonNull
  public final CustomListTileView switchAutoLock;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that bind, after its null checks, is the only way to create an instance; it only
   * stores the references it is given.
   */
  private ActivityLoanCreateBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnClearCustomerSign, @NonNull PrimaryButton btnClearRetailerSign,
      @NonNull PrimaryButton btnCreate, @NonNull PrimaryTextField btnFirstEmiDate,
      @NonNull PrimaryButton btnScanImei1, @NonNull PrimaryButton btnScanImei2,
      @NonNull CheckBox checkBoxTc, @NonNull WoodCardLayout cvInstallationType,
      @NonNull PrimaryDropdown dropdownFinancier, @NonNull PrimaryDropdown dropdownFrequency,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etDesc,
      @NonNull PrimaryTextField etDownPayment, @NonNull PrimaryTextField etEmiAmount,
      @NonNull PrimaryTextField etImei1, @NonNull PrimaryTextField etImei2,
      @NonNull PrimaryTextField etInterestRate, @NonNull PrimaryTextField etLoanAmount,
      @NonNull PrimaryDropdown etMobileBrand, @NonNull PrimaryDropdown etMobileModel,
      @NonNull PrimaryTextField etMobilePrice, @NonNull PrimaryTextField etNumberOfEMIs,
      @NonNull PrimaryTextField etProcessingFees, @NonNull LinearLayout llAdditionalDetails,
      @NonNull LinearLayout llImei1, @NonNull LinearLayout llImei2,
      @NonNull LinearLayout llSignature, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialRadioButton radioNewPhone, @NonNull MaterialRadioButton radioOldPhone,
      @NonNull RadioGroup rgInstallationType, @NonNull SignaturePad spCustomer,
      @NonNull SignaturePad spRetailer, @NonNull CustomListTileView switchAutoLock,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnClearCustomerSign = btnClearCustomerSign;
    this.btnClearRetailerSign = btnClearRetailerSign;
    this.btnCreate = btnCreate;
    this.btnFirstEmiDate = btnFirstEmiDate;
    this.btnScanImei1 = btnScanImei1;
    this.btnScanImei2 = btnScanImei2;
    this.checkBoxTc = checkBoxTc;
    this.cvInstallationType = cvInstallationType;
    this.dropdownFinancier = dropdownFinancier;
    this.dropdownFrequency = dropdownFrequency;
    this.errorView = errorView;
    this.etDesc = etDesc;
    this.etDownPayment = etDownPayment;
    this.etEmiAmount = etEmiAmount;
    this.etImei1 = etImei1;
    this.etImei2 = etImei2;
    this.etInterestRate = etInterestRate;
    this.etLoanAmount = etLoanAmount;
    this.etMobileBrand = etMobileBrand;
    this.etMobileModel = etMobileModel;
    this.etMobilePrice = etMobilePrice;
    this.etNumberOfEMIs = etNumberOfEMIs;
    this.etProcessingFees = etProcessingFees;
    this.llAdditionalDetails = llAdditionalDetails;
    this.llImei1 = llImei1;
    this.llImei2 = llImei2;
    this.llSignature = llSignature;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.radioNewPhone = radioNewPhone;
    this.radioOldPhone = radioOldPhone;
    this.rgInstallationType = rgInstallationType;
    this.spCustomer = spCustomer;
    this.spRetailer = spRetailer;
    this.switchAutoLock = switchAutoLock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding; callers typically pass this view to setContentView or add it to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityLoanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but false
    // keeps it detached here, so attaching happens only in the explicit addView below.
    View root = inflater.inflate(R.layout.activity_loan_create, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and wraps them in a new binding, or throws
   * NullPointerException naming the first id it could not find.
   */
  @NonNull
  public static ActivityLoanCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the block with id set to
    // the view that was missing.
    missingId: {
      // The lookups run in a fixed order and stop at the first miss: if both spCustomer and
      // spRetailer are absent, only spCustomer's id is reported and the later lookups never run.
      id = R.id.btnClearCustomerSign;
      PrimaryButton btnClearCustomerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCustomerSign == null) {
        break missingId;
      }

      id = R.id.btnClearRetailerSign;
      PrimaryButton btnClearRetailerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRetailerSign == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnFirstEmiDate;
      PrimaryTextField btnFirstEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstEmiDate == null) {
        break missingId;
      }

      id = R.id.btnScanImei1;
      PrimaryButton btnScanImei1 = ViewBindings.findChildViewById(rootView, id);
      if (btnScanImei1 == null) {
        break missingId;
      }

      id = R.id.btnScanImei2;
      PrimaryButton btnScanImei2 = ViewBindings.findChildViewById(rootView, id);
      if (btnScanImei2 == null) {
        break missingId;
      }

      id = R.id.checkBoxTc;
      CheckBox checkBoxTc = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTc == null) {
        break missingId;
      }

      id = R.id.cvInstallationType;
      WoodCardLayout cvInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (cvInstallationType == null) {
        break missingId;
      }

      id = R.id.dropdownFinancier;
      PrimaryDropdown dropdownFinancier = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFinancier == null) {
        break missingId;
      }

      id = R.id.dropdownFrequency;
      PrimaryDropdown dropdownFrequency = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFrequency == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Found as a plain View because it is only used as the root for the nested binding below.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs only after the null check, so ItemErrorBinding.bind always gets a non-null view.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etDesc;
      PrimaryTextField etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etDownPayment;
      PrimaryTextField etDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (etDownPayment == null) {
        break missingId;
      }

      id = R.id.etEmiAmount;
      PrimaryTextField etEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (etEmiAmount == null) {
        break missingId;
      }

      id = R.id.etImei1;
      PrimaryTextField etImei1 = ViewBindings.findChildViewById(rootView, id);
      if (etImei1 == null) {
        break missingId;
      }

      id = R.id.etImei2;
      PrimaryTextField etImei2 = ViewBindings.findChildViewById(rootView, id);
      if (etImei2 == null) {
        break missingId;
      }

      id = R.id.etInterestRate;
      PrimaryTextField etInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (etInterestRate == null) {
        break missingId;
      }

      id = R.id.etLoanAmount;
      PrimaryTextField etLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAmount == null) {
        break missingId;
      }

      id = R.id.etMobileBrand;
      PrimaryDropdown etMobileBrand = ViewBindings.findChildViewById(rootView, id);
      if (etMobileBrand == null) {
        break missingId;
      }

      id = R.id.etMobileModel;
      PrimaryDropdown etMobileModel = ViewBindings.findChildViewById(rootView, id);
      if (etMobileModel == null) {
        break missingId;
      }

      id = R.id.etMobilePrice;
      PrimaryTextField etMobilePrice = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePrice == null) {
        break missingId;
      }

      id = R.id.etNumberOfEMIs;
      PrimaryTextField etNumberOfEMIs = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfEMIs == null) {
        break missingId;
      }

      id = R.id.etProcessingFees;
      PrimaryTextField etProcessingFees = ViewBindings.findChildViewById(rootView, id);
      if (etProcessingFees == null) {
        break missingId;
      }

      id = R.id.llAdditionalDetails;
      LinearLayout llAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.llImei1;
      LinearLayout llImei1 = ViewBindings.findChildViewById(rootView, id);
      if (llImei1 == null) {
        break missingId;
      }

      id = R.id.llImei2;
      LinearLayout llImei2 = ViewBindings.findChildViewById(rootView, id);
      if (llImei2 == null) {
        break missingId;
      }

      id = R.id.llSignature;
      LinearLayout llSignature = ViewBindings.findChildViewById(rootView, id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Built the same way as the error binding, after its own null check.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // No id is set or searched here: the root itself is used as main, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.radioNewPhone;
      MaterialRadioButton radioNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioNewPhone == null) {
        break missingId;
      }

      id = R.id.radioOldPhone;
      MaterialRadioButton radioOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioOldPhone == null) {
        break missingId;
      }

      id = R.id.rgInstallationType;
      RadioGroup rgInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (rgInstallationType == null) {
        break missingId;
      }

      id = R.id.spCustomer;
      SignaturePad spCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spCustomer == null) {
        break missingId;
      }

      id = R.id.spRetailer;
      SignaturePad spRetailer = ViewBindings.findChildViewById(rootView, id);
      if (spRetailer == null) {
        break missingId;
      }

      id = R.id.switchAutoLock;
      CustomListTileView switchAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoLock == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all required views were found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and main always refer to the same object.
      return new ActivityLoanCreateBinding((LinearLayout) rootView, btnClearCustomerSign,
          btnClearRetailerSign, btnCreate, btnFirstEmiDate, btnScanImei1, btnScanImei2, checkBoxTc,
          cvInstallationType, dropdownFinancier, dropdownFrequency, binding_errorView, etDesc,
          etDownPayment, etEmiAmount, etImei1, etImei2, etInterestRate, etLoanAmount, etMobileBrand,
          etMobileModel, etMobilePrice, etNumberOfEMIs, etProcessingFees, llAdditionalDetails,
          llImei1, llImei2, llSignature, binding_loadingView, main, mainLayout, radioNewPhone,
          radioOldPhone, rgInstallationType, spCustomer, spRetailer, switchAutoLock, toolbar);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails binding at once instead of leaving a null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
