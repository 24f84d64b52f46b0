/*
 * Lists loans from LoanViewModel through a Paging adapter. The filters are read once from the
 * arguments in onCreate and passed to a single getLoans call in onViewCreated, so changing them
 * needs a new instance. The refresh load state picks one of four views: list, loading, error or no
 * data. In multi-selection mode the adapter tracks checked ids and reports each new count through
 * onSelectionChanged. Hosts read the ids with getSelectedLoanIds and drop them with reload.
 */
package com.zalterex.retailer.fragments.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalterex.retailer.R
import com.zalterex.retailer.adapters.loan.LoansListAdapter
import com.zalterex.retailer.databinding.FragmentLoansBinding
import com.zalterex.retailer.enums.loan.InstallationType
import com.zalterex.retailer.fragments.BaseFragment
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.visible
import com.zalterex.retailer.view_models.LoanViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A paged list of loans filtered by status and, optionally, installation type, customer and
 * search text. In multi-selection mode the rows can be checked for a bulk lock or unlock.
 */
class LoansFragment : BaseFragment() {

    /** The list filters; each name is the "status" the API takes. */
    @Suppress("EnumEntryName")
    enum class Status {
        /**
         * Entries are sent by name, so renaming one changes the request.
         */
        all,
        not_active_devices,
        deactivated_devices,
        locked_devices,
        upcoming_emi,
        active
    }

    private lateinit var binding: FragmentLoansBinding
    private lateinit var adapter: LoansListAdapter
    private val loanViewModel: LoanViewModel by viewModels()

    /**
     * These defaults apply when no arguments are given.
     */
    private var status = Status.all
    private var installationType: InstallationType? = null
    /**
     * null means every customer. The containsKey check in onCreate keeps that apart from 0.
     */
    private var customerId: Int? = null
    private var isMultiSelectionEnabled = false
    private var searchText: String? = null

    /** Called with the number of checked loans whenever it changes. */
    var onSelectionChanged: (Int) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // valueOf throws IllegalArgumentException for a name outside Status. newInstance
            // always stores a valid name.
            status = Status.valueOf(it.getString("status") ?: Status.all.name)
            // The bundle holds InstallationType's value, which fromValue maps back. The query
            // below sends the enum name.
            installationType = it.getString("installationType")?.let { value -> InstallationType.fromValue(value) }
            // getInt returns 0 for a missing key, so containsKey keeps "no customer" as null.
            customerId = if (it.containsKey("customerId")) it.getInt("customerId") else null
            // getBoolean returns false when the key is absent, which leaves multi-selection off.
            isMultiSelectionEnabled = it.getBoolean("isMultiSelectionEnabled")
            searchText = it.getString("searchText")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoansBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda reads onSelectionChanged at call time, so a host may assign it after the view
        // exists.
        adapter = LoansListAdapter(requireContext(), isMultiSelectionEnabled) { onSelectionChanged(it) }
        binding.rvMain.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMain.adapter = adapter

        // Pull to refresh goes through reload, so it also clears the selection.
        binding.refreshLayout.setOnRefreshListener { reload() }
        binding.errorView.btnTryAgain.setOnClickListener { adapter.retry() }

        adapter.addLoadStateListener { states ->
            when (val refresh = states.refresh) {
                is LoadState.Loading -> {
                    // Loading replaces the screen only on a first, empty load that is not a
                    // pull-to-refresh.
                    if (adapter.itemCount == 0 && !binding.refreshLayout.isRefreshing) loadingViewVisible()
                }

                is LoadState.Error -> {
                    binding.refreshLayout.isRefreshing = false
                    // Any refresh error hides the list, even rows already loaded, and falls back
                    // to a generic text when the error has no message.
                    errorViewVisible(refresh.error.message ?: getString(R.string.error_msg))
                }

                is LoadState.NotLoading -> {
                    binding.refreshLayout.isRefreshing = false
                    // Zero rows after loading shows the no-data view. Otherwise the list is shown.
                    if (adapter.itemCount == 0) noDataViewVisible() else mainLayoutVisible()
                }
            }
        }

        // The flow is built once per view, and refresh or retry reuse it.
        val loans = loanViewModel.getLoans(status.name, installationType?.name, customerId, searchText)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loans.collectLatest { adapter.submitData(it) }
            }
        }
    }

    /**
     * toList copies the ids, so later checks do not change the returned list.
     */
    fun getSelectedLoanIds(): List<Int> = adapter.selectedLoanIds.toList()

    /** Loads the list again from the first page and drops the selection. */
    fun reload() {
        // The selection is dropped first, then pages reload from the source.
        adapter.clearSelection()
        adapter.refresh()
    }

    private fun mainLayoutVisible() {
        binding.refreshLayout.visible()
        binding.loadingView.root.gone()
        binding.errorView.root.gone()
        binding.noDataFoundView.root.gone()
    }

    private fun loadingViewVisible() {
        // While loading, the refresh layout is gone, so pull-to-refresh is unavailable until
        // loading ends.
        binding.refreshLayout.gone()
        binding.loadingView.root.visible()
        binding.errorView.root.gone()
        binding.noDataFoundView.root.gone()
    }

    private fun errorViewVisible(message: String) {
        // The error view replaces the list completely. Its retry button calls adapter.retry.
        binding.refreshLayout.gone()
        binding.loadingView.root.gone()
        binding.errorView.root.visible()
        binding.noDataFoundView.root.gone()
        binding.errorView.tvError.text = message
    }

    private fun noDataViewVisible() {
        // The list stays under the no-data view so a pull to refresh still works.
        binding.refreshLayout.visible()
        binding.loadingView.root.gone()
        binding.errorView.root.gone()
        binding.noDataFoundView.root.visible()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            status: Status,
            installationType: InstallationType? = null,
            customerId: Int? = null,
            isMultiSelectionEnabled: Boolean = false,
            searchText: String? = null
        ) = LoansFragment().apply {
            arguments = Bundle().apply {
                putString("status", status.name)
                // Null options are left out of the bundle, and onCreate reads each missing key
                // back as null or false.
                installationType?.let { putString("installationType", it.value) }
                customerId?.let { putInt("customerId", it) }
                putBoolean("isMultiSelectionEnabled", isMultiSelectionEnabled)
                searchText?.let { putString("searchText", it) }
            }
        }
    }
}
