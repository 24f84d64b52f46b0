package com.zalterex.retailer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalterex.retailer.R
import com.zalterex.retailer.databinding.DialogAppLockPinBinding
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.AuthViewModel

/**
 * Full-screen PIN prompt over the dashboard. It can't be cancelled: only the right PIN, checked
 * by the API, dismisses it, or logging out through the host's AuthViewModel.
 */
class AppLockPinDialog : DialogFragment() {
    companion object {
        fun newInstance() = AppLockPinDialog()
    }

    private var _binding: DialogAppLockPinBinding? = null
    private val binding get() = _binding!!

    // Own instance for the check, so a stale answer is not replayed when the dialog comes back.
    private val pinViewModel: AuthViewModel by viewModels()
    // The host's instance: MainActivity observes its logoutData.
    private val authViewModel: AuthViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAppLockPinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnVerify.setOnClickListener {
            val pin = binding.etPassword.getText().trim()
            if (pin.isNotEmpty()) pinViewModel.verifyPin(pin)
        }

        binding.btnLogout.setOnClickListener { authViewModel.logout() }

        pinViewModel.verifyPinData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Error -> {
                    binding.btnVerify.isEnabled = true
                    binding.etPassword.setText("")
                    context?.showToast(it.errorMessage)
                }

                is ApiResponse.Loading -> binding.btnVerify.isEnabled = false
                is ApiResponse.Success -> dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
