package com.zalterex.retailer.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalterex.retailer.R

/**
 * init runs after the superclass has applied XML attributes. Any textColor or shadow set in XML is
 * therefore overwritten with light_yellow.
 */
class GlowingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Enable setShadowLayer
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Set the glowing effect
        val glowColor = resources.getColor(R.color.light_yellow, null)
        // Parameters: radius, dx, dy, color
        setShadowLayer(20f, 0.5f, 0.5f, glowColor)
        // Optionally set the text color
        setTextColor(resources.getColor(R.color.light_yellow, null))
    }

}
