/*
 * A tappable row shows an icon, a title and a subtitle. The constructor fills them once from XML
 * attributes, and taps on the inner layout are forwarded to a stored callback. The text, subtitle
 * and icon setters are private, so content cannot change after construction. The public
 * setOnClickListener is an overload taking a function, not an override, so View's own
 * setOnClickListener still registers on the outer frame.
 */
package com.zalterex.retailer.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalterex.retailer.R
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.visible

class IconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val subtitleView: TextView
    private val imageView: ImageView
    private val cardView: LinearLayout
    private var onClicked:(() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_icon_button, this, true)
        textView = view.findViewById(R.id.textView)
        subtitleView = view.findViewById(R.id.subtitleView)
        imageView = view.findViewById(R.id.imageView)
        cardView = view.findViewById(R.id.cardView)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.IconButton,
                0,
                0
            )
            val text = typedArray.getString(R.styleable.IconButton_android_text)
            setText(text)
            // Read from the android:subtitle attribute declared in the IconButton styleable.
            setSubtitle(typedArray.getString(R.styleable.IconButton_android_subtitle))
            setIcon(typedArray.getDrawable(R.styleable.IconButton_ib_icon))
            typedArray.recycle()
        }
        // The callback is read at tap time, so nothing happens until one is set.
        cardView.setOnClickListener {
            onClicked?.invoke()
        }
    }

    /**
     * Replaces any earlier callback. The inner layout's listener from init keeps calling whichever
     * callback is stored now.
     */
    fun setOnClickListener(onClicked: () -> Unit){
        this.onClicked = onClicked
    }

    private fun setIcon(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    private fun setSubtitle(subtitle: String?) {

        // A null, empty or whitespace-only subtitle hides the view with gone, so it takes no
        // space, and its old text is left unchanged.
        if (subtitle.isNullOrBlank()) {
            subtitleView.gone()
        } else {
            subtitleView.visible()
            subtitleView.text = subtitle
        }
    }

    private fun setText(text: String?) {
        textView.text = text
    }

}
