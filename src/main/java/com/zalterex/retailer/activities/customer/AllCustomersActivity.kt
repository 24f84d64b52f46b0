package com.zalterex.retailer.activities.customer

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.search.SearchView
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivityAllCustomersBinding
import com.zalterex.retailer.fragments.customer.CustomersFragment

/**
 * The customer list (status chips) in fragContainer, and a second list in search mode inside the
 * SearchView that follows the typed text.
 */
class AllCustomersActivity : BaseActivity() {

    private lateinit var binding: ActivityAllCustomersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAllCustomersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frag_container, CustomersFragment.newInstance())
                .replace(R.id.searchResultsFragContainer, CustomersFragment.newInstance(isSearch = true), SEARCH_TAG)
                .commitNow()
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.searchView.setupWithSearchBar(binding.searchBar)
        binding.searchView.editText.doAfterTextChanged { searchFragment()?.search(it?.toString().orEmpty()) }

        onBackPressedDispatcher.addCallback(this) {
            if (binding.searchView.currentTransitionState == SearchView.TransitionState.SHOWN ||
                binding.searchView.currentTransitionState == SearchView.TransitionState.SHOWING
            ) binding.searchView.hide() else finish()
        }
    }

    private fun searchFragment() =
        supportFragmentManager.findFragmentByTag(SEARCH_TAG) as? CustomersFragment

    private companion object {
        const val SEARCH_TAG = "searchResults"
    }
}
