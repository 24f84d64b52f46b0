/*
 * Builds a two-page pager for one customer, with a details page at index 0 and that customer's
 * loans at index 1, and tab titles taken from a parallel list. The customer id and the
 * open-on-loans flag travel in the fragment arguments set by newInstance, so they survive
 * recreation.
 */
package com.zalterex.retailer.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.zalterex.retailer.R
import com.zalterex.retailer.adapters.common.FragmentViewPagerAdapter
import com.zalterex.retailer.databinding.FragmentCustomerMainBinding
import com.zalterex.retailer.fragments.loan.LoansFragment

/** The customer's two tabs: its data (KYC, documents, approval) and its loans. */
class CustomerMainFragment : Fragment() {

    companion object {
        /**
         * Arguments must come from here, because onViewCreated calls requireArguments, which
         * throws when none are set.
         */
        fun newInstance(customerId: Int, openOnLoans: Boolean) = CustomerMainFragment().apply {
            arguments = Bundle().apply {
                putInt("customerId", customerId)
                putBoolean("openOnLoans", openOnLoans)
            }
        }
    }

    private lateinit var binding: FragmentCustomerMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomerMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customerId = requireArguments().getInt("customerId")

        // childFragmentManager and the view lifecycle tie the pages to this fragment's view
        // instead of the activity.
        val adapter = FragmentViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // Page order matters: the titles list and setCurrentItem(1) both assume details comes
        // first and loans second.
        adapter.addFragment(CustomerDataFragment())
        adapter.addFragment(LoansFragment.newInstance(status = LoansFragment.Status.all, customerId = customerId))
        binding.viewPager.adapter = adapter

        // titles[position] must stay in step with the pages added above. A third page without a
        // third title would throw IndexOutOfBoundsException.
        val titles = listOf(R.string.details, R.string.loans)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(titles[position])
        }.attach()

        // This runs only on first creation, since after recreation the pager restores its own
        // page. The false argument jumps without the scroll animation.
        if (savedInstanceState == null && requireArguments().getBoolean("openOnLoans")) {
            binding.viewPager.setCurrentItem(1, false)
        }
    }
}
