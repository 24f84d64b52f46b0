/*
 * Wraps a MaterialButton, inflated from a layout inside a frame, and reads its text, icon, icon
 * gravity, colors and enabled state from XML attributes during construction. Clicks reach callers
 * through one stored lambda, so the listener can be set or replaced at any time without
 * registering again on the button. Enabled state drives the text color: disabling applies
 * closed_color, and enabling applies the stored textColor field again. Because the enabled
 * attribute is read after textColor is stored, a button disabled in XML starts in the closed
 * color.
 */
package com.zalterex.retailer.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import com.zalterex.retailer.R

class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val button: MaterialButton
    /**
     * Assigned only when attrs is non-null, and read only inside init.
     */
    private lateinit var typedArray: TypedArray

    // Configured text color, kept because the typed array is recycled after init; null if unset
    private var textColor: Int? = null

    /**
     * Stays null until setOnClickListener is called, so a click before then does nothing.
     */
    private var onClicked: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_primary_button, this, true)
        button = view.findViewById(R.id.mButton)

        attrs?.let {
            typedArray = context.obtainStyledAttributes(it, R.styleable.PrimaryButton, 0, 0)
            setText(typedArray.getString(R.styleable.PrimaryButton_android_text))
            setIcon(typedArray.getDrawable(R.styleable.PrimaryButton_icon))
            // Falls back to ICON_GRAVITY_TEXT_START when the attribute is missing.
            setIconGravity(
                typedArray.getInt(
                    R.styleable.PrimaryButton_iconGravity,
                    MaterialButton.ICON_GRAVITY_TEXT_START
                )
            )
            if (typedArray.hasValue(R.styleable.PrimaryButton_pb_backgroundColor))
                setBackgroundColor(typedArray.getColor(R.styleable.PrimaryButton_pb_backgroundColor, 0))
            if (typedArray.hasValue(R.styleable.PrimaryButton_pb_textColor))
                // Stored in the field, and not only applied, so that setEnabled(true) can restore
                // this color later.
                textColor = typedArray.getColor(R.styleable.PrimaryButton_pb_textColor, 0)
            textColor?.let { setTextColor(it) }
            if (typedArray.hasValue(R.styleable.PrimaryButton_pb_iconTint))
                setIconTint(typedArray.getColor(R.styleable.PrimaryButton_pb_iconTint, 0))
            // Defaults to true. It runs after the text color is applied, so a false value
            // overrides that color with closed_color.
            setEnabled(typedArray.getBoolean(R.styleable.PrimaryButton_pb_enabled, true))
            typedArray.recycle()
        }

        // Registered once; the lambda reads the onClicked field at click time, so later calls to
        // setOnClickListener take effect without touching the button.
        button.setOnClickListener {
            onClicked?.invoke()
        }
    }

    /**
     * Disabling switches the text to closed_color and enabling restores the configured color. If
     * no color was configured, the closed color stays after re-enabling.
     */
    override fun setEnabled(isEnabled: Boolean) {
        // Only the inner button is toggled; super.setEnabled is not called, so the frame's own
        // enabled flag does not change.
        button.isEnabled = isEnabled
        if (isEnabled) {
            textColor?.let { setTextColor(it) }
        } else {
            setTextColor(context.getColor(R.color.closed_color))
        }
    }
    fun setOnClickListener(onClicked: () -> Unit) {
        this.onClicked = onClicked
    }

    /**
     * Does not update the textColor field, so a later setEnabled(true) switches back to the color
     * from the attributes.
     */
    fun setTextColor(color: Int) {
        button.setTextColor(color)
    }

    fun setIconTint(color: Int) {
        // Wraps the single color in a ColorStateList, so the icon uses that color in every state.
        button.iconTint = ColorStateList.valueOf(color)
    }

    override fun setBackgroundColor(color: Int) {
        button.setBackgroundColor(color)
    }

    private fun setIconGravity(iconGravity: Int) {
        button.iconGravity = iconGravity
    }

    private fun setIcon(drawable: Drawable?) {
        button.icon = drawable
    }

    fun setText(text: String?) {
        button.text = text
    }
}
