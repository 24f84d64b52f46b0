/*
 * Paging adapter for customer rows, all built from one layout. Each row shows the name, mobile,
 * address, active loan count, ID and photo, and opens the customer details screen when tapped.
 * PagingDataAdapter supplies the items and diffs pages with COMPARATOR. Deletion is passed to the
 * requestToDelete callback rather than done here, and the delete button is shown only for
 * deletable customers.
 */
package com.zalterex.retailer.adapters.customer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.customer.CustomerDetailsActivity
import com.zalterex.retailer.databinding.RowCustomerBinding
import com.zalterex.retailer.models.customer.Customer
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.loadImage
import com.zalterex.retailer.utils.visible

class CustomersListAdapter(
    private val context: Context,
    private val requestToDelete : (Customer) -> Unit,
) : PagingDataAdapter<Customer, RecyclerView.ViewHolder>(COMPARATOR) {


    companion object {
        /**
         * Matching ids mean the same row; contents are compared with ==, so they follow Customer's
         * equals.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Customer>() {
            override fun areItemsTheSame(oldItem: Customer, newItem: Customer): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Customer, newItem: Customer): Boolean =
                oldItem == newItem
        }
    }

    private val inflater = LayoutInflater.from(context)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CustomerViewHolder -> {
                // Only CustomerViewHolder is ever created, so the other branches never run.
                holder.bindData(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_customer, parent, false)
        return CustomerViewHolder(view)
    }


    inner class CustomerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowCustomerBinding.bind(itemView)

        fun bindData(position: Int) {
            // getItem returns null for paging placeholders; the row then keeps whatever it showed
            // before.
            val customer = getItem(position) ?: return

            binding.apply {
                tvName.text = customer.customer_name
                tvMobileNo.text = customer.customer_mobile
                tvAddress.text = customer.customer_full_address

                // The loan count is converted to a string to fill the template.
                tvActiveLoans.text = context.getString(R.string.active_loans_count, customer.active_loans.toString())

                val customerStatus = customer.customer_status

                // parseColor throws IllegalArgumentException if the status colour string is not a
                // recognised colour format.
                tvStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor(customerStatus.color))
                tvStatus.text = customerStatus.display
                tvStatus.visibility = View.GONE

                tvCustomerId.text =   context.getString(R.string.customer_id_colon_template, customer.id.toString())
                imageView.loadImage(customer.customer_photo, customer.updated_at)

                root.setOnClickListener {

                    // Opens the details screen for the id of the customer bound to this row.
                    context.startActivity(CustomerDetailsActivity.getIntent(context, customer.id))

                }


                // Null counts as not deletable. Both branches set visibility because recycled rows
                // keep their previous state.
                if (customer.is_customer_deletable == true) {
                    binding.btnDelete.visible()
                    binding.btnDelete.setOnClickListener {
                        requestToDelete(customer)
                    }
                } else {
                    binding.btnDelete.gone()
                }



            }
        }

    }


}
