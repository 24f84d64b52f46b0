/*
 * Binds the settings screen: the root LinearLayout, a toolbar, a logout PrimaryButton and an auto
 * lock MaterialSwitch. bind looks up btnLogout, switchAutoLock and toolbar in that order. It
 * throws NullPointerException with the resource name of the first view not found, so any binding
 * that exists has all fields set.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.zalterex.retailer.R;
import com.zalterex.retailer.views.PrimaryButton;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnLogout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialSwitch switchAutoLock;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind is the only path that builds an instance, and only after all lookups succeed.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton btnLogout,
      @NonNull LinearLayout main, @NonNull MaterialSwitch switchAutoLock,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.main = main;
    this.switchAutoLock = switchAutoLock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root comes back for bind. attachToParent true
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogout;
      PrimaryButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // main is the root view cast to LinearLayout, not a child lookup. A different root type
      // throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.switchAutoLock;
      MaterialSwitch switchAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoLock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, btnLogout, main, switchAutoLock,
          toolbar);
    }
    // id still names the failed lookup, and getResourceName expands it, for example to
    // com.zalterex.retailer:id/switchAutoLock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
