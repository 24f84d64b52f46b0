/*
 * Holds typed references to the views of the create-installment screen so callers need no id
 * lookups of their own. inflate builds the tree from R.layout.activity_create_installment and
 * passes its root to bind, and bind can also be called directly on a root inflated elsewhere. bind
 * resolves every required child by id, wraps the error and loading children in their own bindings,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalterex.retailer.R;
import com.zalterex.retailer.views.PrimaryButton;
import com.zalterex.retailer.views.PrimaryDropdown;
import com.zalterex.retailer.views.PrimaryTextField;

/**
 * The constructor is private, so instances come only from bind, and after a successful bind no
 * field is null.
 */
public final class ActivityCreateInstallmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnCreate;

  @NonNull
  public final PrimaryDropdown dropdownPaymentMode;

  /**
   * A nested ItemErrorBinding built from the child with id errorView, not the raw view;
   * loadingView below is held the same way.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etAmount;

  @NonNull
  public final PrimaryTextField etInstallmentDate;

  @NonNull
  public final PrimaryTextField etPassword;

  @NonNull
  public final PrimaryTextField etRemarks;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCreateInstallmentBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnCreate, @NonNull PrimaryDropdown dropdownPaymentMode,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etAmount,
      @NonNull PrimaryTextField etInstallmentDate, @NonNull PrimaryTextField etPassword,
      @NonNull PrimaryTextField etRemarks, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.dropdownPaymentMode = dropdownPaymentMode;
    this.errorView = errorView;
    this.etAmount = etAmount;
    this.etInstallmentDate = etInstallmentDate;
    this.etPassword = etPassword;
    this.etRemarks = etRemarks;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the call returns the new
    // root rather than the parent; a non-null parent still supplies layout params, and attaching
    // is done below.
    View root = inflater.inflate(R.layout.activity_create_installment, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInstallmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // missing.
    int id;
    // Any missing view breaks out of this block to the error path below; reaching the return at
    // its end is the only way to succeed.
    missingId: {
      id = R.id.btnCreate;
      // The assignment casts the found view to the declared type, so a view of another class under
      // this id fails with ClassCastException.
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.dropdownPaymentMode;
      PrimaryDropdown dropdownPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPaymentMode == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etAmount;
      PrimaryTextField etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etInstallmentDate;
      PrimaryTextField etInstallmentDate = ViewBindings.findChildViewById(rootView, id);
      if (etInstallmentDate == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PrimaryTextField etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      PrimaryTextField etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // Not looked up and not null-checked: main is the root itself, and a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCreateInstallmentBinding((LinearLayout) rootView, btnCreate,
          dropdownPaymentMode, binding_errorView, etAmount, etInstallmentDate, etPassword,
          etRemarks, binding_loadingView, main, mainLayout, toolbar);
    }
    // Turns the failing id into its resource name, so a missing toolbar yields a message ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
