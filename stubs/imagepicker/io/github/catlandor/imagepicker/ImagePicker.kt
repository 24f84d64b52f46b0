// Stand-in for the unavailable io.github.catlandor:ImagePicker library (not served by the package
// registry here): a small working replacement written from the app's calls only. See README.md.
package io.github.catlandor.imagepicker

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import io.github.catlandor.imagepicker.constant.ImageProvider

/**
 * Builds the Intent of an [ImagePickerActivity]. The activity answers RESULT_OK with the picked
 * image's file Uri as data, or [RESULT_ERROR] with a message that [getError] reads.
 */
class ImagePicker private constructor(private val activity: Activity) {
    private var provider = ImageProvider.BOTH
    private var crop = false
    private var cropX = 0f
    private var cropY = 0f

    /** Free crop: the image is kept whole. */
    fun crop(): ImagePicker = apply { crop = true; cropX = 0f; cropY = 0f }

    /** Centre crop to the aspect ratio x:y. */
    fun crop(x: Float, y: Float): ImagePicker = apply { crop = true; cropX = x; cropY = y }

    fun provider(provider: ImageProvider): ImagePicker = apply { this.provider = provider }

    /** For BOTH, asks Gallery or Camera in a dialog first; a dismissed dialog calls nothing. */
    fun createIntentFromDialog(onResult: (Intent) -> Unit) {
        if (provider != ImageProvider.BOTH) {
            onResult(createIntent(provider))
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("Choose image from")
            .setItems(arrayOf("Gallery", "Camera")) { _, which ->
                onResult(createIntent(if (which == 0) ImageProvider.GALLERY else ImageProvider.CAMERA))
            }
            .show()
    }

    private fun createIntent(from: ImageProvider): Intent =
        Intent(activity, ImagePickerActivity::class.java)
            .putExtra(ImagePickerActivity.EXTRA_PROVIDER, from.name)
            .putExtra(ImagePickerActivity.EXTRA_CROP, crop)
            .putExtra(ImagePickerActivity.EXTRA_CROP_X, cropX)
            .putExtra(ImagePickerActivity.EXTRA_CROP_Y, cropY)

    companion object {
        const val RESULT_ERROR = 64

        @JvmStatic
        fun with(activity: Activity): ImagePicker = ImagePicker(activity)

        @JvmStatic
        fun getError(data: Intent?): String =
            data?.getStringExtra(ImagePickerActivity.EXTRA_ERROR) ?: "Unknown Error!"
    }
}
