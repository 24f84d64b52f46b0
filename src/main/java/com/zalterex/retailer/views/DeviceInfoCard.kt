/*
 * A vertical card shows a start icon, a title, a placeholder line and an optional end button. The
 * constructor fills all of these from XML attributes without checking attrs for null. Public
 * setters change the title, placeholder, icon and end button afterwards. The end button is hidden
 * unless dic_showEndIcon is true. Its tap is delivered through setOnEndIconClick.
 */
package com.zalterex.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.zalterex.retailer.R

class DeviceInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivIcon: ImageView
    private val tvTitle: TextView
    private val tvPlaceholder: TextView
    private val btnIcon: ImageView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_device_info_card, this, true)

        ivIcon = findViewById(R.id.ivIcon)
        tvTitle = findViewById(R.id.tvTitle)
        tvPlaceholder = findViewById(R.id.tvPlaceholder)
        btnIcon = findViewById(R.id.btnIcon)

        val styled = context.obtainStyledAttributes(
            attrs,
            R.styleable.DeviceInfoCard,
            0,
            0
        )
        ivIcon.setImageDrawable(styled.getDrawable(R.styleable.DeviceInfoCard_dic_iconSrc))
        // A missing title or placeholder attribute becomes empty text rather than null.
        tvTitle.text = styled.getString(R.styleable.DeviceInfoCard_dic_titleText) ?: ""
        tvPlaceholder.text = styled.getString(R.styleable.DeviceInfoCard_dic_placeholderText) ?: ""
        // Visibility and image are independent. Without dic_endIconSrc the button keeps the image
        // from the layout.
        btnIcon.visibility =
            if (styled.getBoolean(R.styleable.DeviceInfoCard_dic_showEndIcon, false)) View.VISIBLE
            else View.GONE
        styled.getDrawable(R.styleable.DeviceInfoCard_dic_endIconSrc)?.let {
            btnIcon.setImageDrawable(it)
        }
        styled.recycle()
    }

    /**
     * Reads the text currently shown, so it reflects later setTitle calls as well as the XML
     * value.
     */
    fun getTitle(): String = tvTitle.text.toString()

    fun setTitle(value: String?) {
        tvTitle.text = value
    }

    fun setPlaceholder(text: String) {
        tvPlaceholder.text = text
    }

    fun setIcon(@DrawableRes resId: Int) {
        ivIcon.setImageResource(resId)
    }

    fun showEndIcon(show: Boolean) {
        btnIcon.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Each call replaces the previous listener. The no-argument callback is wrapped so the clicked
     * view is dropped.
     */
    fun setOnEndIconClick(listener: () -> Unit) {
        btnIcon.setOnClickListener { listener() }
    }
}
