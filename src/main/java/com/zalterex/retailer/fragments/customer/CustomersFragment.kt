/*
 * Shows customers through a Paging adapter, queries the view model again whenever the status chip
 * or the search text changes, and maps the adapter's refresh state onto loading, error and no-data
 * views. loadList is the only way new data arrives: it cancels the previous collection job and
 * starts another on the view lifecycle scope using the current status and searchText. Deletion
 * goes from a confirm dialog to the view model, then to an observer that drives the host's loading
 * dialog and refreshes the list on success. search must not be called before onViewCreated,
 * because loadList needs the view lifecycle owner and the adapter.
 */
package com.zalterex.retailer.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.adapters.customer.CustomersListAdapter
import com.zalterex.retailer.databinding.FragmentCustomersBinding
import com.zalterex.retailer.models.customer.Customer
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.utils.visible
import com.zalterex.retailer.view_models.CustomerViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A paged customer list. In list mode the chips pick the status; in search mode (isSearch) the
 * chips are hidden and the list shows the customers matching the text given to [search], nothing
 * while it is blank.
 */
class CustomersFragment : Fragment() {

    companion object {
        /**
         * isSearch defaults to false, which gives list mode. onViewCreated reads it back.
         */
        fun newInstance(isSearch: Boolean = false) = CustomersFragment().apply {
            arguments = Bundle().apply { putBoolean("isSearch", isSearch) }
        }
    }

    private lateinit var binding: FragmentCustomersBinding
    private lateinit var adapter: CustomersListAdapter
    /**
     * viewModels() scopes the view model to this fragment, so each instance has its own.
     */
    private val customerViewModel: CustomerViewModel by viewModels()

    private var isSearch = false
    /**
     * Current chip filter, sent with searchText in every query.
     */
    private var status = Customer.Status.all
    /**
     * Trimmed text of the last search. It starts empty, so a first search("  ") trims to "",
     * equals it, and returns without loading.
     */
    private var searchText = ""
    /**
     * Holds the running collection so the next loadList can cancel it. Without that, two flows
     * could feed submitData at once.
     */
    private var listJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean already returns false for a missing key, so the elvis only covers absent
        // arguments.
        isSearch = arguments?.getBoolean("isSearch") ?: false

        // The lambda only opens the confirm dialog for the customer the adapter passes.
        adapter = CustomersListAdapter(requireContext()) { confirmDelete(it) }
        binding.rvMain.adapter = adapter
        // Only the refresh state drives the views. Errors while appending later pages are not
        // shown here.
        adapter.addLoadStateListener { showLoadState(it.refresh) }

        if (isSearch) binding.chipGroup.gone()
        // The group is read as single-select: the first checked id picks the status, and an empty
        // list maps to all. For example, [chipActive] gives active, and loadList then restarts the
        // flow.
        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            status = when (checkedIds.firstOrNull()) {
                R.id.chipPendingAadhaarKyc -> Customer.Status.pending_aadhaar_kyc
                R.id.chipPendingPanKyc -> Customer.Status.pending_pan_kyc
                R.id.chipPendingDocumentUpload -> Customer.Status.pending_document_upload
                R.id.chipPendingApproval -> Customer.Status.pending_approval
                R.id.chipActive -> Customer.Status.active
                R.id.chipRejected -> Customer.Status.rejected
                else -> Customer.Status.all
            }
            loadList()
        }
        // refresh reloads the current paging source in place. It does not rebuild the flow, so
        // status and search text are kept.
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        // retry repeats only the load that failed.
        binding.errorView.btnTryAgain.setOnClickListener { adapter.retry() }

        setObservers()
        // First load uses status all and an empty search, which in search mode submits an empty
        // list.
        loadList()
    }

    /** Shows the customers whose name, mobile or id match [text]. */
    fun search(text: String) {
        // The comparison is on trimmed text, so "ram " after "ram" does nothing, while "ra"
        // reloads.
        if (text.trim() == searchText) return
        searchText = text.trim()
        loadList()
    }

    private fun loadList() {
        // Cancel comes before launch so the old flow stops submitting before the new one starts.
        listJob?.cancel()
        listJob = viewLifecycleOwner.lifecycleScope.launch {
            // A blank search shows nothing instead of querying every customer. The empty
            // PagingData still reaches NotLoading, where this case keeps the no-data view hidden.
            if (isSearch && searchText.isBlank()) {
                adapter.submitData(PagingData.empty())
                return@launch
            }
            // collectLatest drops the submit of an older generation as soon as a newer PagingData
            // arrives.
            customerViewModel.getCustomers(status, searchText).collectLatest { adapter.submitData(it) }
        }
    }

    private fun showLoadState(state: LoadState) {
        when (state) {
            is LoadState.Loading -> if (adapter.itemCount == 0 && !binding.refreshLayout.isRefreshing) {
                binding.loadingView.root.visible()
                binding.errorView.root.gone()
                binding.noDataFoundView.root.gone()
            }
            is LoadState.Error -> {
                binding.refreshLayout.isRefreshing = false
                binding.loadingView.root.gone()
                binding.noDataFoundView.root.gone()
                // With no rows, the error view and its retry button take over. With rows already
                // shown, only a toast appears and the old rows stay.
                if (adapter.itemCount == 0) {
                    binding.errorView.root.visible()
                    binding.errorView.tvError.text = state.error.message
                } else {
                    showToast(requireContext(), state.error.message ?: getString(R.string.error_msg))
                }
            }
            is LoadState.NotLoading -> {
                binding.refreshLayout.isRefreshing = false
                binding.loadingView.root.gone()
                binding.errorView.root.gone()
                // An empty result shows the no-data view, except during a blank search, where an
                // empty list is expected.
                if (adapter.itemCount == 0 && !(isSearch && searchText.isBlank())) binding.noDataFoundView.root.visible()
                else binding.noDataFoundView.root.gone()
            }
        }
    }

    /**
     * The delete request is sent only from the positive button. Cancel just dismisses.
     */
    private fun confirmDelete(customer: Customer) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_customer)
            .setMessage(R.string.delete_customer_question)
            .setPositiveButton(R.string.confirm) { _, _ -> customerViewModel.deleteCustomer(customer.id) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner stops updates once this view is destroyed.
        customerViewModel.deleteCustomerData.observe(viewLifecycleOwner) { response ->
            val activity = activity as? BaseActivity
            when (response) {
                is ApiResponse.Loading -> activity?.showLoadingDialog()
                is ApiResponse.Error -> {
                    activity?.closeLoadingDialog()
                    showToast(requireContext(), response.errorMessage)
                }
                is ApiResponse.Success -> {
                    activity?.closeLoadingDialog()
                    response.data?.let { showToast(requireContext(), it.message) }
                    // Reloading from the source makes the deleted row disappear.
                    adapter.refresh()
                }
            }
        }
    }
}
