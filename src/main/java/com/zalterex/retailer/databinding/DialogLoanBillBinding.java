/*
 * Binds the loan bill dialog layout to typed fields and checks that each one exists. bind finds
 * btnSelectBill, btnSubmit, btnViewBill and tvTitle in that order. It throws NullPointerException
 * with the resource name of the first one missing, so a built binding has no null field. The root
 * is kept only for getRoot.
 */
package com.zalterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterex.retailer.R;
import com.zalterex.retailer.views.DocumentImagePicker;
import com.zalterex.retailer.views.PrimaryButton;

/**
 * Holds the views of dialog_loan_bill: the bill picker, a button that opens the uploaded bill and
 * the upload button.
 */
public final class DialogLoanBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DocumentImagePicker btnSelectBill;

  @NonNull
  public final PrimaryButton btnSubmit;

  /**
   * btnSubmit and btnViewBill are both PrimaryButton and are told apart only by their ids.
   */
  @NonNull
  public final PrimaryButton btnViewBill;

  @NonNull
  public final TextView tvTitle;

  private DialogLoanBillBinding(@NonNull LinearLayout rootView,
      @NonNull DocumentImagePicker btnSelectBill, @NonNull PrimaryButton btnSubmit,
      @NonNull PrimaryButton btnViewBill, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSelectBill = btnSelectBill;
    this.btnSubmit = btnSubmit;
    this.btnViewBill = btnViewBill;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoanBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoanBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root, not the parent, is passed to bind. attachToParent
    // true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_loan_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoanBillBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any null lookup jump past the constructor, with id set to the view that
    // failed.
    missingId: {
      id = R.id.btnSelectBill;
      DocumentImagePicker btnSelectBill = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBill == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnViewBill;
      PrimaryButton btnViewBill = ViewBindings.findChildViewById(rootView, id);
      if (btnViewBill == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DialogLoanBillBinding((LinearLayout) rootView, btnSelectBill, btnSubmit,
          btnViewBill, tvTitle);
    }
    // For a missing btnViewBill, id equals R.id.btnViewBill and the message ends with
    // com.zalterex.retailer:id/btnViewBill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
