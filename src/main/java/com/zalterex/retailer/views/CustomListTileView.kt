/*
 * Builds a list row by inflating custom_list_tile into this frame, binding its views and applying
 * the CustomListTileView attributes once in init. Toggle mode is decided there and cannot change
 * later. Afterwards, callers change texts through setTitle and setSubtitle and read or set the
 * switch state.
 */
package com.zalterex.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.materialswitch.MaterialSwitch
import com.zalterex.retailer.R

/**
 * A settings-style row: icon, title, subtitle, and either a switch (isToggle) or a trailing arrow.
 * A tap anywhere on a toggle row flips its switch.
 */
class CustomListTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivIcon: ImageView
    private val tvTitle: TextView
    private val tvSubtitle: TextView
    private val mSwitch: MaterialSwitch
    private val ivTrailing: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_list_tile, this, true)
        ivIcon = findViewById(R.id.icon)
        tvTitle = findViewById(R.id.title)
        tvSubtitle = findViewById(R.id.subtitle)
        mSwitch = findViewById(R.id.mSwitch)
        ivTrailing = findViewById(R.id.ivTrailing)

        // With attrs null (built in code), every attribute falls back to the default given below:
        // no icon, null texts and not a toggle.
        val styled = context.obtainStyledAttributes(attrs, R.styleable.CustomListTileView, 0, 0)
        val icon = styled.getDrawable(R.styleable.CustomListTileView_iconSrc)
        ivIcon.setImageDrawable(icon)
        // A missing icon hides the image view, so no empty slot is left at the start of the row.
        ivIcon.isVisible = icon != null
        setTitle(styled.getString(R.styleable.CustomListTileView_titleText))
        setSubtitle(styled.getString(R.styleable.CustomListTileView_subtitleText))
        val isToggle = styled.getBoolean(R.styleable.CustomListTileView_isToggle, false)
        styled.recycle()

        mSwitch.isVisible = isToggle
        ivTrailing.isVisible = !isToggle
        // The click is set on the first child that the inflate above added, not on this frame.
        if (isToggle) getChildAt(0).setOnClickListener { mSwitch.toggle() }
    }

    fun setTitle(text: String?) {
        tvTitle.text = text
    }

    fun setSubtitle(text: String?) {
        tvSubtitle.text = text
        // Null, empty or blank text, such as "  ", hides the subtitle line entirely.
        tvSubtitle.isVisible = !text.isNullOrBlank()
    }

    fun isChecked(): Boolean = mSwitch.isChecked

    fun setChecked(checked: Boolean) {
        mSwitch.isChecked = checked
    }
}
