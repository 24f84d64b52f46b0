/*
 * Inflates a card layout into this frame, keeps handles to its title text, value text and card,
 * and applies the XML attributes once during construction. Each setter writes straight through to
 * one of those inner views. The overridden background color and the click lambda act on the inner
 * card rather than on the frame itself. A single text color attribute is applied to both the title
 * and the value.
 */
package com.zalterex.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.zalterex.retailer.R

/**
 * Card with a title and a value. A color attribute left out is skipped, so the layout's own colors
 * stay in place.
 */
class InfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val tvValue: TextView
    private val cardView: MaterialCardView

    init {
        // With attachToRoot set to true, inflate returns this frame as the root, so the lookups
        // below search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_info_card, this, true)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvValue = view.findViewById(R.id.tvValue)
        cardView = view.findViewById(R.id.cardView)

        // When the view is built from code with no attributes, none of this runs and the layout
        // defaults stay in place.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.InfoCardView, 0, 0)
            setTitle(typedArray.getString(R.styleable.InfoCardView_ic_title))
            setValue(typedArray.getString(R.styleable.InfoCardView_ic_value))
            if (typedArray.hasValue(R.styleable.InfoCardView_backgroundColor))
                setBackgroundColor(typedArray.getColor(R.styleable.InfoCardView_backgroundColor, 0))
            if (typedArray.hasValue(R.styleable.InfoCardView_ic_textColor)) {
                val textColor = typedArray.getColor(R.styleable.InfoCardView_ic_textColor, 0)
                setTitleColor(textColor)
                setValueColor(textColor)
            }
            // Recycling returns the typed array, so nothing may read it after this line.
            typedArray.recycle()
        }
    }

    /**
     * Registers on the inner card, so the frame's own View.setOnClickListener stays a separate
     * listener that this overload does not touch.
     */
    fun setOnClickListener(onClicked: () -> Unit) {
        cardView.setOnClickListener {
            onClicked()
        }
    }

    /**
     * Colors the card itself, leaving the frame's own background unchanged.
     */
    override fun setBackgroundColor(color: Int) {
        cardView.setCardBackgroundColor(color)
    }

    fun setTitleColor(color: Int) {
        tvTitle.setTextColor(color)
    }

    fun setValueColor(color: Int) {
        tvValue.setTextColor(color)
    }

    fun setTitle(text: String?) {
        tvTitle.text = text
    }

    fun setValue(text: String?) {
        tvValue.text = text
    }
}
