/*
 * Binds a device-location row, a WoodCardLayout root with a PrimaryButton and four TextViews, to
 * final fields callers can use directly. Both inflate overloads finish in bind. bind looks up the
 * five ids in a fixed order, starting with the button, and constructs the object only once every
 * view is found. An absent id ends binding with a NullPointerException carrying that id's resource
 * name, and a root of another type fails the final cast.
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

public final class RowDeviceLocationBinding implements ViewBinding {
    @NonNull
    private final com.zalterex.retailer.views.WoodCardLayout rootView;

    @NonNull
    public final com.zalterex.retailer.views.PrimaryButton btnViewInMaps;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLatitude;

    @NonNull
    public final TextView tvLongitude;

    @NonNull
    public final TextView tvName;

    /**
     * Only bind invokes this, after all five lookups succeed. tvDate, tvLatitude, tvLongitude and
     * tvName are all TextView, so their order in the call must match this parameter list or the
     * fields silently cross.
     */
    private RowDeviceLocationBinding(@NonNull com.zalterex.retailer.views.WoodCardLayout rootView,
            @NonNull com.zalterex.retailer.views.PrimaryButton btnViewInMaps, @NonNull TextView tvDate,
            @NonNull TextView tvLatitude, @NonNull TextView tvLongitude, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnViewInMaps = btnViewInMaps;
        this.tvDate = tvDate;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public com.zalterex.retailer.views.WoodCardLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the row is neither attached nor given LayoutParams by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowDeviceLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false makes the inflater return the row root for bind.
        // attachToParent then decides whether it is added to parent, which must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.row_device_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowDeviceLocationBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still held in "id".
        int id;
        missingId: {
            id = R.id.btnViewInMaps;
            // A view of another class under this id throws ClassCastException here, because
            // findChildViewById returns its generic type unchecked.
            com.zalterex.retailer.views.PrimaryButton btnViewInMaps = ViewBindings.findChildViewById(rootView, id);
            if (btnViewInMaps == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvLatitude;
            TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
            if (tvLatitude == null) {
                break missingId;
            }

            id = R.id.tvLongitude;
            TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
            if (tvLongitude == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a WoodCardLayout, even with all five
            // children present.
            return new RowDeviceLocationBinding((com.zalterex.retailer.views.WoodCardLayout) rootView, btnViewInMaps,
                    tvDate, tvLatitude, tvLongitude, tvName);
        }
        // Since the button is checked first, a layout missing both btnViewInMaps and tvLatitude is
        // reported as missing btnViewInMaps.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
