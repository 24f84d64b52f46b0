/*
 * Binds a phone-number row, a WoodCardLayout root holding three TextViews, and exposes them as
 * final fields. Both inflate overloads pass the inflated root to bind. bind finds each child by id
 * in order and calls the private constructor only when all three exist; otherwise it throws a
 * NullPointerException with the first absent id's resource name.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;

public final class RowCustomerPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final com.zalterex.retailer.views.WoodCardLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvSimOperator;

    /**
     * Called only from bind once all three views are found. The TextView parameters are
     * positional, so swapping two in the call would compile and mislabel the fields.
     */
    private RowCustomerPhoneNumberBinding(@NonNull com.zalterex.retailer.views.WoodCardLayout rootView,
            @NonNull TextView tvDate, @NonNull TextView tvPhoneNumber, @NonNull TextView tvSimOperator) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvSimOperator = tvSimOperator;
    }

    @Override
    @NonNull
    public com.zalterex.retailer.views.WoodCardLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCustomerPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false attachToParent leave the root detached and without
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCustomerPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so bind receives the row itself. A true attachToParent
        // then adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.row_customer_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCustomerPhoneNumberBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still held in "id".
        int id;
        missingId: {
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvSimOperator;
            TextView tvSimOperator = ViewBindings.findChildViewById(rootView, id);
            if (tvSimOperator == null) {
                break missingId;
            }

            // ClassCastException follows if rootView is anything other than a WoodCardLayout.
            return new RowCustomerPhoneNumberBinding((com.zalterex.retailer.views.WoodCardLayout) rootView, tvDate,
                    tvPhoneNumber, tvSimOperator);
        }
        // If tvDate and tvSimOperator were both absent, id still holds tvDate here, since the
        // lookups stop at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
