/*
 * Gives typed access to the login layout's views: the login id and password fields, a checkbox, a
 * login button and a contact text. inflate builds the tree from R.layout.activity_login and passes
 * its root to bind. bind looks up each id in order and throws, naming the first missing id, if any
 * is absent.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;
import com.zalterex.retailer.views.PrimaryButton;
import com.zalterex.retailer.views.PrimaryTextField;

@SuppressWarnings("unused")
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final PrimaryButton btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final PrimaryTextField etLoginId;

  @NonNull
  public final PrimaryTextField etPassword;

  /**
   * Same object as rootView, so the layout's root must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout main;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnContactUs, @NonNull PrimaryButton btnLogin, @NonNull CheckBox checkbox,
      @NonNull PrimaryTextField etLoginId, @NonNull PrimaryTextField etPassword,
      @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etLoginId = etLoginId;
    this.etPassword = etPassword;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With etLoginId and etPassword both missing, only etLoginId is reported, because the block
   * exits at the first null.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnContactUs;
      TextView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      PrimaryButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etLoginId;
      PrimaryTextField etLoginId = ViewBindings.findChildViewById(rootView, id);
      if (etLoginId == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PrimaryTextField etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Assigned from the root itself with no lookup; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      return new ActivityLoginBinding((FrameLayout) rootView, btnContactUs, btnLogin, checkbox,
          etLoginId, etPassword, main);
    }
    // Reached only after a break, with id holding the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
