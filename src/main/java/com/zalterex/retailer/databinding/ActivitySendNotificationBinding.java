/*
 * Binds the send notification screen: the root LinearLayout, a toolbar, title and message fields
 * of type PrimaryTextField, a DocumentImagePicker and a PrimaryButton for sending. bind resolves
 * the five child views in this order: picker, send button, message, title, toolbar. The first
 * missing view ends the lookup with a NullPointerException that names it, and the root is taken as
 * main by cast. Both inflate overloads finish in bind, so callers get either a complete binding or
 * an exception.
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
import com.zalterex.retailer.views.DocumentImagePicker;
import com.zalterex.retailer.views.PrimaryButton;
import com.zalterex.retailer.views.PrimaryTextField;

public final class ActivitySendNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DocumentImagePicker btnImagePicker;

  @NonNull
  public final PrimaryButton btnSend;

  @NonNull
  public final PrimaryTextField etMessage;

  @NonNull
  public final PrimaryTextField etTitle;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivitySendNotificationBinding(@NonNull LinearLayout rootView, @NonNull DocumentImagePicker btnImagePicker, @NonNull PrimaryButton btnSend, @NonNull PrimaryTextField etMessage, @NonNull PrimaryTextField etTitle, @NonNull LinearLayout main, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnImagePicker = btnImagePicker;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. When attachToParent is true the
    // root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_send_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a forward jump: any null lookup breaks out with id still set to
    // that lookup's id.
    missingId: {
      id = R.id.btnImagePicker;
      DocumentImagePicker btnImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnImagePicker == null) {
        break missingId;
      }

      id = R.id.btnSend;
      PrimaryButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      PrimaryTextField etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etTitle;
      PrimaryTextField etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // The root is main itself, so no lookup is needed. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySendNotificationBinding((LinearLayout) rootView, btnImagePicker, btnSend, etMessage, etTitle, main, toolbar);
    }
    // For example, with etTitle absent the message names the etTitle id in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
