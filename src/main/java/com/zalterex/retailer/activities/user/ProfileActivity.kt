/*
 * Requests the retailer profile once on create and shows it through the loading, error and main
 * views, driven by profileData. A Success with data fills every field through setData and then
 * shows the main layout. A Success without data changes nothing.
 */
package com.zalterex.retailer.activities.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivityProfileBinding
import com.zalterex.retailer.models.user.Retailer
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.loadImage
import com.zalterex.retailer.utils.naIfEmpty
import com.zalterex.retailer.view_models.UserViewModel

/**
 * The signed-in retailer's own details: owner and shop.
 */
class ProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityProfileBinding
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Observed before getData, so the responses to the first request reach it.
        userViewModel.profileData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data -> setData(data.data) }
            }
        }
        getData()
    }

    private fun getData() {
        userViewModel.getProfile()
    }

    private fun setData(retailer: Retailer) {
        binding.ivOwnerImage.loadImage(retailer.owner_photo)
        // Owner name and login id are shown as they arrive. The other contact and shop texts go
        // through naIfEmpty.
        binding.tvOwnerName.text = retailer.owner_name
        binding.tvUserId.text = retailer.login_id
        binding.tvOwnerPhoneNumber.text = retailer.owner_phone_number.naIfEmpty()
        binding.tvEmail.text = retailer.owner_email.naIfEmpty()
        // The key count is formatted into a template string instead of being shown on its own.
        binding.tvKeys.text = getString(R.string.available_keys_colon_template, retailer.keys)
        binding.tvShopName.text = retailer.shop_name.naIfEmpty()
        binding.tvShopAddress.text = retailer.shop_address.naIfEmpty()
        binding.tvShopPhoneNumber.text = retailer.shop_phone_number.naIfEmpty()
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

    private fun errorViewVisible(errorMsg: String?) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // Retry repeats the profile request. The listener is replaced on every error.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
