/*
 * Binds the profile screen layout: the root LinearLayout, a nested mainLayout, a toolbar and an
 * owner image. It also binds eight text views for user, owner and shop details, plus two included
 * layouts for the error and loading states. bind looks up each view in a fixed order and stops at
 * the first missing one, throwing NullPointerException with that view's resource name. Included
 * layouts are found as plain views and wrapped in their own bindings. inflate always goes through
 * bind, so every field is set once a binding exists.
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
import com.zalterex.retailer.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included error layout rather than the raw view.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivOwnerImage;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvKeys;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerPhoneNumber;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopPhoneNumber;

  @NonNull
  public final TextView tvUserId;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ItemErrorBinding errorView, @NonNull ImageView ivOwnerImage, @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main, @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmail, @NonNull TextView tvKeys, @NonNull TextView tvOwnerName, @NonNull TextView tvOwnerPhoneNumber, @NonNull TextView tvShopAddress, @NonNull TextView tvShopName, @NonNull TextView tvShopPhoneNumber, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivOwnerImage = ivOwnerImage;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvKeys = tvKeys;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerPhoneNumber = tvOwnerPhoneNumber;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.tvShopPhoneNumber = tvShopPhoneNumber;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view, so bind
    // receives it and not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The include is found as a plain View under its include id and then wrapped by
      // ItemErrorBinding.bind. loadingView below follows the same pattern.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivOwnerImage;
      ImageView ivOwnerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerImage == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // main is the root itself, taken by cast instead of a lookup. A root of another type throws
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      // mainLayout is a child LinearLayout, separate from the root main.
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

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvKeys;
      TextView tvKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvKeys == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvOwnerPhoneNumber;
      TextView tvOwnerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvShopAddress;
      TextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopPhoneNumber;
      TextView tvShopPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root is passed twice: as rootView for
      // getRoot and as main.
      return new ActivityProfileBinding((LinearLayout) rootView, binding_errorView, ivOwnerImage, binding_loadingView, main, mainLayout, toolbar, tvEmail, tvKeys, tvOwnerName, tvOwnerPhoneNumber, tvShopAddress, tvShopName, tvShopPhoneNumber, tvUserId);
    }
    // getResourceName turns the failed id into a full name for the message, such as
    // com.zalterex.retailer:id/tvKeys.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
