/*
 * Inflates layout_device_feature through view binding and, when the view comes from XML, applies
 * the DeviceFeatureView attributes once in init. binding is public, so callers change the inner
 * text, background layout and switch directly after construction.
 */
package com.zalterex.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalterex.retailer.R
import com.zalterex.retailer.databinding.LayoutDeviceFeatureBinding
import com.zalterex.retailer.utils.gone

/**
 * A feature row (text, optional icons, a switch) on layout_device_feature, styled by the
 * DeviceFeatureView styleable.
 */
class DeviceFeatureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = LayoutDeviceFeatureBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A view built in code skips this block and keeps the layout's own text, icons, background
        // and switch.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceFeatureView, 0, 0)
            binding.textView.text = typedArray.getString(R.styleable.DeviceFeatureView_fv_text)
            binding.textView.setCompoundDrawablesWithIntrinsicBounds(
                typedArray.getDrawable(R.styleable.DeviceFeatureView_fv_iconStart), null,
                typedArray.getDrawable(R.styleable.DeviceFeatureView_fv_iconEnd), null
            )
            // hasValue guards the 0 fallback, so an unset color keeps the layout's background
            // instead of painting it transparent.
            if (typedArray.hasValue(R.styleable.DeviceFeatureView_fv_backgroundColor)) {
                binding.llBackLayout.setBackgroundColor(
                    typedArray.getColor(R.styleable.DeviceFeatureView_fv_backgroundColor, 0)
                )
            }
            // The switch stays visible unless fv_showSwitch is explicitly false.
            if (!typedArray.getBoolean(R.styleable.DeviceFeatureView_fv_showSwitch, true)) {
                binding.mSwitch.gone()
            }
            typedArray.recycle()
        }
    }
}
