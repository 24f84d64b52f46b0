/*
 * Feeds a paged list of loans into RecyclerView rows. Each row shows the customer, device,
 * amounts, next EMI, status, activation and lock state, and a button that opens the loan's detail
 * screen. PagingDataAdapter diffs incoming pages with COMPARATOR, and onBindViewHolder passes each
 * non-null item to LoanViewHolder.bindData. bindData reads and writes the adapter's
 * selectedLoanIds whenever a checkbox changes. Every checkbox change and every clearSelection call
 * reports the new selection size through onSelectionChanged, so callers receive a count, not the
 * ids.
 */
package com.zalterex.retailer.adapters.loan

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.loan.LoanInfoActivity
import com.zalterex.retailer.databinding.RowCustomerLoanBinding
import com.zalterex.retailer.enums.loan.LoanStatus
import com.zalterex.retailer.models.loan.Loan
import com.zalterex.retailer.utils.getColorFromId
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.loadImage
import com.zalterex.retailer.utils.visible

/**
 * Loan rows. With isMultiSelectionEnabled each row shows a checkbox, and the checked loans' ids
 * are kept in selectedLoanIds across paging and recycling.
 */
class LoansListAdapter(
    private val context: Context,
    private val isMultiSelectionEnabled: Boolean,
    private val onSelectionChanged: (Int) -> Unit
) : PagingDataAdapter<Loan, LoansListAdapter.LoanViewHolder>(COMPARATOR) {

    companion object {
        /**
         * Rows are matched by loan id, so an updated loan keeps its row. Contents are compared
         * with Loan's equals, and any difference rebinds the row.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Loan>() {
            override fun areItemsTheSame(oldItem: Loan, newItem: Loan): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Loan, newItem: Loan): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Keyed by loan id rather than position, so a check survives scrolling, recycling and new
     * pages. As a set it never holds an id twice, so its size is the count given to
     * onSelectionChanged.
     */
    val selectedLoanIds = linkedSetOf<Int>()

    private val inflater = LayoutInflater.from(context)

    /**
     * Empties the set and reports 0 without rebinding rows, so checkboxes already on screen keep
     * their drawn state until their rows are bound again.
     */
    fun clearSelection() {
        selectedLoanIds.clear()
        onSelectionChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanViewHolder =
        LoanViewHolder(RowCustomerLoanBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: LoanViewHolder, position: Int) {
        // getItem returns null for a placeholder position, and the holder is then left as it was.
        getItem(position)?.let { holder.bindData(it) }
    }

    inner class LoanViewHolder(private val binding: RowCustomerLoanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(loan: Loan) {
            binding.apply {
                tvLoanId.text = context.getString(R.string.loan_id_colon_template, "${loan.id}")
                tvCustomerName.text = loan.customer.customer_name
                tvCustomerNumber.text = loan.customer.customer_mobile
                ivCustomerPic.loadImage(loan.customer.customer_photo)
                tvDeviceName.text = "%s %s".format(loan.mobile_brand, loan.mobile_model)
                tvImeiNo1.text = "%s: %s".format(context.getString(R.string.imei_1), loan.imei_number_1)
                // A null or blank second IMEI hides its row, though the text is still set.
                // Visibility is assigned on every bind because holders are reused.
                tvImeiNo2.isVisible = !loan.imei_number_2.isNullOrBlank()
                tvImeiNo2.text = "%s: %s".format(context.getString(R.string.imei_2), loan.imei_number_2)
                tvLoanAmount.text = "%s %s".format(context.getString(R.string.loan_amount_colon), loan.loan_amount)
                // With emi_amount 500 and frequency_of_collection Weekly, this reads as the label
                // followed by "500/Weekly". The installments line below reads "3/12" when 3 of 12
                // are paid.
                tvEmiAmount.text = "%s %s/%s".format(
                    context.getString(R.string.emi_amount_colon), loan.emi_amount, loan.frequency_of_collection
                )
                tvInstallmentsPaid.text = "%s: %s/%s".format(
                    context.getString(R.string.installments_paid), loan.installments_paid, loan.installments
                )

                val nextEmi = loan.next_emi_status
                // The next EMI block shows only when next_emi_status exists and is_full_loan is
                // true; a count of 2 shows "(2)". The color must be a string that Color.parseColor
                // accepts, such as "#FF0000", or this bind throws IllegalArgumentException.
                if (nextEmi != null && loan.is_full_loan) {
                    tvNextEmiDate.text = nextEmi.date
                    tvNextEmiDayCount.text = "(${nextEmi.count})"
                    tvNextEmiDayCount.setTextColor(Color.parseColor(nextEmi.color))
                    llNextEmiDate.visible()
                } else {
                    llNextEmiDate.gone()
                }

                tvStatus.text = loan.status.name
                tvStatus.backgroundTintList = ColorStateList.valueOf(
                    getColorFromId(
                        context, when (loan.status) {
                            LoanStatus.Pending -> R.color.pending_color
                            LoanStatus.Active -> R.color.active_color
                            LoanStatus.Closed -> R.color.closed_color
                            LoanStatus.Rejected -> R.color.rejected_color
                        }
                    )
                )

                // A null flag takes the same branch as false, showing not activated in the pending
                // color.
                if (loan.is_customer_app_activated == true) {
                    tvDeviceStatus.text = context.getString(R.string.activated)
                    tvDeviceStatus.setTextColor(getColorFromId(context, R.color.active_color))
                } else {
                    tvDeviceStatus.text = context.getString(R.string.not_activated)
                    tvDeviceStatus.setTextColor(getColorFromId(context, R.color.pending_color))
                }
                tvvDeviceStatus.isVisible = loan.status != LoanStatus.Closed
                tvDeviceStatus.isVisible = loan.status != LoanStatus.Closed

                tvIsLocked.text =
                    context.getString(if (loan.is_locked) R.string.locked else R.string.unlocked)
                tvIsLocked.setTextColor(
                    getColorFromId(context, if (loan.is_locked) R.color.rejected_color else R.color.active_color)
                )

                checkbox.isVisible = isMultiSelectionEnabled
                // A recycled holder still carries the listener for its previous loan. Removing it
                // before setting isChecked stops that old listener from adding or removing the
                // wrong id.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = loan.id in selectedLoanIds
                // Checking ids 5 then 9 reports 1 then 2, and unchecking 5 then reports 1.
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) selectedLoanIds.add(loan.id) else selectedLoanIds.remove(loan.id)
                    onSelectionChanged(selectedLoanIds.size)
                }

                btnViewLoan.setOnClickListener {
                    context.startActivity(LoanInfoActivity.getIntent(context, loan.id))
                }
            }
        }
    }
}
