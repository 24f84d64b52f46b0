/*
 * Wraps one inflated customer row, a WoodCardLayout root holding a PrimaryButton, an ImageView and
 * six TextViews, in an object whose final fields point straight at those views. Both inflate
 * overloads end in bind, which looks up every child by id in a fixed order and calls the private
 * constructor only after all of them are found. Any instance that exists therefore has all eight
 * fields set. A layout lacking one of the ids, or whose root is not a WoodCardLayout, makes bind
 * throw instead of returning a partly filled object.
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

public final class RowCustomerBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, so callers see the root only as the type that bind
     * cast it to.
     */
    @NonNull
    private final com.zalterex.retailer.views.WoodCardLayout rootView;

    @NonNull
    public final com.zalterex.retailer.views.PrimaryButton btnDelete;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvActiveLoans;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCustomerId;

    @NonNull
    public final TextView tvMobileNo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    /**
     * Only bind calls this, and only after every lookup returned non-null. The six TextView
     * parameters share one type, so passing two of them in swapped order would still compile and
     * would silently cross the fields.
     */
    private RowCustomerBinding(@NonNull com.zalterex.retailer.views.WoodCardLayout rootView,
            @NonNull com.zalterex.retailer.views.PrimaryButton btnDelete, @NonNull ImageView imageView,
            @NonNull TextView tvActiveLoans, @NonNull TextView tvAddress, @NonNull TextView tvCustomerId,
            @NonNull TextView tvMobileNo, @NonNull TextView tvName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imageView = imageView;
        this.tvActiveLoans = tvActiveLoans;
        this.tvAddress = tvAddress;
        this.tvCustomerId = tvCustomerId;
        this.tvMobileNo = tvMobileNo;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public com.zalterex.retailer.views.WoodCardLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is then called on it.
     */
    @NonNull
    public static RowCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater build the root's
        // LayoutParams from parent while still returning the row root. Attaching here would return
        // parent instead, and bind would then treat parent as the row.
        View root = inflater.inflate(R.layout.row_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCustomerBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still held in "id".
        int id;
        missingId: {
            id = R.id.btnDelete;
            // findChildViewById returns its generic type unchecked, so a view of another class
            // under this id throws ClassCastException at this assignment rather than reaching the
            // null check.
            com.zalterex.retailer.views.PrimaryButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tvActiveLoans;
            TextView tvActiveLoans = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveLoans == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvCustomerId;
            TextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerId == null) {
                break missingId;
            }

            id = R.id.tvMobileNo;
            TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNo == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // This cast throws ClassCastException when rootView is not a WoodCardLayout, even when
            // all eight children were found.
            return new RowCustomerBinding((com.zalterex.retailer.views.WoodCardLayout) rootView, btnDelete, imageView,
                    tvActiveLoans, tvAddress, tvCustomerId, tvMobileNo, tvName, tvStatus);
        }
        // Turns the int id into its resource name, such as "com.zalterex.retailer:id/tvName", so the
        // error names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first absent id. With both tvAddress and tvName absent, the message
        // names only tvAddress, because it is checked earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
