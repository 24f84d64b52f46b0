/*
 * Holds typed references to the layout_device_feature views: a WoodCardLayout root, a
 * LinearLayout, a MaterialSwitch and a TextView. inflate inflates the layout, optionally attaches
 * it to a parent and then delegates to bind. bind checks each required child in turn and throws a
 * NullPointerException with the missing view's resource name, so a layout edit that drops an id
 * fails as soon as the binding is made.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zalterex.retailer.R;
import com.zalterex.retailer.views.WoodCardLayout;

public final class LayoutDeviceFeatureBinding implements ViewBinding {
  @NonNull
  private final WoodCardLayout rootView;

  @NonNull
  public final LinearLayout llBackLayout;

  @NonNull
  public final WoodCardLayout llMain;

  @NonNull
  public final MaterialSwitch mSwitch;

  @NonNull
  public final TextView textView;

  private LayoutDeviceFeatureBinding(@NonNull WoodCardLayout rootView,
      @NonNull LinearLayout llBackLayout, @NonNull WoodCardLayout llMain,
      @NonNull MaterialSwitch mSwitch, @NonNull TextView textView) {
    this.rootView = rootView;
    this.llBackLayout = llBackLayout;
    this.llMain = llMain;
    this.mSwitch = mSwitch;
    this.textView = textView;
  }

  @Override
  @NonNull
  public WoodCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout params come from it; attachment is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_device_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceFeatureBinding bind(@NonNull View rootView) {
    int id;
    // The block is exited by break the moment a lookup returns null, and id then still holds the
    // id that failed, which is used after the block.
    missingId: {
      id = R.id.llBackLayout;
      LinearLayout llBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBackLayout == null) {
        break missingId;
      }

      // llMain and rootView are the same object: the root is cast here and not searched for, and a
      // root of another type throws ClassCastException.
      WoodCardLayout llMain = (WoodCardLayout) rootView;

      id = R.id.mSwitch;
      MaterialSwitch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutDeviceFeatureBinding((WoodCardLayout) rootView, llBackLayout, llMain,
          mSwitch, textView);
    }
    // Reached only through a break, so id always names the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
