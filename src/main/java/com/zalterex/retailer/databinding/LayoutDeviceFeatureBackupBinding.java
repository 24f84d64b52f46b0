/*
 * Holds typed references to the views of the layout_device_feature_backup layout: a LinearLayout
 * root, two card views and three text views. Callers get an instance from inflate, which inflates
 * the layout and passes the root to bind, or they call bind directly on a root inflated elsewhere.
 * bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so every field is non-null once an instance exists.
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

import com.google.android.material.card.MaterialCardView;
import com.zalterex.retailer.R;

public final class LayoutDeviceFeatureBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvSwitchOff;

  @NonNull
  public final MaterialCardView cvSwitchOn;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSwitchOff;

  @NonNull
  public final TextView tvSwitchOn;

  private LayoutDeviceFeatureBackupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvSwitchOff, @NonNull MaterialCardView cvSwitchOn,
      @NonNull LinearLayout llMain, @NonNull TextView textView, @NonNull TextView tvSwitchOff,
      @NonNull TextView tvSwitchOn) {
    this.rootView = rootView;
    this.cvSwitchOff = cvSwitchOff;
    this.cvSwitchOn = cvSwitchOn;
    this.llMain = llMain;
    this.textView = textView;
    this.tvSwitchOff = tvSwitchOff;
    this.tvSwitchOn = tvSwitchOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFeatureBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceFeatureBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view; the attachment, when asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.layout_device_feature_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceFeatureBackupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // failed. For example, if cvSwitchOff is found but cvSwitchOn is not, the message names
    // cvSwitchOn.
    missingId: {
      id = R.id.cvSwitchOff;
      MaterialCardView cvSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitchOff == null) {
        break missingId;
      }

      id = R.id.cvSwitchOn;
      MaterialCardView cvSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitchOn == null) {
        break missingId;
      }

      // llMain is the root itself, so it is cast rather than searched for among the children; a
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvSwitchOff;
      TextView tvSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOff == null) {
        break missingId;
      }

      id = R.id.tvSwitchOn;
      TextView tvSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOn == null) {
        break missingId;
      }

      return new LayoutDeviceFeatureBackupBinding((LinearLayout) rootView, cvSwitchOff, cvSwitchOn,
          llMain, textView, tvSwitchOff, tvSwitchOn);
    }
    // Turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
