/*
 * Binds the activity_app_qr layout: a TabLayout, an ImageView, a TextView, a WoodCardLayout, a
 * toolbar, an inner LinearLayout and included error and loading sub-layouts. bind finds each child
 * under the root in field-name order and stops at the first missing id with a NullPointerException
 * naming it. The two includes are located as plain views and wrapped through ItemErrorBinding.bind
 * and ItemLoadingBinding.bind, so callers reach their contents through the nested bindings.
 * inflate always finishes in bind, so both entry points check the same ids.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zalterex.retailer.R;
import com.zalterex.retailer.views.WoodCardLayout;

public final class ActivityAppQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WoodCardLayout buttonGroup;

  /**
   * Holds the nested binding for the included error layout, not the include's raw view.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  private ActivityAppQrBinding(@NonNull LinearLayout rootView, @NonNull WoodCardLayout buttonGroup,
      @NonNull ItemErrorBinding errorView, @NonNull ImageView ivQrCode,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.errorView = errorView;
    this.ivQrCode = ivQrCode;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the root itself; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.activity_app_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppQrBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonGroup;
      WoodCardLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Found as a plain View because the include is converted into its own binding a few lines
      // down.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // If ItemLoadingBinding.bind throws, the later lookups for mainLayout, tabLayout, toolbar
      // and tvInfo are never reached.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // No lookup: the root is main, so a root that is not a LinearLayout throws
      // ClassCastException instead of taking the missing-id path.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ActivityAppQrBinding((LinearLayout) rootView, buttonGroup, binding_errorView,
          ivQrCode, binding_loadingView, main, mainLayout, tabLayout, toolbar, tvInfo);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // missing view, for example one ending in id/tvInfo when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
