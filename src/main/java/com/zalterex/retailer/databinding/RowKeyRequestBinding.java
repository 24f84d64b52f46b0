/*
 * Binds a key-request row, a WoodCardLayout root with an ImageView and four TextViews, and exposes
 * each as a final field. Both inflate overloads route the inflated root through bind. bind looks
 * up the five ids in order and builds the object only when all are present, so no field is ever
 * null. The first absent id stops binding with a NullPointerException naming it.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;

public final class RowKeyRequestBinding implements ViewBinding {
    @NonNull
    private final com.zalterex.retailer.views.WoodCardLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvKeys;

    @NonNull
    public final TextView tvRejectedReason;

    @NonNull
    public final TextView tvStatus;

    /**
     * Used only by bind after every lookup returned a view. The four TextView arguments are
     * positional, so their order in that call must match this signature.
     */
    private RowKeyRequestBinding(@NonNull com.zalterex.retailer.views.WoodCardLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView tvDate, @NonNull TextView tvKeys,
            @NonNull TextView tvRejectedReason, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvDate = tvDate;
        this.tvKeys = tvKeys;
        this.tvRejectedReason = tvRejectedReason;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public com.zalterex.retailer.views.WoodCardLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowKeyRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root stays detached and gets no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowKeyRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the row root rather than parent, which bind
        // needs. A true attachToParent then calls addView on parent, so parent must be non-null.
        View root = inflater.inflate(R.layout.row_key_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowKeyRequestBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still held in "id".
        int id;
        missingId: {
            id = R.id.imageView;
            // If the view under this id is not an ImageView, the unchecked generic return makes
            // this assignment throw ClassCastException before the null check.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvKeys;
            TextView tvKeys = ViewBindings.findChildViewById(rootView, id);
            if (tvKeys == null) {
                break missingId;
            }

            id = R.id.tvRejectedReason;
            TextView tvRejectedReason = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectedReason == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Fails with ClassCastException when rootView is not a WoodCardLayout.
            return new RowKeyRequestBinding((com.zalterex.retailer.views.WoodCardLayout) rootView, imageView, tvDate,
                    tvKeys, tvRejectedReason, tvStatus);
        }
        // With tvKeys and tvStatus both absent, id holds tvKeys at this point, so only that name
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
