/*
 * A document photo slot shows a title and a centre prompt. Tapping it opens the image picker
 * dialog with camera and gallery sources and cropping. The resulting intent is launched through a
 * launcher supplied by the host. The prompt's visibility doubles as the view-only flag, and taps
 * are ignored while it is gone. The host must call setResultLauncher before a tap, or the intent
 * is built but not launched. Picked images are shown by the host through setImageUri or
 * loadNetworkImage.
 */
package com.zalterex.retailer.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.zalterex.retailer.R
import com.zalterex.retailer.utils.findActivity
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.loadImage
import com.zalterex.retailer.utils.visible
import com.yalantis.ucrop.model.AspectRatio
import io.github.catlandor.imagepicker.ImagePicker
import io.github.catlandor.imagepicker.constant.ImageProvider
import android.widget.FrameLayout

class DocumentImagePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val cardView: RelativeLayout
    private val tvTitle: TextView
    private val centerLayout: LinearLayout

    private var profilePicResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Defaults to a 16:9 crop. Setting null switches to the branch that calls crop() with no
     * ratio.
     */
    private var aspectRatio: AspectRatio? = AspectRatio(null, 16f, 9f)

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_document_image_picker, this, true)
        imageView = view.findViewById(R.id.imageView)
        cardView = view.findViewById(R.id.cardView)
        tvTitle = view.findViewById(R.id.tvTitle)
        centerLayout = view.findViewById(R.id.centerLayout)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.DocumentImagePicker,
                0,
                0
            )
            val title = typedArray.getString(R.styleable.DocumentImagePicker_dip_title)
            setTitle(title)
            setViewOnly(typedArray.getBoolean(R.styleable.DocumentImagePicker_dip_viewOnly, false))
            typedArray.recycle()
        }
        // The listener is attached only if the view is editable at construction. A view made
        // view-only from XML stays without a listener even after setViewOnly(false).
        if (!isViewOnly()) {
            cardView.setOnClickListener {
                // Checked again at tap time so that a later setViewOnly(true) disables picking.
                if (!isViewOnly()) {
                    // When no activity is found, the tap does nothing.
                    val activity = context.findActivity()
                    if (activity != null) {
                        if (aspectRatio == null) {
                            ImagePicker.with(activity).crop().provider(ImageProvider.BOTH)
                                .createIntentFromDialog { profilePicResultLauncher?.launch(it) }
                            return@setOnClickListener
                        }
                        // With the default ratio this becomes crop(16f, 9f). The !! is only
                        // reached after the null check above.
                        ImagePicker.with(activity)
                            .crop(aspectRatio!!.aspectRatioX, aspectRatio!!.aspectRatioY).provider(
                                ImageProvider.BOTH
                            ).createIntentFromDialog { profilePicResultLauncher?.launch(it) }
                    }
                }
            }
        }
    }

    fun setAspectRatio(aspectRatio: AspectRatio?) {
        this.aspectRatio = aspectRatio
    }

    /**
     * No separate flag is stored. The answer is derived from centerLayout being GONE, so INVISIBLE
     * still counts as editable.
     */
    fun isViewOnly(): Boolean {
        return centerLayout.visibility == View.GONE
    }

    fun setViewOnly(viewOnly: Boolean) {
        if (viewOnly) centerLayout.gone() else centerLayout.visible()
    }

    fun setImageUri(uri: Uri?) {
        imageView.setImageURI(uri)
    }

    fun loadNetworkImage(url: String?, signature: Any?) {
        imageView.loadImage(url, signature)
    }

    fun setResultLauncher(resultLauncher: ActivityResultLauncher<Intent>) {
        profilePicResultLauncher = resultLauncher
    }

    fun setTitle(text: String?) {
        tvTitle.text = text
    }

}
