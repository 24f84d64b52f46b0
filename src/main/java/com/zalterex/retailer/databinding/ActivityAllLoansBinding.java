/*
 * Binds the activity_all_loans layout: a toolbar, a SearchBar and SearchView, an AppBarLayout, a
 * WoodCardLayout, a FloatingToolbarLayout with two MaterialButtons, a FragmentContainerView and a
 * FrameLayout. inflate builds the tree detached, optionally adds it to a parent, then hands the
 * root to bind. bind checks ten ids under the root in alphabetical order of field name and throws
 * on the first miss, so a returned binding has all twelve fields non-null.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.zalterex.retailer.R;
import com.zalterex.retailer.views.WoodCardLayout;

public final class ActivityAllLoansBinding implements ViewBinding {
  /**
   * Same object as main, since bind passes the root for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLockSelected;

  @NonNull
  public final MaterialButton btnUnlockSelected;

  @NonNull
  public final WoodCardLayout cvSearchBar;

  @NonNull
  public final FloatingToolbarLayout floatingToolbar;

  @NonNull
  public final FragmentContainerView fragContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppBarLayout searchAppBarLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout searchResultsFragContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAllLoansBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLockSelected, @NonNull MaterialButton btnUnlockSelected,
      @NonNull WoodCardLayout cvSearchBar, @NonNull FloatingToolbarLayout floatingToolbar,
      @NonNull FragmentContainerView fragContainer, @NonNull LinearLayout main,
      @NonNull AppBarLayout searchAppBarLayout, @NonNull SearchBar searchBar,
      @NonNull FrameLayout searchResultsFragContainer, @NonNull SearchView searchView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnLockSelected = btnLockSelected;
    this.btnUnlockSelected = btnUnlockSelected;
    this.cvSearchBar = cvSearchBar;
    this.floatingToolbar = floatingToolbar;
    this.fragContainer = fragContainer;
    this.main = main;
    this.searchAppBarLayout = searchAppBarLayout;
    this.searchBar = searchBar;
    this.searchResultsFragContainer = searchResultsFragContainer;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllLoansBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so this call returns the inflated root rather than the parent; a
    // true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_all_loans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllLoansBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if floatingToolbar and searchView are both absent, the block breaks at
    // floatingToolbar, because it is checked first, and searchView is never looked up; the
    // exception names only floatingToolbar.
    missingId: {
      id = R.id.btnLockSelected;
      MaterialButton btnLockSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnLockSelected == null) {
        break missingId;
      }

      id = R.id.btnUnlockSelected;
      MaterialButton btnUnlockSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockSelected == null) {
        break missingId;
      }

      id = R.id.cvSearchBar;
      WoodCardLayout cvSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchBar == null) {
        break missingId;
      }

      id = R.id.floatingToolbar;
      FloatingToolbarLayout floatingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (floatingToolbar == null) {
        break missingId;
      }

      id = R.id.frag_container;
      FragmentContainerView fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      // The root needs no lookup since it is main itself; a root that is not a LinearLayout throws
      // ClassCastException here, outside the missing-id path.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.searchAppBarLayout;
      AppBarLayout searchAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBarLayout == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchResultsFragContainer;
      FrameLayout searchResultsFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFragContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; arguments follow the constructor's parameter
      // order, which matches the field order.
      return new ActivityAllLoansBinding((LinearLayout) rootView, btnLockSelected, btnUnlockSelected,
          cvSearchBar, floatingToolbar, fragContainer, main, searchAppBarLayout, searchBar,
          searchResultsFragContainer, searchView, toolbar);
    }
    // Runs only after a break, with id still holding the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
