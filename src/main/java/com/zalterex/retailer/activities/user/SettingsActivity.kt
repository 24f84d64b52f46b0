/*
 * Lets the retailer turn the app lock PIN on or off and log out. Each action is an AuthViewModel
 * call whose response arrives on its own LiveData. The switch starts from
 * UserDetails.isAppLockPinSet. Setting a PIN goes through a dialog, while removing one is a direct
 * call. Only a successful response stores the new flag and moves the switch. Logout asks for
 * confirmation first and passes the response message to UserDetails.logout on success.
 */
package com.zalterex.retailer.activities.user

import android.os.Bundle
import android.text.InputType
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivitySettingsBinding
import com.zalterex.retailer.db.UserDetails
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.AuthViewModel
import com.zalterex.retailer.views.PrimaryTextField

/** App lock PIN on/off and logout. */
class SettingsActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingsBinding
    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        binding.switchAutoLock.isChecked = UserDetails.isAppLockPinSet()
        setObservers()
        setListeners()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The switch only follows the stored flag; a tap asks for the change and the answer of
        // the API moves it.
        binding.switchAutoLock.setOnClickListener {
            // The tap has already flipped the switch before this runs. Setting it back keeps it on
            // the stored value until onPinChange applies a successful response.
            binding.switchAutoLock.isChecked = UserDetails.isAppLockPinSet()
            // The choice reads the stored flag rather than the switch, so the flip does not affect
            // it.
            if (UserDetails.isAppLockPinSet()) authViewModel.removePin() else showSetPinDialog()
        }

        binding.btnLogout.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.logout)
                .setMessage(R.string.are_you_sure_you_want_to_logout_of_this_device)
                .setPositiveButton(R.string.logout) { _, _ -> authViewModel.logout() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    private fun showSetPinDialog() {
        val layout = LinearLayout(this)
        // These paddings are in raw pixels, so their size on screen depends on the display
        // density.
        layout.setPadding(30, 30, 30, 30)
        val etPin = PrimaryTextField(this)
        etPin.id = R.id.etPassword
        etPin.setHint(getString(R.string.app_lock))
        // Gives a numeric keyboard and masks the digits as they are typed.
        etPin.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        layout.addView(
            etPin,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // Confirm sends the trimmed PIN with no length or empty check here. Cancel sends nothing,
        // and the switch stays as it was.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.app_lock)
            .setMessage(R.string.keep_your_app_access_safe)
            .setView(layout)
            .setPositiveButton(R.string.confirm) { _, _ -> authViewModel.setPin(etPin.getText().trim()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun setObservers() {
        authViewModel.setPinData.observe(this) {
            onPinChange(it, true, R.string.app_lock_setup_completed)
        }
        authViewModel.removePinData.observe(this) {
            onPinChange(it, false, R.string.app_lock_removed_successfully)
        }

        authViewModel.logoutData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(this, it.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // Logout only proceeds when the Success carries data, because the message
                    // comes from it.
                    it.data?.let { data -> UserDetails.logout(this, data.message) }
                }
            }
        }
    }

    /**
     * Shared by set and remove: isSet is the flag stored and shown on success, and successMsg is
     * the toast text. On error the stored flag and the switch stay unchanged.
     */
    private fun onPinChange(response: ApiResponse<*>, isSet: Boolean, successMsg: Int) {
        when (response) {
            is ApiResponse.Error -> {
                closeLoadingDialog()
                showToast(this, response.errorMessage)
            }

            is ApiResponse.Loading -> showLoadingDialog()
            is ApiResponse.Success -> {
                closeLoadingDialog()
                UserDetails.setAppLockPinSet(isSet)
                binding.switchAutoLock.isChecked = isSet
                showToast(this, getString(successMsg))
            }
        }
    }
}
