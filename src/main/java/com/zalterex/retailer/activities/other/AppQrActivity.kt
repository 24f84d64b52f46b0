/*
 * Shows a QR code for installing an app, picking the image and texts from the installation type
 * passed in the launching intent. onCreate reads that type, sets the toolbar title, info text and
 * button group, registers the observer and listeners, then asks OtherViewModel for settings. The
 * observer switches between loading, error and main layouts. On success setData keeps the settings
 * and loads the matching QR. Tab selection reuses those kept settings to swap the QR and text, and
 * does nothing before they arrive.
 */
package com.zalterex.retailer.activities.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivityAppQrBinding
import com.zalterex.retailer.enums.loan.InstallationType
import com.zalterex.retailer.models.other.settings.SettingsData
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.loadImage
import com.zalterex.retailer.utils.visible
import com.zalterex.retailer.view_models.OtherViewModel

class AppQrActivity : BaseActivity() {
    companion object {
        /**
         * Puts the type's value under the "installationType" key, which onCreate reads back with a
         * non-null assertion, so this activity should be started through this intent.
         */
        fun getIntent(context: Context?, installationType: InstallationType): Intent {
            val intent = Intent(context, AppQrActivity::class.java)
            intent.putExtra("installationType", installationType.value)
            return intent
        }
    }

    private lateinit var binding: ActivityAppQrBinding
    private lateinit var installationType: InstallationType
    private val otherViewModel: OtherViewModel by viewModels()
    private var settingsData: SettingsData.Settings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAppQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // Throws if the extra is absent; fromValue turns the stored string back into the enum.
        installationType = InstallationType.fromValue(intent.getStringExtra("installationType")!!)

        // The button group is shown only for NEW_DEVICE; every other type hides it.
        if (installationType == InstallationType.NEW_DEVICE) {
            binding.toolbar.title = getString(R.string.customer_app_qr)
            binding.tvInfo.text = getString(R.string.scan_this_qr_code_to_install_the_customer_app)
            binding.buttonGroup.visible()
        } else {
            binding.toolbar.title = getString(R.string.running_app_qr)
            binding.tvInfo.text = getString(R.string.scan_this_qr_code_to_install_the_running_app)
            binding.buttonGroup.gone()
        }

        // Observers and listeners are attached before the request starts.
        setObservers()
        setListeners()

        getData()
    }


    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // settingsData stays null until the first successful response, so tab selections
                // before then are ignored.
                settingsData?.let {
                    // Position 0 shows test_dpc_qr and any other position shows customer_app_qr,
                    // each with its own info text.
                    when (tab.position) {
                        0 -> {
                            loadImage(it.test_dpc_qr)
                            binding.tvInfo.text =
                                getString(R.string.scan_this_qr_code_to_install_the_customer_app)
                        }

                        else -> {
                            loadImage(it.customer_app_qr)
                            binding.tvInfo.text =
                                getString(R.string.scan_this_qr_code_to_install_the_service_app)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun getData() {
        otherViewModel.getSettings()
    }

    private fun setObservers() {
        otherViewModel.settingsData.observe(this, Observer {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    // A Success with null data changes no view, so whatever layout was showing
                    // stays up.
                    it.data?.let { data ->
                        setData(data.data)
                    }
                }
            }
        })
    }

    /**
     * Stores the settings for later tab switches, then shows the initial QR and the main layout.
     */
    private fun setData(data: SettingsData.Settings) {
        settingsData = data

        // NEW_DEVICE starts on test_dpc_qr, the same image tab 0 shows; any other type uses
        // customer_running_app_qr.
        val qr =
            if (installationType == InstallationType.NEW_DEVICE) data.test_dpc_qr else data.customer_running_app_qr

        loadImage(qr)

        mainLayoutVisible()
    }

    private fun loadImage(qr: String?) {
        // DiskCacheStrategy.NONE keeps Glide from writing the image to its disk cache.
        binding.ivQrCode.loadImage(qr, null, DiskCacheStrategy.NONE)
    }

    /**
     * These three helpers each leave exactly one of the main, loading and error views visible.
     */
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

    private fun errorViewVisible(errorMsg: String?) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE

        binding.errorView.tvError.text = errorMsg
        // Try again repeats the settings request; each error replaces the previous click listener.
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }
}
