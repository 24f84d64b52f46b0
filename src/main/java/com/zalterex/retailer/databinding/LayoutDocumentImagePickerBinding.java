/*
 * Binds the views of the layout_document_image_picker layout: a WoodCardLayout root holding a
 * RelativeLayout, a LinearLayout, an ImageView and a title TextView. inflate creates the view tree
 * and hands its root to bind. bind resolves the four children in declaration order, stopping at
 * the first missing one, and casts the root only once all four are found. The resulting object is
 * a set of final references that mirror the inflated hierarchy.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;
import com.zalterex.retailer.views.WoodCardLayout;

public final class LayoutDocumentImagePickerBinding implements ViewBinding {
  @NonNull
  private final WoodCardLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  private LayoutDocumentImagePickerBinding(@NonNull WoodCardLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull LinearLayout centerLayout,
      @NonNull ImageView imageView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.centerLayout = centerLayout;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public WoodCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params;
    // attachToParent then decides whether addView adds it.
    View root = inflater.inflate(R.layout.layout_document_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentImagePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so the error after the block reports the exact view that
    // was missing rather than the last one tried.
    missingId: {
      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to WoodCardLayout happens only after every child was found, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new LayoutDocumentImagePickerBinding((WoodCardLayout) rootView, cardView, centerLayout,
          imageView, tvTitle);
    }
    // The readable resource name is added to the message to show which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
