/*
 * Loads the host's customer through the activity-scoped CustomerViewModel and shows loading, error
 * or the form from customerData, filling the fields on success. Submit checks the required fields
 * and sends a CustomerAddressBody to updateAddress; the update's result isn't observed here. The
 * customer ID is read from CompleteCustomerDocumentsActivity on each use, so the fragment only
 * works inside that activity.
 */
package com.zalterex.retailer.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.customer.CompleteCustomerDocumentsActivity
import com.zalterex.retailer.databinding.FragmentCustomerAddressUpdateBinding
import com.zalterex.retailer.models.customer.CustomerAddressBody
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.CustomerViewModel

/** The customer's address form, filled with the address the customer has now. */
class CustomerAddressUpdateFragment : Fragment() {

    private lateinit var binding: FragmentCustomerAddressUpdateBinding
    private val customerViewModel: CustomerViewModel by activityViewModels()

    /**
     * Read from the activity on every access; a different host throws ClassCastException.
     */
    private val customerId get() = (activity as CompleteCustomerDocumentsActivity).customerId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomerAddressUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCreate.setOnClickListener { submit() }

        customerViewModel.customerData.observe(viewLifecycleOwner) { response ->
            showState(loading = response is ApiResponse.Loading, error = response as? ApiResponse.Error)
            // A success with no body or no customer leaves the fields as they were. A null address
            // or other info becomes empty text.
            if (response is ApiResponse.Success) response.data?.data?.let {
                binding.etAddress.setText(it.customer_address.orEmpty())
                binding.etState.setText(it.customer_state)
                binding.etCity.setText(it.customer_city)
                binding.etOtherInfo.setText(it.customer_other_info.orEmpty())
            }
        }
        // Fetched only on first creation. After recreation, the activity-scoped LiveData hands its
        // last response to the new observer.
        if (savedInstanceState == null) customerViewModel.getCustomer(customerId)
    }

    /**
     * Exactly one of loading, error and form is visible: Loading shows the spinner, Error shows
     * the error view, and anything else shows the form.
     */
    private fun showState(loading: Boolean, error: ApiResponse.Error?) {
        binding.loadingView.root.isVisible = loading
        binding.errorView.root.isVisible = error != null
        binding.mainLayout.isVisible = !loading && error == null
        error?.let {
            binding.errorView.tvError.text = it.errorMessage
            // Retry refetches the same customer, and the result comes back through the
            // customerData observer.
            binding.errorView.btnTryAgain.setOnClickListener { customerViewModel.getCustomer(customerId) }
        }
    }

    private fun submit() {
        val address = binding.etAddress.getText().trim()
        val state = binding.etState.getText().trim()
        val city = binding.etCity.getText().trim()
        // The first failing field wins, checked in the order address, state, city; other info is
        // optional.
        val message = when {
            address.isEmpty() -> R.string.customer_address_is_required
            state.isEmpty() -> R.string.customer_state_is_required
            city.isEmpty() -> R.string.customer_city_is_required
            else -> null
        }
        if (message != null) {
            showToast(requireContext(), getString(message))
            return
        }
        // Blank other info is sent as null rather than an empty string.
        val otherInfo = binding.etOtherInfo.getText().trim().ifEmpty { null }
        customerViewModel.updateAddress(customerId, CustomerAddressBody(address, state, city, otherInfo))
    }
}
