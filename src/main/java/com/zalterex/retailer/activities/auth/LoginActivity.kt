package com.zalterex.retailer.activities.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.activities.MainActivity
import com.zalterex.retailer.activities.other.CustomerSupportActivity
import com.zalterex.retailer.databinding.ActivityLoginBinding
import com.zalterex.retailer.db.UserDetails
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.AuthViewModel

class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding
    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        setObservers()
        setListeners()
    }

    private fun setListeners() {
        binding.btnLogin.setOnClickListener {
            val loginId = binding.etLoginId.getText().trim()
            val password = binding.etPassword.getText()

            if (loginId.isEmpty()) {
                showToast(this, getString(R.string.enter_login_id_to_proceed))
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                showToast(this, getString(R.string.enter_password_to_proceed))
                return@setOnClickListener
            }
            if (!binding.checkbox.isChecked) {
                showToast(this, getString(R.string.accept_privacy_policy_and_t_c_to_proceed))
                return@setOnClickListener
            }
            authViewModel.login(loginId, password)
        }

        binding.btnContactUs.setOnClickListener {
            startActivity(Intent(this, CustomerSupportActivity::class.java))
        }
    }

    private fun setObservers() {
        authViewModel.loginData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(this, it.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.let { login ->
                        UserDetails.setAccessToken(login.data.access_token)
                        UserDetails.setAppLockPinSet(login.data.is_app_lock_pin_set)
                        val intent = Intent(this, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }
}
