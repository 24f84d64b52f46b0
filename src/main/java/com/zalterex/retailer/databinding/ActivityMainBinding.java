/*
 * Holds typed references to the views of the activity_main layout, so callers reach each widget
 * without repeated lookups. Callers get an instance from inflate, which inflates
 * R.layout.activity_main and hands the root to bind, or they call bind directly on a view that is
 * already inflated. bind finds each required ID under the root and wraps the errorView and
 * loadingView includes in their own binding objects. It builds the instance only when every view
 * is found, and otherwise throws an exception naming the first missing resource. Every field is
 * final and set once in the private constructor, so an instance never switches to other views.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalterex.retailer.R;
import com.zalterex.retailer.views.GlowingTextView;
import com.zalterex.retailer.views.IconButton;
import com.zalterex.retailer.views.InfoCardView;
import com.zalterex.retailer.views.WoodCardLayout;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing the
 * concrete type. The constructor is private, so the static inflate and bind methods are the only
 * way to obtain an instance, and each passes through bind's checks.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Refers to the same object as the public field main, because bind passes one cast of its
   * rootView argument into both. This copy is private and is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnAddCustomer;

  @NonNull
  public final IconButton btnAllCustomers;

  @NonNull
  public final IconButton btnAllLoans;

  @NonNull
  public final LinearLayout btnAndroidCustomerList;

  @NonNull
  public final LinearLayout btnAndroidGenerateCode;

  @NonNull
  public final LinearLayout btnAppleCustomerList;

  @NonNull
  public final LinearLayout btnAppleGenerateCode;

  @NonNull
  public final IconButton btnBulkLock;

  @NonNull
  public final IconButton btnDownloadConsentForm;

  @NonNull
  public final IconButton btnDueInstallments;

  @NonNull
  public final LinearLayout btnMobileProtectionCustomerList;

  @NonNull
  public final LinearLayout btnMobileProtectionGenerateCode;

  @NonNull
  public final WoodCardLayout btnMyProfile;

  @NonNull
  public final IconButton btnNewDeviceLoans;

  @NonNull
  public final ImageView btnNewPhoneQr;

  @NonNull
  public final ImageView btnNotifications;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final WoodCardLayout btnRbiTerms;

  @NonNull
  public final ImageView btnRefreshData;

  @NonNull
  public final IconButton btnRunningDeviceLoans;

  @NonNull
  public final ImageView btnRunningPhoneQr;

  @NonNull
  public final IconButton btnSendNotification;

  @NonNull
  public final ConstraintLayout clViewPager;

  @NonNull
  public final InfoCardView cvDeactivatedDevices;

  @NonNull
  public final InfoCardView cvEnrolledDevices;

  @NonNull
  public final InfoCardView cvLockedDevices;

  @NonNull
  public final InfoCardView cvNotActiveDevices;

  /**
   * Filled from R.id.dots_indicator, whose spelling differs from this field's name. Search the
   * layout for the underscored ID, not for dotsIndicator.
   */
  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  /**
   * Holds a binding object rather than a View. The included view's inner widgets are reached
   * through it, and its own root is the view found under R.id.errorView.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llToolbar;

  /**
   * Like errorView, this is a wrapper binding around the view found under R.id.loadingView, not
   * the view itself.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Never looked up by ID. bind assigns it the root itself, so it is the same RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final GlowingTextView tvAndroidCredits;

  @NonNull
  public final GlowingTextView tvKeys;

  @NonNull
  public final TextView tvRbiTerms;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserPhoneNumber;

  @NonNull
  public final GlowingTextView tvUsername;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Does no checking and only stores what it is given; it relies on bind having already rejected
   * every null. Several parameters share a type, such as seven LinearLayouts and eight
   * IconButtons. Swapping two of them here or in bind's call would still compile but would wire
   * the wrong views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton btnAddCustomer, @NonNull IconButton btnAllCustomers,
      @NonNull IconButton btnAllLoans, @NonNull LinearLayout btnAndroidCustomerList,
      @NonNull LinearLayout btnAndroidGenerateCode, @NonNull LinearLayout btnAppleCustomerList,
      @NonNull LinearLayout btnAppleGenerateCode, @NonNull IconButton btnBulkLock,
      @NonNull IconButton btnDownloadConsentForm, @NonNull IconButton btnDueInstallments,
      @NonNull LinearLayout btnMobileProtectionCustomerList,
      @NonNull LinearLayout btnMobileProtectionGenerateCode,
      @NonNull WoodCardLayout btnMyProfile, @NonNull IconButton btnNewDeviceLoans,
      @NonNull ImageView btnNewPhoneQr, @NonNull ImageView btnNotifications,
      @NonNull ImageView btnProfile, @NonNull WoodCardLayout btnRbiTerms,
      @NonNull ImageView btnRefreshData, @NonNull IconButton btnRunningDeviceLoans,
      @NonNull ImageView btnRunningPhoneQr, @NonNull IconButton btnSendNotification,
      @NonNull ConstraintLayout clViewPager, @NonNull InfoCardView cvDeactivatedDevices,
      @NonNull InfoCardView cvEnrolledDevices, @NonNull InfoCardView cvLockedDevices,
      @NonNull InfoCardView cvNotActiveDevices, @NonNull SpringDotsIndicator dotsIndicator,
      @NonNull ItemErrorBinding errorView, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llToolbar, @NonNull ItemLoadingBinding loadingView,
      @NonNull RelativeLayout main, @NonNull LinearLayout mainLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull GlowingTextView tvAndroidCredits,
      @NonNull GlowingTextView tvKeys, @NonNull TextView tvRbiTerms,
      @NonNull TextView tvScreenTitle, @NonNull TextView tvUserId,
      @NonNull TextView tvUserPhoneNumber, @NonNull GlowingTextView tvUsername,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAddCustomer = btnAddCustomer;
    this.btnAllCustomers = btnAllCustomers;
    this.btnAllLoans = btnAllLoans;
    this.btnAndroidCustomerList = btnAndroidCustomerList;
    this.btnAndroidGenerateCode = btnAndroidGenerateCode;
    this.btnAppleCustomerList = btnAppleCustomerList;
    this.btnAppleGenerateCode = btnAppleGenerateCode;
    this.btnBulkLock = btnBulkLock;
    this.btnDownloadConsentForm = btnDownloadConsentForm;
    this.btnDueInstallments = btnDueInstallments;
    this.btnMobileProtectionCustomerList = btnMobileProtectionCustomerList;
    this.btnMobileProtectionGenerateCode = btnMobileProtectionGenerateCode;
    this.btnMyProfile = btnMyProfile;
    this.btnNewDeviceLoans = btnNewDeviceLoans;
    this.btnNewPhoneQr = btnNewPhoneQr;
    this.btnNotifications = btnNotifications;
    this.btnProfile = btnProfile;
    this.btnRbiTerms = btnRbiTerms;
    this.btnRefreshData = btnRefreshData;
    this.btnRunningDeviceLoans = btnRunningDeviceLoans;
    this.btnRunningPhoneQr = btnRunningPhoneQr;
    this.btnSendNotification = btnSendNotification;
    this.clViewPager = clViewPager;
    this.cvDeactivatedDevices = cvDeactivatedDevices;
    this.cvEnrolledDevices = cvEnrolledDevices;
    this.cvLockedDevices = cvLockedDevices;
    this.cvNotActiveDevices = cvNotActiveDevices;
    this.dotsIndicator = dotsIndicator;
    this.errorView = errorView;
    this.ivProfilePic = ivProfilePic;
    this.llToolbar = llToolbar;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
    this.tvAndroidCredits = tvAndroidCredits;
    this.tvKeys = tvKeys;
    this.tvRbiTerms = tvRbiTerms;
    this.tvScreenTitle = tvScreenTitle;
    this.tvUserId = tvUserId;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. With true, inflate
    // would return parent instead of the inflated layout root, and bind needs the layout's own
    // RelativeLayout. The parent is still passed so the inflater can build the root's layout
    // parameters from it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the root as the returned value while still
      // honoring attachToParent.
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives all checks one shared failure path. Each break skips the return and
    // lands at the exception code below, with id still holding the ID that failed. Lookups run in
    // a fixed order, so if tvKeys and viewPager were both absent, tvKeys would be the one
    // reported.
    missingId: {
      id = R.id.btnAddCustomer;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, and returns the first match in child order. The result is generic, so a view found
      // under this ID but of another class fails with ClassCastException at the assignment rather
      // than returning null.
      ExtendedFloatingActionButton btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer == null) {
        break missingId;
      }

      id = R.id.btnAllCustomers;
      IconButton btnAllCustomers = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCustomers == null) {
        break missingId;
      }

      id = R.id.btnAllLoans;
      IconButton btnAllLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnAllLoans == null) {
        break missingId;
      }

      id = R.id.btnAndroidCustomerList;
      LinearLayout btnAndroidCustomerList = ViewBindings.findChildViewById(rootView, id);
      if (btnAndroidCustomerList == null) {
        break missingId;
      }

      id = R.id.btnAndroidGenerateCode;
      LinearLayout btnAndroidGenerateCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAndroidGenerateCode == null) {
        break missingId;
      }

      id = R.id.btnAppleCustomerList;
      LinearLayout btnAppleCustomerList = ViewBindings.findChildViewById(rootView, id);
      if (btnAppleCustomerList == null) {
        break missingId;
      }

      id = R.id.btnAppleGenerateCode;
      LinearLayout btnAppleGenerateCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAppleGenerateCode == null) {
        break missingId;
      }

      id = R.id.btnBulkLock;
      IconButton btnBulkLock = ViewBindings.findChildViewById(rootView, id);
      if (btnBulkLock == null) {
        break missingId;
      }

      id = R.id.btnDownloadConsentForm;
      IconButton btnDownloadConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadConsentForm == null) {
        break missingId;
      }

      id = R.id.btnDueInstallments;
      IconButton btnDueInstallments = ViewBindings.findChildViewById(rootView, id);
      if (btnDueInstallments == null) {
        break missingId;
      }

      id = R.id.btnMobileProtectionCustomerList;
      LinearLayout btnMobileProtectionCustomerList = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileProtectionCustomerList == null) {
        break missingId;
      }

      id = R.id.btnMobileProtectionGenerateCode;
      LinearLayout btnMobileProtectionGenerateCode = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileProtectionGenerateCode == null) {
        break missingId;
      }

      id = R.id.btnMyProfile;
      WoodCardLayout btnMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProfile == null) {
        break missingId;
      }

      id = R.id.btnNewDeviceLoans;
      IconButton btnNewDeviceLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnNewDeviceLoans == null) {
        break missingId;
      }

      id = R.id.btnNewPhoneQr;
      ImageView btnNewPhoneQr = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPhoneQr == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      ImageView btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnRbiTerms;
      WoodCardLayout btnRbiTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnRbiTerms == null) {
        break missingId;
      }

      id = R.id.btnRefreshData;
      ImageView btnRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshData == null) {
        break missingId;
      }

      id = R.id.btnRunningDeviceLoans;
      IconButton btnRunningDeviceLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnRunningDeviceLoans == null) {
        break missingId;
      }

      id = R.id.btnRunningPhoneQr;
      ImageView btnRunningPhoneQr = ViewBindings.findChildViewById(rootView, id);
      if (btnRunningPhoneQr == null) {
        break missingId;
      }

      id = R.id.btnSendNotification;
      IconButton btnSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNotification == null) {
        break missingId;
      }

      id = R.id.clViewPager;
      ConstraintLayout clViewPager = ViewBindings.findChildViewById(rootView, id);
      if (clViewPager == null) {
        break missingId;
      }

      id = R.id.cvDeactivatedDevices;
      InfoCardView cvDeactivatedDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvDeactivatedDevices == null) {
        break missingId;
      }

      id = R.id.cvEnrolledDevices;
      InfoCardView cvEnrolledDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvEnrolledDevices == null) {
        break missingId;
      }

      id = R.id.cvLockedDevices;
      InfoCardView cvLockedDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvLockedDevices == null) {
        break missingId;
      }

      id = R.id.cvNotActiveDevices;
      InfoCardView cvNotActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvNotActiveDevices == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View because the field stores a wrapper binding rather than the
      // view's own class.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wraps only after the null check, so the include's binding is never built on a missing
      // view.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Same pattern as errorView: check the included view for null, then wrap it in
      // ItemLoadingBinding.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // A cast instead of a lookup, because findChildViewById never returns the root. This step
      // cannot break out of the block.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mainLayout;
      // mainLayout, refreshLayout and viewPager are each found under the root independently. bind
      // does not check how they are nested, only that each ID exists somewhere below the root.
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAndroidCredits;
      GlowingTextView tvAndroidCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidCredits == null) {
        break missingId;
      }

      id = R.id.tvKeys;
      GlowingTextView tvKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvKeys == null) {
        break missingId;
      }

      id = R.id.tvRbiTerms;
      TextView tvRbiTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvRbiTerms == null) {
        break missingId;
      }

      id = R.id.tvScreenTitle;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserPhoneNumber;
      TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      GlowingTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. rootView is cast
      // again here, so rootView and main end up as the same object.
      return new ActivityMainBinding((RelativeLayout) rootView, btnAddCustomer, btnAllCustomers,
          btnAllLoans, btnAndroidCustomerList, btnAndroidGenerateCode, btnAppleCustomerList,
          btnAppleGenerateCode, btnBulkLock, btnDownloadConsentForm, btnDueInstallments,
          btnMobileProtectionCustomerList, btnMobileProtectionGenerateCode, btnMyProfile,
          btnNewDeviceLoans, btnNewPhoneQr, btnNotifications, btnProfile, btnRbiTerms,
          btnRefreshData, btnRunningDeviceLoans, btnRunningPhoneQr, btnSendNotification,
          clViewPager, cvDeactivatedDevices, cvEnrolledDevices, cvLockedDevices,
          cvNotActiveDevices, dotsIndicator, binding_errorView, ivProfilePic, llToolbar,
          binding_loadingView, main, mainLayout, refreshLayout, tvAndroidCredits, tvKeys,
          tvRbiTerms, tvScreenTitle, tvUserId, tvUserPhoneNumber, tvUsername, viewPager);
    }
    // Reached only through a break. getResourceName turns the int ID into its full resource name
    // in the form package:id/entry. For example, a missing btnBulkLock is reported with a name
    // ending in id/btnBulkLock.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every field's NonNull promise. A layout that lacks a required view fails
    // at bind time rather than later, when the field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
