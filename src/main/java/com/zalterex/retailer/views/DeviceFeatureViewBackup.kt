/*
 * A compound view shows a label with optional start and end icons, plus two tappable "on" and
 * "off" cards that forward taps to callbacks kept in fields. When XML attributes are present, the
 * constructor reads them in a fixed order: label, icons, the switch texts, then switch visibility.
 * Each card's visibility defaults from its own text. The click listeners are attached once in init
 * and read the callback fields only at tap time, so callbacks set after construction still take
 * effect. setOnClickListener is overridden so general taps come only from the inner main layout.
 */
package com.zalterex.retailer.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.zalterex.retailer.R
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.visible

class DeviceFeatureViewBackup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val tvSwitchOn: TextView
    private val tvSwitchOff: TextView
    private val cvSwitchOn: MaterialCardView
    private val cvSwitchOff: MaterialCardView
    private val llMain: LinearLayout

    private var onSwitchOnClicked: (() -> Unit)? = null
    private var onSwitchOffClicked: (() -> Unit)? = null
    /**
     * Filled by the overridden setOnClickListener and read by llMain's listener on each tap.
     */
    private var onClicked: OnClickListener? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_device_feature_backup, this, true)
        textView = view.findViewById(R.id.textView)
        tvSwitchOn = view.findViewById(R.id.tvSwitchOn)
        tvSwitchOff = view.findViewById(R.id.tvSwitchOff)
        cvSwitchOn = view.findViewById(R.id.cvSwitchOn)
        cvSwitchOff = view.findViewById(R.id.cvSwitchOff)
        llMain = view.findViewById(R.id.llMain)

        // attrs is null when the view is built from code, and then every child keeps its layout
        // defaults.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceFeatureViewBackup, 0, 0)
            val text = typedArray.getString(R.styleable.DeviceFeatureViewBackup_dfv_text)
            setText(text)
            setIcons(
                typedArray.getDrawable(R.styleable.DeviceFeatureViewBackup_dfv_iconStart),
                typedArray.getDrawable(R.styleable.DeviceFeatureViewBackup_dfv_iconEnd),
            )
            // Both switch texts are read before visibility because the show defaults depend on
            // them. For example, dfv_switch_on_text "Enable" with no dfv_show_on_switch shows the
            // card. Missing or blank text hides it unless the attribute is explicitly true.
            val switchOnText =
                typedArray.getString(R.styleable.DeviceFeatureViewBackup_dfv_switch_on_text)
            val switchOffText =
                typedArray.getString(R.styleable.DeviceFeatureViewBackup_dfv_switch_off_text)
            setSwitchOnText(switchOnText)
            setSwitchOffText(switchOffText)
            showOnSwitch(
                typedArray.getBoolean(
                    R.styleable.DeviceFeatureViewBackup_dfv_show_on_switch,
                    !switchOnText.isNullOrBlank()
                )
            )
            showOffSwitch(
                typedArray.getBoolean(
                    R.styleable.DeviceFeatureViewBackup_dfv_show_off_switch,
                    !switchOffText.isNullOrBlank()
                )
            )
            // Recycled only after the last read, since the typed array must not be used once
            // recycled.
            typedArray.recycle()
        }
        // The callback is looked up at tap time, so a tap before any callback is set does nothing.
        cvSwitchOn.setOnClickListener {
            onSwitchOnClicked?.invoke()
        }

        cvSwitchOff.setOnClickListener {
            onSwitchOffClicked?.invoke()
        }

        llMain.setOnClickListener {
            onClicked?.onClick(it)
        }

    }

    fun setOnSwitchOnClickListener(callback: () -> Unit) {
        onSwitchOnClicked = callback
    }

    fun setOnSwitchOffClickListener(callback: () -> Unit) {
        onSwitchOffClicked = callback
    }

    /**
     * super is not called, so the frame itself gets no listener. Passing null clears the callback.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClicked = l
    }

    fun showOffSwitch(show: Boolean) {
        if (show) cvSwitchOff.visible() else cvSwitchOff.gone()
    }

    fun showOnSwitch(show: Boolean) {
        if (show) cvSwitchOn.visible() else cvSwitchOn.gone()
    }

    fun setSwitchOffText(text: String?) {
        tvSwitchOff.text = text
    }

    fun setSwitchOnText(text: String?) {
        tvSwitchOn.text = text
    }


    /**
     * Sets the start and end drawables at their intrinsic size and clears top and bottom. Because
     * it is private, icons come only from XML.
     */
    private fun setIcons(startDrawable: Drawable?, endDrawable: Drawable?) {
        textView.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null)
    }

    fun setText(text: String?) {
        textView.text = text
    }

}
