/*
 * Collects a title, a message and an optional picked image, then asks OtherViewModel to send the
 * notification. onCreate registers the observer before the listeners. The send button builds a
 * SendNotificationBody from the current fields and selectedImage. handlePickedImage sets
 * selectedImage only when the picked URI resolves to a file path. The observer shows a loading
 * dialog while the request runs and toasts any error; on success it toasts the returned message
 * and closes the screen.
 */
package com.zalterex.retailer.activities.other

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivitySendNotificationBinding
import com.zalterex.retailer.models.other.notification.SendNotificationBody
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.FileUtils
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.OtherViewModel
import io.github.catlandor.imagepicker.ImagePicker

class SendNotificationActivity : BaseActivity() {
    private lateinit var binding: ActivitySendNotificationBinding
    private val otherViewModel: OtherViewModel by viewModels()

    /**
     * File path of the picked image, or null when nothing has been picked or the path could not be
     * resolved; it is sent as-is in the body.
     */
    private var selectedImage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        setObservers()
        setListeners()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The launcher is registered during onCreate, because activity result launchers must be
        // registered before the activity is started.
        binding.btnImagePicker.setResultLauncher(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                handlePickedImage(it)
            }
        )
        binding.btnSend.setOnClickListener {
            val title = binding.etTitle.getText()
            val message = binding.etMessage.getText()

            // The title is checked before the message, so when both are blank only the title toast
            // is shown.
            if (title.isBlank()) {
                showToast(this, getString(R.string.title_is_required))
                return@setOnClickListener
            }

            if (message.isBlank()) {
                showToast(this, getString(R.string.message_is_required))
                return@setOnClickListener
            }

            val body = SendNotificationBody(title, message, selectedImage)
            otherViewModel.sendNotification(body)
        }
    }

    private fun setObservers() {
        otherViewModel.sendNotificationData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(this, it.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A Success with null data closes the dialog but leaves the screen open.
                    it.data?.let {
                        showToast(this, it.message)
                        finish()
                    }
                }
            }
        }
    }

    private fun handlePickedImage(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val uri = result.data?.data!!
                val imagePath = FileUtils.getPath(this, uri)
                // If the URI has no resolvable path, the preview and the earlier selection stay
                // unchanged.
                if (imagePath != null) {
                    binding.btnImagePicker.setImageUri(uri)
                    selectedImage = imagePath
                }
            }

            // Picker errors are shown as a toast, and other result codes, such as a cancel, are
            // ignored.
            ImagePicker.RESULT_ERROR -> {
                val error = ImagePicker.getError(result.data)
                showToast(this, error)
            }

            else -> {}
        }
    }
}
