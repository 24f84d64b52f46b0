/*
 * Loads the settings through OtherViewModel and turns their support fields into tappable contacts:
 * up to four phone cards, an email row, a website row and a timings text. The settingsData
 * observer switches between the loading, error and main views. Only a Success with data fills the
 * screen through setData. Dial and email taps go through open, which turns a missing handler app
 * into a toast.
 */
package com.zalterex.retailer.activities.other

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivityCustomerSupportBinding
import com.zalterex.retailer.models.other.settings.SettingsData
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.openUrl
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.utils.visible
import com.zalterex.retailer.view_models.OtherViewModel

/**
 * Support contacts from the settings the API serves. Reachable from the login screen, so the
 * settings call must work without a token.
 */
class CustomerSupportActivity : BaseActivity() {
    private lateinit var binding: ActivityCustomerSupportBinding
    private val otherViewModel: OtherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        binding.toolbar.setNavigationOnClickListener { finish() }
        setObservers()
        getData()
    }

    private fun getData() {
        otherViewModel.getSettings()
    }

    private fun setObservers() {
        otherViewModel.settingsData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data -> setData(data.data) }
            }
        }
    }

    private fun setData(data: SettingsData.Settings) {
        // cards and texts are matched by index, so card i shows text i.
        val cards = listOf(binding.cvNumber1, binding.cvNumber2, binding.cvNumber3, binding.cvNumber4)
        val texts = listOf(binding.tvNumber1, binding.tvNumber2, binding.tvNumber3, binding.tvNumber4)
        // Four cards at most; the ones without a number are hidden.
        cards.forEachIndexed { i, card ->
            val number = data.support_numbers.getOrNull(i)
            // Numbers after the fourth are ignored, and a missing or blank entry hides its card.
            // With two numbers, cards 1 and 2 show and cards 3 and 4 are gone. Visibility is set
            // both ways because setData can run again after a retry.
            if (number.isNullOrBlank()) {
                card.gone()
            } else {
                texts[i].text = number
                // ACTION_DIAL only fills in the dialer and places no call. The number goes into
                // the tel: URI exactly as received.
                card.setOnClickListener { open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))) }
                card.visible()
            }
        }

        binding.tvEmailAddress.text = data.support_email
        binding.llEmail.setOnClickListener {
            // ACTION_SENDTO with a mailto: URI is only handled by email apps. The address is used
            // as received.
            open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${data.support_email}")))
        }
        binding.tvWebsite.text = data.support_website
        binding.llWebsite.setOnClickListener { openUrl(data.support_website) }
        binding.tvTimings.text = data.support_timings

        mainLayoutVisible()
    }

    private fun open(intent: Intent) {
        try {
            // Starting an intent that no installed app handles throws ActivityNotFoundException.
            // That becomes a toast instead of a crash.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(this, getString(R.string.no_activity_found_to_perform_this_action))
        }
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

    private fun errorViewVisible(errorMsg: String?) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // The listener is set again on every error, replacing the previous one.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
