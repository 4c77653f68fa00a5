/*
 * Message view style with a translucent black, rounded background; each override reads the
 * context's resources or display metrics, so values follow the device density.
 */
package ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import app.ext.ModifierExtensions
import app.resources.DimenIds
import app.ui.message.MessageViewFactory

/**
 * 半透明黑色圆角背景的按钮样式
 */
class ButtonStyle : MessageViewFactory() {
    override fun createBackground(context: Context): GradientDrawable {
        return GradientDrawable().apply {
            // ARGB literal with alpha 0x88 (136 of 255, about half opacity) over black; toInt is
            // needed because the literal exceeds Int's positive range.
            setColor(0x88000000.toInt())
            // Radius comes from a dimension resource, already in pixels.
            cornerRadius = context.resources.getDimension(DimenIds.button_circle_size)
        }
    }

    override fun paddingHorizontal(context: Context): Int {
        // Fractional pixels are truncated toward zero.
        return ModifierExtensions.dpToPx(context, context, 24).toInt()
    }

    override fun paddingVertical(context: Context): Int {
        return ModifierExtensions.dpToPx(context, context, 16).toInt()
    }

    override fun textSize(context: Context): Float {
        // Kept as a float, unlike the paddings, so no rounding occurs.
        return ModifierExtensions.dpToPx(context, context, 14)
    }
}
