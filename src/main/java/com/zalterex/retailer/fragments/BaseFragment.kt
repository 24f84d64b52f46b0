package com.zalterex.retailer.fragments

import androidx.fragment.app.Fragment
import com.zalterex.retailer.activities.BaseActivity

/** Shows the host's loading dialog; outside a BaseActivity these do nothing. */
open class BaseFragment : Fragment() {

    fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    fun closeLoadingDialog() {
        (activity as? BaseActivity)?.closeLoadingDialog()
    }
}
