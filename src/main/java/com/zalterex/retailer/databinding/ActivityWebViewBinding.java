/*
 * Binds the web view screen: the root LinearLayout, a toolbar, a WebView, and bindings for the
 * included error and loading layouts. bind finds each child by id and wraps the two includes in
 * ItemErrorBinding and ItemLoadingBinding. It throws NullPointerException naming the first id it
 * cannot find. inflate always ends in bind, so a binding exists only with every field set.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalterex.retailer.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * Holds the included loading layout's binding, found under the loadingBar id.
   */
  @NonNull
  public final ItemLoadingBinding loadingBar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ItemErrorBinding errorView, @NonNull ItemLoadingBinding loadingBar, @NonNull LinearLayout main, @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingBar = loadingBar;
    this.main = main;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the layout's own root is returned for bind. If
    // attachToParent is true it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorView;
      // The include is looked up as a plain View under its include id, then wrapped. A null result
      // skips the wrapping and jumps straight to the error.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.loadingBar;
      View loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingBar = ItemLoadingBinding.bind(loadingBar);

      // The root serves as main directly. It must be a LinearLayout, or the cast throws
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, binding_errorView, binding_loadingBar, main, toolbar, webView);
    }
    // For a missing webView, id is R.id.webView and the message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
