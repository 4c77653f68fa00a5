/*
 * Extends TextPaint with cached copies of the last applied Compose styling values, so each setter
 * returns early when given the value it already holds and only touches the platform paint on a
 * change. A wrapper paint is created lazily around this object and reused for settings the plain
 * TextPaint API is not used for. A solid color and a shader brush exclude each other: applying a
 * color clears the brush, shader size and shader, and applying a shader brush clears the cached
 * color, so a following color call is never skipped as unchanged.
 */
package app.form

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.h0_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.graphics.f1_2
import androidx.compose.ui.graphics.j1_2
import androidx.compose.ui.graphics.w_2

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    @JvmField var composePaint: androidx.compose.ui.graphics.i_2? = null
    @JvmField var textDecoration: s1.i_2? = null
    @JvmField var blendMode: Int = 0
    @JvmField var shadow: f1_2? = null
    @JvmField var color: b0_2? = null
    @JvmField var brush: w_2? = null
    @JvmField var shaderState: h0_2<*>? = null
    @JvmField var shaderSize: u0.e_2? = null
    @JvmField var drawStyle: a3.f_2? = null

    fun getNativePaint(): androidx.compose.ui.graphics.i_2 {
        // The wrapper is built once around this paint and cached, so every later call returns the
        // same instance.
        return composePaint
            ?: androidx.compose.ui.graphics.i_2(this).also { composePaint = it }
    }

    fun setBlendMode(blendMode: Int) {
        // blendMode starts at 0, so a first call with 0 changes nothing.
        if (blendMode == this.blendMode) return
        getNativePaint().h(blendMode)
        this.blendMode = blendMode
    }

    fun setBrush(brush: w_2?, size: Long, alpha: Float) {
        // A null brush clears every piece of shader state, including the shader on the platform
        // paint.
        if (brush == null) {
            shaderState = null
            this.brush = null
            shaderSize = null
            shader = null
            return
        }
        when (brush) {
            is j1_2 -> setComposeColor(lh.b.o(alpha, brush.a))
            is e1_2 -> {
                // The shader is rebuilt only when the brush or the size differs from the cached
                // ones; otherwise the existing shaderState is reapplied.
                if (this.brush != brush || shaderSize?.let { u0.e_2.a(it.a, size) } != true) {
                    // 9205357640488583168L packs (NaN, NaN): no size given
                    if (size != 9205357640488583168L) {
                        this.brush = brush
                        this.shaderSize = u0.e_2(size)

                        shaderState = e3_2.d(Function2Holder(brush, size))
                    }
                }
                getNativePaint().m(shaderState?.getValue() as Shader?)
                // Clearing color makes the next setComposeColor apply its value even if it equals
                // the old one.
                color = null
                TextPaintAlpha.setAlpha(this, alpha)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setComposeColor(color: Long) {
        if (this.color == null || !b0_2.d(this.color!!.a, color)) {
            // The value 16L is never stored or applied, so it leaves the current color and brush
            // in place.
            if (color != 16L) {
                this.color = b0_2(color)
                setColor(ai.a_2.D0(color))
                shaderState = null
                brush = null
                shaderSize = null
                shader = null
            }
        }
    }

    fun setDrawStyle(drawStyle: a3.f_2?) {
        if (drawStyle == null) return
        if (this.drawStyle == drawStyle) return
        this.drawStyle = drawStyle
        when (drawStyle) {
            // Only the fill style sets Paint.Style directly; a g_2 style passes its five fields to
            // the wrapper paint.
            androidx.compose.ui.graphics.drawscope.f_2.c -> {
                style = Paint.Style.FILL
            }

            is androidx.compose.ui.graphics.drawscope.g_2 -> {
                getNativePaint().r(1)
                getNativePaint().q(drawStyle.c)
                getNativePaint().p(drawStyle.d)
                getNativePaint().o(drawStyle.f)
                getNativePaint().n(drawStyle.e)
                getNativePaint().l(drawStyle.g)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }


    fun setShadow(shadow: f1_2?) {
        if (shadow == null) return
        if (this.shadow == shadow) return
        this.shadow = shadow
        // The shadow is cached before this test, so passing f1_2.d again is skipped by the
        // equality check above.
        if (shadow == f1_2.d) {
            clearShadowLayer()
            return
        }
        // Android's setShadowLayer removes the shadow when the radius is zero, which is why the
        // radius is replaced; the offsets come from b_3 with the high 32 bits as x and the low as
        // y, the layout packFloats builds.
        setShadowLayer(
            // A zero radius is replaced by the smallest positive float.
            shadow.c.takeIf { it != 0f } ?: Float.MIN_VALUE,
            java.lang.Float.intBitsToFloat(this.shadow!!.b_3.shr(32).toInt()),
            java.lang.Float.intBitsToFloat(this.shadow!!.b_3.and(0xffffffffL).toInt()),
            ai.a_2.D0(
                this.shadow!!.a
            )
        )
    }

    fun setTextDecoration(textDecoration: s1.i_2?) {
        if (textDecoration == null) return
        if (this.textDecoration == textDecoration) return

        this.textDecoration = textDecoration
        // Bit 1 of a means underline and bit 2 strike-through; OR-ing leaves a unchanged only when
        // the bit is already set, so a = 3 turns on both.
        isUnderlineText =
            textDecoration.a or 1 == textDecoration.a
        isStrikeThruText =
            textDecoration.a or 2 == textDecoration.a
    }

}
