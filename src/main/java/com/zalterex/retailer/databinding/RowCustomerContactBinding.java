/*
 * Binds a contact row, a WoodCardLayout root with three TextViews, so callers reach those views
 * through final fields instead of repeated lookups. Each inflate overload ends in bind. bind
 * checks the three ids in order and builds the object only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class RowCustomerContactBinding implements ViewBinding {
    @NonNull
    private final com.zalterex.retailer.views.WoodCardLayout rootView;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvShortName;

    /**
     * Reached only from bind after all three lookups succeed. The parameters are positional and
     * share the TextView type, so their order must match the fields they fill.
     */
    private RowCustomerContactBinding(@NonNull com.zalterex.retailer.views.WoodCardLayout rootView,
            @NonNull TextView tvContactName, @NonNull TextView tvPhoneNumber, @NonNull TextView tvShortName) {
        this.rootView = rootView;
        this.tvContactName = tvContactName;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvShortName = tvShortName;
    }

    @Override
    @NonNull
    public com.zalterex.retailer.views.WoodCardLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCustomerContactBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root gets no LayoutParams from a container; whoever adds it
        // later has to supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCustomerContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the row root and not parent comes back for bind. A true
        // attachToParent then adds the root to parent, which must be non-null.
        View root = inflater.inflate(R.layout.row_customer_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCustomerContactBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still held in "id".
        int id;
        missingId: {
            id = R.id.tvContactName;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvShortName;
            TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
            if (tvShortName == null) {
                break missingId;
            }

            // A root that is not a WoodCardLayout fails this cast with ClassCastException.
            return new RowCustomerContactBinding((com.zalterex.retailer.views.WoodCardLayout) rootView, tvContactName,
                    tvPhoneNumber, tvShortName);
        }
        // Resolves the id held at the break into its resource name. With tvContactName and
        // tvShortName both absent, only tvContactName is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
