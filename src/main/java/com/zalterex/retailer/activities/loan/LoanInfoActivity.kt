/*
 * Shows one loan, chosen by the loanId extra, in a single-tab ViewPager2, and switches between the
 * loading, error and main views as loanData responses arrive. onCreate wires the retry button once
 * and registers both observers before the first getData. Each Success rebuilds the pager and its
 * tab from the returned Loan. The refreshLoanInfoData flag drives every later reload.
 */
package com.zalterex.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.adapters.common.FragmentViewPagerAdapter
import com.zalterex.retailer.databinding.ActivityLoanInfoBinding
import com.zalterex.retailer.fragments.loan.LoanDetailsFragment
import com.zalterex.retailer.models.loan.Loan
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.view_models.LoanViewModel

/**
 * Loads one loan and shows it in a LoanDetailsFragment page. The fragment never reloads by
 * itself: it calls LoanViewModel.shouldRefreshLoanInfoData(true), and this screen loads the loan
 * again and puts a new fragment in place.
 */
class LoanInfoActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context, loanId: Int): Intent {
            val intent = Intent(context, LoanInfoActivity::class.java)
            intent.putExtra("loanId", loanId)
            return intent
        }
    }

    private lateinit var binding: ActivityLoanInfoBinding
    private val loanViewModel: LoanViewModel by viewModels()
    private var loanId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        loanId = intent.getIntExtra("loanId", -1)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.errorView.btnTryAgain.setOnClickListener { getData() }

        setObservers()
        getData()
    }

    private fun getData() {
        loanViewModel.getLoan(loanId)
    }

    private fun setObservers() {
        // The flag is set back to false before reloading. A later redelivery of the last value,
        // such as when the screen starts again, then does not trigger another load.
        loanViewModel.refreshLoanInfoData.observe(this) {
            if (it == true) {
                loanViewModel.shouldRefreshLoanInfoData(false)
                getData()
            }
        }
        loanViewModel.loanData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> errorViewVisible(response.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> response.data?.let { setData(it.data) }
            }
        }
    }

    private fun setData(loan: Loan) {
        // The title uses the id from the response, not the loanId extra.
        binding.toolbar.title = getString(R.string.loan_id_colon_template, "${loan.id}")
        // A new adapter each time, so the page is a new fragment built from the new loan.
        val adapter = FragmentViewPagerAdapter(supportFragmentManager, lifecycle)
        adapter.addFragment(LoanDetailsFragment.newInstance(loan))
        binding.viewPager.adapter = adapter
        // Attached again on every load so the tab follows the new adapter. The pager holds a
        // single page, always titled with the details string.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, _ ->
            tab.text = getString(R.string.details)
        }.attach()
        mainLayoutVisible()
    }

    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        // No retry listener is set here, because the one set in onCreate stays in place.
        binding.errorView.tvError.text = errorMsg
    }
}
