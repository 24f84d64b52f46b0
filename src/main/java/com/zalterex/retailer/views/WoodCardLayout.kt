/*
 * A FrameLayout that inflates view_wood_card into itself and sends children added later into the
 * inflated contentContainer. Each measure pass picks between forcing an exact width and letting
 * the container wrap its content, based on the container's children's layout params. Two
 * composable helpers draw a blurred, offset shadow in a chosen colour behind a rounded-corner Box.
 * Nothing in the View code calls them.
 */
package com.zalterex.retailer.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalterex.retailer.R

class WoodCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init from the inflated layout. It receives every child passed through addView,
     * and onMeasure rewrites its width param on each pass.
     */
    private val contentContainer: FrameLayout

    @Composable
    fun GlowImage(@DrawableRes imageRes: Int, color: Color) {
        // An 80dp glowing box holding an 18dp image, so the shadow drawing has room around the
        // icon.
        GlowingCard(
            glowColor = color,
            modifier = Modifier.size(80.dp) // Adjust card size
        ) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.size(18.dp) // Fit inside Box
            )
        }
    }

    @Composable
    fun GlowingCard(
        glowColor: Color, // Glow color
        modifier: Modifier = Modifier,
        fillColor: Color = Color.Transparent, // Fill color
        cornerRadius: Dp = 100.dp, // Rounded corners
        blurRadius: Dp = 100.dp, // Glow blur radius
        offsetX: Dp = 10.dp, // Horizontal offset
        offsetY: Dp = 10.dp, // Vertical offset
        content: @Composable BoxScope.() -> Unit // Box content (e.g., image)
    ) {
        // The draw lambda is remembered with all six drawing inputs as keys, so it is rebuilt only
        // when one of them changes. toPx and size are read inside the lambda at draw time, so they
        // reflect the current density and Box size.
        val drawBehind: DrawScope.() -> Unit =
            remember(glowColor, fillColor, cornerRadius, blurRadius, offsetX, offsetY) {
                {
                    val width = size.width
                    val height = size.height
                    val paint = Paint().apply {
                        color = fillColor.toArgb()
                        isAntiAlias = true
                        // The shadow uses glowColor with its alpha forced to 1. blurRadius and the
                        // offsets are converted from dp to pixels for the native Paint.
                        setShadowLayer(
                            blurRadius.toPx(),
                            offsetX.toPx(),
                            offsetY.toPx(),
                            glowColor.copy(alpha = 1f).toArgb() // Full opacity
                        )
                    }
                    // The rectangle starts 10 raw pixels in from the top-left and ends at the
                    // Box's full size. It is therefore 10px narrower and shorter than the Box,
                    // regardless of density.
                    drawContext.canvas.nativeCanvas.drawRoundRect(
                        0f + 10, // Adjust for offset
                        0f + 10,
                        width,
                        height,
                        cornerRadius.toPx(),
                        cornerRadius.toPx(),
                        paint
                    )
                }
            }

        Box(
            modifier = modifier
                .drawBehind(drawBehind),
            content = content
        )
    }

    init {
        // Must run before findViewById, because contentContainer exists only once the layout is
        // inflated.
        LayoutInflater.from(context).inflate(R.layout.view_wood_card, this, true)
        contentContainer = findViewById(R.id.contentContainer)
    }

    /**
     * A child goes to super only if it is the container itself or already has the container as its
     * parent. Every other child is moved into the container with its params, and the requested
     * index is ignored.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Add child to the content container instead of the root FrameLayout
        if (child != contentContainer && child?.parent != contentContainer) {
            contentContainer.addView(child, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Example: an AT_MOST width of 1080 with a weighted child becomes an EXACTLY 1080 spec.
     * Without such a child, the spec passes through unchanged and the container wraps.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // An exact width is always used; otherwise check if children depend on it for sizing
        var needsScreenWidth = widthMode == MeasureSpec.EXACTLY
        if (widthMode != MeasureSpec.EXACTLY) {
            // Look for children that use fractions of parent width
            for (i in 0 until contentContainer.childCount) {
                val child = contentContainer.getChildAt(i)
                val params = child.layoutParams
                // The width == 0 test applies to any params type, not only LinearLayout ones.
                if ((params is LinearLayout.LayoutParams && params.weight > 0) ||
                    params.width == 0) {
                    needsScreenWidth = true
                    break
                }
            }
        }

        // Apply screen width if needed
        if (needsScreenWidth) {
            // Set content container to full width for proper fraction calculation
            contentContainer.layoutParams.width = LayoutParams.MATCH_PARENT
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        } else {
            // Wrap content width for auto-sizing
            contentContainer.layoutParams.width = LayoutParams.WRAP_CONTENT
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
