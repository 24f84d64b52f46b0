/*
 * Binds the fragment_customer_address_update layout: a ScrollView root holding a button, two text
 * fields, two dropdowns, a LinearLayout and two included sub-layouts. Both inflate overloads load
 * the layout and pass its root to bind, which checks each child by ID. For errorView and
 * loadingView, bind wraps the found view by calling ItemErrorBinding.bind or
 * ItemLoadingBinding.bind. The resulting object holds those nested bindings in place of the raw
 * views, and every field is fixed once built.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;
import com.zalterex.retailer.views.PrimaryButton;
import com.zalterex.retailer.views.PrimaryDropdown;
import com.zalterex.retailer.views.PrimaryTextField;

public final class FragmentCustomerAddressUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PrimaryButton btnCreate;

  /**
   * Holds the binding made from the view with ID errorView, not the view itself.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etAddress;

  @NonNull
  public final PrimaryDropdown etCity;

  @NonNull
  public final PrimaryTextField etOtherInfo;

  @NonNull
  public final PrimaryDropdown etState;

  /**
   * Likewise holds the binding made from the loadingView view rather than that view.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  private FragmentCustomerAddressUpdateBinding(@NonNull ScrollView rootView,
      @NonNull PrimaryButton btnCreate, @NonNull ItemErrorBinding errorView,
      @NonNull PrimaryTextField etAddress, @NonNull PrimaryDropdown etCity,
      @NonNull PrimaryTextField etOtherInfo, @NonNull PrimaryDropdown etState,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.errorView = errorView;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etOtherInfo = etOtherInfo;
    this.etState = etState;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerAddressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerAddressUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customer_address_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerAddressUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View, since only its presence is checked here. ItemErrorBinding.bind
      // then runs at once, so any exception it throws surfaces before etAddress is looked up.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etAddress;
      PrimaryTextField etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      PrimaryDropdown etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etOtherInfo;
      PrimaryTextField etOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (etOtherInfo == null) {
        break missingId;
      }

      id = R.id.etState;
      PrimaryDropdown etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern as errorView: presence is checked first, then ItemLoadingBinding.bind wraps
      // the view before mainLayout is looked up.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast throws a ClassCastException if
      // the root is not a ScrollView.
      return new FragmentCustomerAddressUpdateBinding((ScrollView) rootView, btnCreate,
          binding_errorView, etAddress, etCity, etOtherInfo, etState, binding_loadingView,
          mainLayout);
    }
    // For example, a layout lacking both etCity and etState yields a message naming only etCity,
    // the earlier of the two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
