/*
 * Binds the loan row layout: a WoodCardLayout root holding a PrimaryButton, a MaterialCheckBox, an
 * ImageView, a LinearLayout and fifteen TextViews, each exposed as a final field. Both inflate
 * overloads end in bind, which performs nineteen id lookups in a fixed order. It hands the results
 * to the private constructor only after every lookup returns a view, so no instance carries a null
 * field. tvDeviceStatus and tvvDeviceStatus are separate ids with separate lookups and fields. The
 * first absent id ends binding with a NullPointerException naming that id.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalterex.retailer.R;

/**
 * Holds view references only and sets no text or listeners, so filling the row falls to whoever
 * holds the instance.
 */
public final class RowCustomerLoanBinding implements ViewBinding {
    @NonNull
    private final com.zalterex.retailer.views.WoodCardLayout rootView;

    @NonNull
    public final com.zalterex.retailer.views.PrimaryButton btnViewLoan;

    /**
     * Typed as MaterialCheckBox, so the view under this id must be that class or a subclass, or
     * bind fails with ClassCastException during the lookup.
     */
    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final ImageView ivCustomerPic;

    /**
     * Typed as LinearLayout, so the lookup checks the container class as well as the id.
     */
    @NonNull
    public final LinearLayout llNextEmiDate;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvCustomerNumber;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceStatus;

    @NonNull
    public final TextView tvEmiAmount;

    @NonNull
    public final TextView tvImeiNo1;

    @NonNull
    public final TextView tvImeiNo2;

    @NonNull
    public final TextView tvInstallmentsPaid;

    @NonNull
    public final TextView tvIsLocked;

    @NonNull
    public final TextView tvLoanAmount;

    @NonNull
    public final TextView tvLoanId;

    @NonNull
    public final TextView tvNextEmiDate;

    @NonNull
    public final TextView tvNextEmiDayCount;

    @NonNull
    public final TextView tvStatus;

    /**
     * Uses a different id from tvDeviceStatus and is looked up last. Both ids must exist in the
     * layout for binding to succeed.
     */
    @NonNull
    public final TextView tvvDeviceStatus;

    /**
     * Takes twenty positional parameters, fifteen of them TextView. Same-typed arguments can swap
     * without a compile error, so the call in bind must keep this exact order, for example
     * tvImeiNo1 before tvImeiNo2.
     */
    private RowCustomerLoanBinding(@NonNull com.zalterex.retailer.views.WoodCardLayout rootView,
            @NonNull com.zalterex.retailer.views.PrimaryButton btnViewLoan, @NonNull MaterialCheckBox checkbox,
            @NonNull ImageView ivCustomerPic, @NonNull LinearLayout llNextEmiDate,
            @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerNumber, @NonNull TextView tvDeviceName,
            @NonNull TextView tvDeviceStatus, @NonNull TextView tvEmiAmount, @NonNull TextView tvImeiNo1,
            @NonNull TextView tvImeiNo2, @NonNull TextView tvInstallmentsPaid, @NonNull TextView tvIsLocked,
            @NonNull TextView tvLoanAmount, @NonNull TextView tvLoanId, @NonNull TextView tvNextEmiDate,
            @NonNull TextView tvNextEmiDayCount, @NonNull TextView tvStatus, @NonNull TextView tvvDeviceStatus) {
        this.rootView = rootView;
        this.btnViewLoan = btnViewLoan;
        this.checkbox = checkbox;
        this.ivCustomerPic = ivCustomerPic;
        this.llNextEmiDate = llNextEmiDate;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerNumber = tvCustomerNumber;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceStatus = tvDeviceStatus;
        this.tvEmiAmount = tvEmiAmount;
        this.tvImeiNo1 = tvImeiNo1;
        this.tvImeiNo2 = tvImeiNo2;
        this.tvInstallmentsPaid = tvInstallmentsPaid;
        this.tvIsLocked = tvIsLocked;
        this.tvLoanAmount = tvLoanAmount;
        this.tvLoanId = tvLoanId;
        this.tvNextEmiDate = tvNextEmiDate;
        this.tvNextEmiDayCount = tvNextEmiDayCount;
        this.tvStatus = tvStatus;
        this.tvvDeviceStatus = tvvDeviceStatus;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower WoodCardLayout return type, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public com.zalterex.retailer.views.WoodCardLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCustomerLoanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes produce no LayoutParams until the
        // root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCustomerLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the row root. With a non-null parent it
        // still uses parent to create the root's LayoutParams.
        View root = inflater.inflate(R.layout.row_customer_loan, parent, false);
        // A true attachToParent with a null parent fails here, since addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCustomerLoanBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still held in "id".
        int id;
        // Each step writes id before its lookup, so the value left at a break always matches the
        // view just found absent.
        missingId: {
            id = R.id.btnViewLoan;
            com.zalterex.retailer.views.PrimaryButton btnViewLoan = ViewBindings.findChildViewById(rootView, id);
            if (btnViewLoan == null) {
                break missingId;
            }

            id = R.id.checkbox;
            // findChildViewById returns its generic type unchecked, so a view of another class
            // under this id throws ClassCastException at this assignment rather than reaching the
            // null check.
            MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.ivCustomerPic;
            ImageView ivCustomerPic = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerPic == null) {
                break missingId;
            }

            id = R.id.llNextEmiDate;
            LinearLayout llNextEmiDate = ViewBindings.findChildViewById(rootView, id);
            if (llNextEmiDate == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tvCustomerNumber;
            TextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerNumber == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tvDeviceStatus;
            TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceStatus == null) {
                break missingId;
            }

            id = R.id.tvEmiAmount;
            TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvEmiAmount == null) {
                break missingId;
            }

            id = R.id.tvImeiNo1;
            TextView tvImeiNo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvImeiNo1 == null) {
                break missingId;
            }

            id = R.id.tvImeiNo2;
            TextView tvImeiNo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvImeiNo2 == null) {
                break missingId;
            }

            id = R.id.tvInstallmentsPaid;
            TextView tvInstallmentsPaid = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentsPaid == null) {
                break missingId;
            }

            id = R.id.tvIsLocked;
            TextView tvIsLocked = ViewBindings.findChildViewById(rootView, id);
            if (tvIsLocked == null) {
                break missingId;
            }

            id = R.id.tvLoanAmount;
            TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanAmount == null) {
                break missingId;
            }

            id = R.id.tvLoanId;
            TextView tvLoanId = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanId == null) {
                break missingId;
            }

            id = R.id.tvNextEmiDate;
            TextView tvNextEmiDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNextEmiDate == null) {
                break missingId;
            }

            id = R.id.tvNextEmiDayCount;
            TextView tvNextEmiDayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNextEmiDayCount == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Checked last, so an absent tvvDeviceStatus is reported only when all eighteen
            // earlier ids were found.
            id = R.id.tvvDeviceStatus;
            TextView tvvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvvDeviceStatus == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded. The cast still throws
            // ClassCastException if rootView is not a WoodCardLayout.
            return new RowCustomerLoanBinding((com.zalterex.retailer.views.WoodCardLayout) rootView, btnViewLoan,
                    checkbox, ivCustomerPic, llNextEmiDate, tvCustomerName, tvCustomerNumber, tvDeviceName,
                    tvDeviceStatus, tvEmiAmount, tvImeiNo1, tvImeiNo2, tvInstallmentsPaid, tvIsLocked, tvLoanAmount, tvLoanId,
                    tvNextEmiDate, tvNextEmiDayCount, tvStatus, tvvDeviceStatus);
        }
        // getResourceName yields the full package:type/entry form, so the message shows which of
        // the nineteen ids was missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
