/*
 * Binds the activity_complete_customer_documents layout, which has a toolbar and one
 * FragmentContainerView under a LinearLayout root. inflate builds the view tree detached, adds it
 * to the parent only when asked, and passes the root to bind. bind checks the two child ids in
 * turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalterex.retailer.R;

public final class ActivityCompleteCustomerDocumentsBinding implements ViewBinding {
  /**
   * Same object as main; getRoot hands it back typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCompleteCustomerDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragContainer, @NonNull LinearLayout main,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteCustomerDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteCustomerDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the root comes back as is; when the flag
    // is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_complete_customer_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteCustomerDocumentsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.frag_container;
      FragmentContainerView fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      // The root itself is main and is cast without a lookup; a root of another type throws
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCompleteCustomerDocumentsBinding((LinearLayout) rootView, fragContainer,
          main, toolbar);
    }
    // Example: if only the toolbar is missing, fragContainer was already found, id holds
    // R.id.toolbar and the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
