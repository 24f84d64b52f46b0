/*
 * Gives typed access to the device options screen: a SwipeRefreshLayout root that is also the
 * refresh control, twenty-two DeviceFeatureView controls, three PrimaryButton controls, a
 * LinearLayout, a history RecyclerView and included error and loading layouts. The inflate
 * overloads build the layout and hand the root to bind. bind looks up each child in field order,
 * wraps the included layouts in their own bindings and reuses the root as refreshLayout. If any
 * required child is missing, it throws a NullPointerException naming the first one it failed to
 * find.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;
import com.zalterex.retailer.views.DeviceFeatureView;
import com.zalterex.retailer.views.PrimaryButton;

public final class FragmentDeviceOptionsBinding implements ViewBinding {
  /**
   * This is the same object as refreshLayout, because bind passes the root, cast to
   * SwipeRefreshLayout, for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Every btn field is found by its own ID in bind. Most are DeviceFeatureView, while
   * btnLocations, btnPhoneNumbers and btnViewContacts are PrimaryButton. A control whose class in
   * the layout differs from its field type makes bind fail with ClassCastException.
   */
  @NonNull
  public final DeviceFeatureView btnBlockSocialApps;

  @NonNull
  public final DeviceFeatureView btnDisableCalls;

  @NonNull
  public final DeviceFeatureView btnDisableCamera;

  @NonNull
  public final DeviceFeatureView btnDisableUSBFileTransfer;

  @NonNull
  public final DeviceFeatureView btnEmiAudioReminder;

  @NonNull
  public final DeviceFeatureView btnEmiScreenReminder;

  @NonNull
  public final DeviceFeatureView btnFactoryResetDisabled;

  @NonNull
  public final DeviceFeatureView btnGetContactList;

  @NonNull
  public final DeviceFeatureView btnGetLocation;

  @NonNull
  public final DeviceFeatureView btnGetPhoneNumber;

  @NonNull
  public final DeviceFeatureView btnLocationOnOff;

  /**
   * This is the first of the three PrimaryButton fields; the btn fields around it are all
   * DeviceFeatureView.
   */
  @NonNull
  public final PrimaryButton btnLocations;

  @NonNull
  public final DeviceFeatureView btnLockDevice;

  @NonNull
  public final DeviceFeatureView btnLockOnSimRemove;

  @NonNull
  public final DeviceFeatureView btnNetworkOnOff;

  @NonNull
  public final DeviceFeatureView btnOfflineLock;

  @NonNull
  public final DeviceFeatureView btnOfflineUnlockKey;

  @NonNull
  public final PrimaryButton btnPhoneNumbers;

  @NonNull
  public final DeviceFeatureView btnRebootDevice;

  @NonNull
  public final DeviceFeatureView btnRemovePassword;

  @NonNull
  public final DeviceFeatureView btnRemoveWallpaper;

  @NonNull
  public final DeviceFeatureView btnSetWallpaper;

  @NonNull
  public final DeviceFeatureView btnUnlockDevice;

  @NonNull
  public final PrimaryButton btnViewContacts;

  @NonNull
  public final DeviceFeatureView btnWifiOnOff;

  /**
   * The error and loading layouts are held as bindings, so the views inside them are reached
   * through these two fields rather than through this class.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * This is found by ID like the controls, and it is the only plain LinearLayout that bind
   * requires.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * This is not looked up as a child: bind assigns the root itself, so this field and getRoot()
   * give the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Private; bind is the only caller. The argument order must match the field list, because most
   * parameters share the DeviceFeatureView type and swapping two of them would still compile while
   * wiring the wrong controls.
   */
  private FragmentDeviceOptionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DeviceFeatureView btnBlockSocialApps, @NonNull DeviceFeatureView btnDisableCalls,
      @NonNull DeviceFeatureView btnDisableCamera,
      @NonNull DeviceFeatureView btnDisableUSBFileTransfer,
      @NonNull DeviceFeatureView btnEmiAudioReminder,
      @NonNull DeviceFeatureView btnEmiScreenReminder,
      @NonNull DeviceFeatureView btnFactoryResetDisabled,
      @NonNull DeviceFeatureView btnGetContactList, @NonNull DeviceFeatureView btnGetLocation,
      @NonNull DeviceFeatureView btnGetPhoneNumber, @NonNull DeviceFeatureView btnLocationOnOff,
      @NonNull PrimaryButton btnLocations, @NonNull DeviceFeatureView btnLockDevice,
      @NonNull DeviceFeatureView btnLockOnSimRemove,
      @NonNull DeviceFeatureView btnNetworkOnOff, @NonNull DeviceFeatureView btnOfflineLock,
      @NonNull DeviceFeatureView btnOfflineUnlockKey,
      @NonNull PrimaryButton btnPhoneNumbers, @NonNull DeviceFeatureView btnRebootDevice,
      @NonNull DeviceFeatureView btnRemovePassword,
      @NonNull DeviceFeatureView btnRemoveWallpaper, @NonNull DeviceFeatureView btnSetWallpaper,
      @NonNull DeviceFeatureView btnUnlockDevice, @NonNull PrimaryButton btnViewContacts,
      @NonNull DeviceFeatureView btnWifiOnOff, @NonNull ItemErrorBinding errorView,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout mainLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvHistory) {
    // Each field is assigned once here and never reassigned, so a binding keeps pointing at the
    // views it was built with.
    this.rootView = rootView;
    this.btnBlockSocialApps = btnBlockSocialApps;
    this.btnDisableCalls = btnDisableCalls;
    this.btnDisableCamera = btnDisableCamera;
    this.btnDisableUSBFileTransfer = btnDisableUSBFileTransfer;
    this.btnEmiAudioReminder = btnEmiAudioReminder;
    this.btnEmiScreenReminder = btnEmiScreenReminder;
    this.btnFactoryResetDisabled = btnFactoryResetDisabled;
    this.btnGetContactList = btnGetContactList;
    this.btnGetLocation = btnGetLocation;
    this.btnGetPhoneNumber = btnGetPhoneNumber;
    this.btnLocationOnOff = btnLocationOnOff;
    this.btnLocations = btnLocations;
    this.btnLockDevice = btnLockDevice;
    this.btnLockOnSimRemove = btnLockOnSimRemove;
    this.btnNetworkOnOff = btnNetworkOnOff;
    this.btnOfflineLock = btnOfflineLock;
    this.btnOfflineUnlockKey = btnOfflineUnlockKey;
    this.btnPhoneNumbers = btnPhoneNumbers;
    this.btnRebootDevice = btnRebootDevice;
    this.btnRemovePassword = btnRemovePassword;
    this.btnRemoveWallpaper = btnRemoveWallpaper;
    this.btnSetWallpaper = btnSetWallpaper;
    this.btnUnlockDevice = btnUnlockDevice;
    this.btnViewContacts = btnViewContacts;
    this.btnWifiOnOff = btnWifiOnOff;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout params, and the
    // root is added below when the caller asks.
    View root = inflater.inflate(R.layout.fragment_device_options, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was searched
    // for, and the code after the block turns it into the error message. Falling through to the
    // return means all twenty-nine child lookups succeeded.
    missingId: {
      id = R.id.btnBlockSocialApps;
      // The result is cast to the declared type at this assignment, so a view of another class
      // under this ID throws ClassCastException here instead of taking the missing-view path.
      DeviceFeatureView btnBlockSocialApps = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockSocialApps == null) {
        break missingId;
      }

      id = R.id.btnDisableCalls;
      DeviceFeatureView btnDisableCalls = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableCalls == null) {
        break missingId;
      }

      id = R.id.btnDisableCamera;
      DeviceFeatureView btnDisableCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableCamera == null) {
        break missingId;
      }

      id = R.id.btnDisableUSBFileTransfer;
      DeviceFeatureView btnDisableUSBFileTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableUSBFileTransfer == null) {
        break missingId;
      }

      id = R.id.btnEmiAudioReminder;
      DeviceFeatureView btnEmiAudioReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnEmiAudioReminder == null) {
        break missingId;
      }

      id = R.id.btnEmiScreenReminder;
      DeviceFeatureView btnEmiScreenReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnEmiScreenReminder == null) {
        break missingId;
      }

      id = R.id.btnFactoryResetDisabled;
      DeviceFeatureView btnFactoryResetDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryResetDisabled == null) {
        break missingId;
      }

      id = R.id.btnGetContactList;
      DeviceFeatureView btnGetContactList = ViewBindings.findChildViewById(rootView, id);
      if (btnGetContactList == null) {
        break missingId;
      }

      id = R.id.btnGetLocation;
      DeviceFeatureView btnGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLocation == null) {
        break missingId;
      }

      id = R.id.btnGetPhoneNumber;
      DeviceFeatureView btnGetPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btnLocationOnOff;
      DeviceFeatureView btnLocationOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationOnOff == null) {
        break missingId;
      }

      id = R.id.btnLocations;
      // This is a PrimaryButton lookup. A DeviceFeatureView under this ID would fail the implicit
      // cast at this line, and so would the other way round for its neighbours.
      PrimaryButton btnLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnLocations == null) {
        break missingId;
      }

      id = R.id.btnLockDevice;
      DeviceFeatureView btnLockDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnLockDevice == null) {
        break missingId;
      }

      id = R.id.btnLockOnSimRemove;
      DeviceFeatureView btnLockOnSimRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnLockOnSimRemove == null) {
        break missingId;
      }

      id = R.id.btnNetworkOnOff;
      DeviceFeatureView btnNetworkOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkOnOff == null) {
        break missingId;
      }

      id = R.id.btnOfflineLock;
      DeviceFeatureView btnOfflineLock = ViewBindings.findChildViewById(rootView, id);
      if (btnOfflineLock == null) {
        break missingId;
      }

      id = R.id.btnOfflineUnlockKey;
      DeviceFeatureView btnOfflineUnlockKey = ViewBindings.findChildViewById(rootView, id);
      if (btnOfflineUnlockKey == null) {
        break missingId;
      }

      id = R.id.btnPhoneNumbers;
      PrimaryButton btnPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneNumbers == null) {
        break missingId;
      }

      id = R.id.btnRebootDevice;
      DeviceFeatureView btnRebootDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnRebootDevice == null) {
        break missingId;
      }

      id = R.id.btnRemovePassword;
      DeviceFeatureView btnRemovePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePassword == null) {
        break missingId;
      }

      id = R.id.btnRemoveWallpaper;
      DeviceFeatureView btnRemoveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveWallpaper == null) {
        break missingId;
      }

      id = R.id.btnSetWallpaper;
      DeviceFeatureView btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.btnUnlockDevice;
      DeviceFeatureView btnUnlockDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockDevice == null) {
        break missingId;
      }

      id = R.id.btnViewContacts;
      PrimaryButton btnViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnViewContacts == null) {
        break missingId;
      }

      id = R.id.btnWifiOnOff;
      DeviceFeatureView btnWifiOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiOnOff == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Only the included root is found here. ItemErrorBinding.bind resolves the views inside it
      // before the loading layout is looked up.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      // If this lookup fails, the message names mainLayout even when every button before it was
      // found.
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view and never matches the root itself, so
      // this view is taken by casting the root rather than by looking it up. If the root is not a
      // SwipeRefreshLayout, ClassCastException is thrown here before rvHistory is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rvHistory;
      // rvHistory is the last required child. If it is missing, the error names it even though
      // every other view resolved.
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through refreshLayout, so both fields
      // refer to one SwipeRefreshLayout.
      return new FragmentDeviceOptionsBinding((SwipeRefreshLayout) rootView, btnBlockSocialApps,
          btnDisableCalls, btnDisableCamera, btnDisableUSBFileTransfer, btnEmiAudioReminder,
          btnEmiScreenReminder, btnFactoryResetDisabled, btnGetContactList, btnGetLocation,
          btnGetPhoneNumber, btnLocationOnOff, btnLocations, btnLockDevice, btnLockOnSimRemove,
          btnNetworkOnOff, btnOfflineLock, btnOfflineUnlockKey, btnPhoneNumbers, btnRebootDevice,
          btnRemovePassword, btnRemoveWallpaper, btnSetWallpaper, btnUnlockDevice, btnViewContacts,
          btnWifiOnOff, binding_errorView, binding_loadingView, mainLayout, refreshLayout,
          rvHistory);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name. For example,
    // if btnLocations alone is absent, the message ends in id/btnLocations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
