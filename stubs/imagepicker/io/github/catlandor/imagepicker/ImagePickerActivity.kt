// Stand-in for the unavailable io.github.catlandor:ImagePicker library (not served by the package
// registry here): a small working replacement written from the app's calls only. See README.md.
package io.github.catlandor.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import io.github.catlandor.imagepicker.constant.ImageProvider
import java.io.File

/**
 * Takes one image from the gallery (ACTION_GET_CONTENT, any image type) or the camera
 * (ACTION_IMAGE_CAPTURE, its thumbnail, so no FileProvider is needed), centre-crops it to the
 * requested ratio, stores it as a JPEG in the app's private files and returns its file Uri.
 * Cancel or failure: result code [ImagePicker.RESULT_ERROR] with a message in [EXTRA_ERROR].
 */
class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val provider = intent.getStringExtra(EXTRA_PROVIDER) ?: ImageProvider.GALLERY.name
        val request = if (provider == ImageProvider.CAMERA.name) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        }
        try {
            startActivityForResult(request, REQUEST_PICK)
        } catch (e: Exception) {
            fail("No app can provide an image")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        if (resultCode != RESULT_OK) {
            fail("Task Cancelled")
            return
        }
        val file = try {
            save(data)
        } catch (e: Exception) {
            null
        }
        if (file == null) {
            fail("Failed to read the image")
            return
        }
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }

    private fun save(data: Intent?): File? {
        @Suppress("DEPRECATION")
        val thumbnail = data?.extras?.get("data") as? Bitmap
        val uri = data?.data
        val dir = File(filesDir, "imagepicker").apply { mkdirs() }
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        val bitmap = thumbnail ?: uri?.let { u ->
            contentResolver.openInputStream(u)?.use { BitmapFactory.decodeStream(it) }
        }
        if (bitmap == null) {
            // Not decodable here: keep the bytes as they are.
            val input = uri?.let { contentResolver.openInputStream(it) } ?: return null
            input.use { i -> file.outputStream().use { i.copyTo(it) } }
            return file
        }
        file.outputStream().use { cropped(bitmap).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    private fun cropped(bitmap: Bitmap): Bitmap {
        val x = intent.getFloatExtra(EXTRA_CROP_X, 0f)
        val y = intent.getFloatExtra(EXTRA_CROP_Y, 0f)
        if (!intent.getBooleanExtra(EXTRA_CROP, false) || x <= 0f || y <= 0f) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val (cw, ch) = if (w * y > h * x) Pair((h * x / y).toInt(), h) else Pair(w, (w * y / x).toInt())
        if (cw <= 0 || ch <= 0) return bitmap
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch)
    }

    private fun fail(message: String) {
        setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(EXTRA_ERROR, message))
        finish()
    }

    companion object {
        const val EXTRA_PROVIDER = "extra.image_provider"
        const val EXTRA_CROP = "extra.crop"
        const val EXTRA_CROP_X = "extra.crop_x"
        const val EXTRA_CROP_Y = "extra.crop_y"
        const val EXTRA_ERROR = "extra.error"
        private const val REQUEST_PICK = 4101
    }
}
