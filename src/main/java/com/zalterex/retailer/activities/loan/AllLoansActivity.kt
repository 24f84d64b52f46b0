package com.zalterex.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivityAllLoansBinding
import com.zalterex.retailer.enums.loan.InstallationType
import com.zalterex.retailer.fragments.loan.LoansFragment
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.utils.visible
import com.zalterex.retailer.view_models.LoanViewModel

/**
 * Loans of one status (and installation type) in fragContainer, search results in the
 * SearchView's searchResultsFragContainer, and in multi-selection mode a floating toolbar that
 * locks or unlocks the checked devices.
 */
class AllLoansActivity : BaseActivity() {

    companion object {
        fun getIntent(
            context: Context,
            status: LoansFragment.Status,
            isFromDashboard: Boolean = false,
            title: String? = null,
            isMultiSelectionEnabled: Boolean = false,
            installationType: InstallationType? = null
        ): Intent {
            val intent = Intent(context, AllLoansActivity::class.java)
            intent.putExtra("status", status.name)
            intent.putExtra("isFromDashboard", isFromDashboard)
            intent.putExtra("title", title)
            intent.putExtra("isMultiSelectionEnabled", isMultiSelectionEnabled)
            intent.putExtra("installationType", installationType?.value)
            return intent
        }
    }

    private lateinit var binding: ActivityAllLoansBinding
    private val loanViewModel: LoanViewModel by viewModels()

    private var status = LoansFragment.Status.all
    private var installationType: InstallationType? = null
    private var isMultiSelectionEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllLoansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // Started without extras (the dashboard's all-loans button) this lists every loan.
        status = intent.getStringExtra("status")?.let { LoansFragment.Status.valueOf(it) }
            ?: LoansFragment.Status.all
        installationType = intent.getStringExtra("installationType")?.let { InstallationType.fromValue(it) }
        isMultiSelectionEnabled = intent.getBooleanExtra("isMultiSelectionEnabled", false)

        binding.toolbar.title = intent.getStringExtra("title") ?: defaultTitle()
        binding.toolbar.setNavigationOnClickListener { finish() }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.frag_container,
                    LoansFragment.newInstance(status, installationType, null, isMultiSelectionEnabled)
                )
                .commitNow()
        }
        listFragment()?.onSelectionChanged = { updateFloatingToolbar(it) }
        updateFloatingToolbar(0)

        setListeners()
        setObservers()
    }

    private fun defaultTitle(): String = getString(
        when {
            isMultiSelectionEnabled -> R.string.bulk_lock_unlock
            installationType == InstallationType.NEW_DEVICE -> R.string.loans_new_device
            installationType == InstallationType.OLD_DEVICE -> R.string.loans_running_device
            status == LoansFragment.Status.upcoming_emi -> R.string.upcoming_emis
            else -> R.string.all_loans
        }
    )

    private fun listFragment(): LoansFragment? =
        supportFragmentManager.findFragmentById(R.id.frag_container) as? LoansFragment

    private fun setListeners() {
        binding.searchView.setupWithSearchBar(binding.searchBar)
        binding.searchView.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_NULL
            ) {
                showSearchResults(binding.searchView.text.toString())
                true
            } else false
        }

        binding.btnLockSelected.setOnClickListener { confirmLockUnlock(lock = true) }
        binding.btnUnlockSelected.setOnClickListener { confirmLockUnlock(lock = false) }
    }

    /** Lists the loans matching the text inside the open SearchView. */
    fun showSearchResults(text: String) {
        binding.searchBar.setText(text)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.searchResultsFragContainer,
                LoansFragment.newInstance(status, installationType, null, false, text)
            )
            .commitNow()
    }

    private fun updateFloatingToolbar(selectedCount: Int) {
        if (isMultiSelectionEnabled) binding.floatingToolbar.visible() else binding.floatingToolbar.gone()
        binding.btnLockSelected.isEnabled = selectedCount > 0
        binding.btnUnlockSelected.isEnabled = selectedCount > 0
    }

    private fun confirmLockUnlock(lock: Boolean) {
        val ids = listFragment()?.getSelectedLoanIds().orEmpty()
        if (ids.isEmpty()) return
        MaterialAlertDialogBuilder(this)
            .setTitle(
                getString(
                    if (lock) R.string.confirm_locking_devices_template else R.string.confirm_unlocking_devices_template,
                    "${ids.size}"
                )
            )
            .setMessage(
                if (lock) R.string.this_action_will_send_lock_command_to_all_the_selected_devices
                else R.string.this_action_will_send_unlock_command_to_all_the_selected_devices
            )
            .setPositiveButton(if (lock) R.string.lock else R.string.unlock) { _, _ ->
                if (lock) loanViewModel.lockLoans(ids) else loanViewModel.unlockLoans(ids)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun setObservers() {
        loanViewModel.lockUnlockData.observe(this) { response ->
            when (response) {
                null -> {}
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(this, response.errorMessage)
                    loanViewModel.clearLockUnlockData()
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.data?.let { showToast(this, it.message) }
                    loanViewModel.clearLockUnlockData()
                    listFragment()?.reload()
                }
            }
        }
    }
}
