/*
 * Gives typed access to the customer list screen: a ChipGroup with seven status chips, a
 * SwipeRefreshLayout, a RecyclerView and included error, loading and no-data layouts. The inflate
 * overloads create the layout and pass its root to bind. bind looks up every child in field order,
 * wraps each included layout in its own binding and returns one holder whose fields are final. If
 * a child is absent, construction stops with a NullPointerException that names that child's
 * resource.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zalterex.retailer.R;

public final class FragmentCustomersBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Chip chipActive;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipPendingAadhaarKyc;

  @NonNull
  public final Chip chipPendingApproval;

  @NonNull
  public final Chip chipPendingDocumentUpload;

  @NonNull
  public final Chip chipPendingPanKyc;

  @NonNull
  public final Chip chipRejected;

  /**
   * The included error, loading and no-data layouts are held as their own binding objects. The
   * views inside them are reached through these fields, not through this class.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final ItemNoDataBinding noDataFoundView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * Private: bind is the only caller, and it calls this only after every argument has been found
   * non-null.
   */
  private FragmentCustomersBinding(@NonNull FrameLayout rootView, @NonNull Chip chipActive,
      @NonNull Chip chipAll, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipPendingAadhaarKyc, @NonNull Chip chipPendingApproval,
      @NonNull Chip chipPendingDocumentUpload, @NonNull Chip chipPendingPanKyc,
      @NonNull Chip chipRejected, @NonNull ItemErrorBinding errorView,
      @NonNull ItemLoadingBinding loadingView, @NonNull ItemNoDataBinding noDataFoundView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.chipActive = chipActive;
    this.chipAll = chipAll;
    this.chipGroup = chipGroup;
    this.chipPendingAadhaarKyc = chipPendingAadhaarKyc;
    this.chipPendingApproval = chipPendingApproval;
    this.chipPendingDocumentUpload = chipPendingDocumentUpload;
    this.chipPendingPanKyc = chipPendingPanKyc;
    this.chipRejected = chipRejected;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noDataFoundView = noDataFoundView;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent is only used to give the root its
    // layout params, and the root is added below when the caller asks.
    View root = inflater.inflate(R.layout.fragment_customers, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null, since there is nothing to add
      // the root to.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just searched for, so
    // the code after the block reports exactly that view. Reaching the return means all thirteen
    // lookups succeeded.
    missingId: {
      id = R.id.chipActive;
      // findChildViewById returns whatever type the assignment asks for. A view of some other
      // class under this ID therefore fails with ClassCastException at this line rather than
      // giving null.
      Chip chipActive = ViewBindings.findChildViewById(rootView, id);
      if (chipActive == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipPendingAadhaarKyc;
      Chip chipPendingAadhaarKyc = ViewBindings.findChildViewById(rootView, id);
      if (chipPendingAadhaarKyc == null) {
        break missingId;
      }

      id = R.id.chipPendingApproval;
      Chip chipPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (chipPendingApproval == null) {
        break missingId;
      }

      id = R.id.chipPendingDocumentUpload;
      Chip chipPendingDocumentUpload = ViewBindings.findChildViewById(rootView, id);
      if (chipPendingDocumentUpload == null) {
        break missingId;
      }

      id = R.id.chipPendingPanKyc;
      Chip chipPendingPanKyc = ViewBindings.findChildViewById(rootView, id);
      if (chipPendingPanKyc == null) {
        break missingId;
      }

      id = R.id.chipRejected;
      Chip chipRejected = ViewBindings.findChildViewById(rootView, id);
      if (chipRejected == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Only the included layout's root is found here. ItemErrorBinding.bind then resolves the
      // views inside it, and the same pattern follows for loading and no-data.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.noDataFoundView;
      View noDataFoundView = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundView == null) {
        break missingId;
      }
      ItemNoDataBinding binding_noDataFoundView = ItemNoDataBinding.bind(noDataFoundView);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, so changing the root type breaks bind
      // at this point.
      return new FragmentCustomersBinding((FrameLayout) rootView, chipActive, chipAll, chipGroup,
          chipPendingAadhaarKyc, chipPendingApproval, chipPendingDocumentUpload, chipPendingPanKyc,
          chipRejected, binding_errorView, binding_loadingView, binding_noDataFoundView,
          refreshLayout, rvMain);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name. For example,
    // if only the list is missing, the message ends in id/rvMain rather than showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
