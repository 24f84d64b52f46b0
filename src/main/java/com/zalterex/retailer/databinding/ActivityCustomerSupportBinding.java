/*
 * Binds the customer-support screen: inflate builds R.layout.activity_customer_support and passes
 * its root to bind, which gathers four numbered WoodCardLayout cards with their four numbered text
 * views, the email and website cards and texts, a timings text and the toolbar. bind looks views
 * up in a fixed order and, at the first missing one, throws a NullPointerException carrying that
 * view's resource name. Error and loading children are held as nested bindings, and the root is
 * exposed both through getRoot and as main.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalterex.retailer.R;
import com.zalterex.retailer.views.WoodCardLayout;

/**
 * Private constructor, so bind is the only source of instances; all fields are final and non-null
 * once built.
 */
public final class ActivityCustomerSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WoodCardLayout cvNumber1;

  @NonNull
  public final WoodCardLayout cvNumber2;

  @NonNull
  public final WoodCardLayout cvNumber3;

  @NonNull
  public final WoodCardLayout cvNumber4;

  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * Typed as WoodCardLayout like the number cards, so the layout's llEmail view must be a
   * WoodCardLayout or bind throws ClassCastException; llWebsite has the same rule.
   */
  @NonNull
  public final WoodCardLayout llEmail;

  @NonNull
  public final WoodCardLayout llWebsite;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * The root view itself, the same object as rootView, taken by cast rather than by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvNumber4;

  @NonNull
  public final TextView tvTimings;

  @NonNull
  public final TextView tvWebsite;

  private ActivityCustomerSupportBinding(@NonNull LinearLayout rootView,
      @NonNull WoodCardLayout cvNumber1, @NonNull WoodCardLayout cvNumber2,
      @NonNull WoodCardLayout cvNumber3, @NonNull WoodCardLayout cvNumber4,
      @NonNull ItemErrorBinding errorView, @NonNull WoodCardLayout llEmail,
      @NonNull WoodCardLayout llWebsite, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvNumber1, @NonNull TextView tvNumber2, @NonNull TextView tvNumber3,
      @NonNull TextView tvNumber4, @NonNull TextView tvTimings, @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.cvNumber1 = cvNumber1;
    this.cvNumber2 = cvNumber2;
    this.cvNumber3 = cvNumber3;
    this.cvNumber4 = cvNumber4;
    this.errorView = errorView;
    this.llEmail = llEmail;
    this.llWebsite = llWebsite;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvEmailAddress = tvEmailAddress;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvNumber4 = tvNumber4;
    this.tvTimings = tvTimings;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the inflater returns the new root, not the parent; attaching,
    // when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_customer_support, parent, false);
    // Requires a non-null parent when true; a null parent here throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSupportBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the error path knows which view
    // was missing.
    int id;
    // Every failed null check breaks out here; only the return at the end of the block yields a
    // binding.
    missingId: {
      id = R.id.cvNumber1;
      // The found view is cast to WoodCardLayout on assignment, so another class under this id
      // throws ClassCastException rather than breaking out.
      WoodCardLayout cvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber1 == null) {
        break missingId;
      }

      id = R.id.cvNumber2;
      WoodCardLayout cvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber2 == null) {
        break missingId;
      }

      id = R.id.cvNumber3;
      WoodCardLayout cvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber3 == null) {
        break missingId;
      }

      id = R.id.cvNumber4;
      WoodCardLayout cvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber4 == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.llEmail;
      WoodCardLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llWebsite;
      WoodCardLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Created only after the loadingView null check passes, so it never receives null from this
      // method.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // No lookup and no null check: the root is cast directly and fails with ClassCastException
      // if it is not a LinearLayout, and this happens only after the eight lookups above succeed.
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

      id = R.id.tvEmailAddress;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      // Lookup order fixes which id is reported: with tvNumber1 and tvWebsite both missing,
      // tvNumber1 is checked first and named in the message.
      id = R.id.tvNumber1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tvNumber2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tvNumber3;
      TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tvNumber4;
      TextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber4 == null) {
        break missingId;
      }

      id = R.id.tvTimings;
      TextView tvTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvTimings == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      return new ActivityCustomerSupportBinding((LinearLayout) rootView, cvNumber1, cvNumber2,
          cvNumber3, cvNumber4, binding_errorView, llEmail, llWebsite, binding_loadingView, main,
          mainLayout, toolbar, tvEmailAddress, tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvTimings,
          tvWebsite);
    }
    // Reached only by a break; turns the stored id into its resource name, so a missing tvTimings
    // gives a message ending in id/tvTimings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
