package androidx.compose.material.ripple

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils

import androidx.compose.ui.graphics.b0_2

/**
 * A View that hosts a ripple drawable. It takes up no space in layout.
 */
@SuppressLint("ViewConstructor")
class RippleHostView(context: Context) : View(context) {
    @JvmField var ripple: n_2? = null
    @JvmField var b: Boolean? = null
    @JvmField var c: Long? = null
    @JvmField var d: Runnable? = null
    @JvmField var e: (() -> Unit)? = null

    /**
     * Drops the invalidation callback, ends any pending reset and hides the ripple.
     */
    fun a() {
        // Cleared first so any invalidation raised while the ripple is hidden below no longer
        // reaches the previous callback.
        e = null
        val runnable = d
        if (runnable != null) {
            removeCallbacks(runnable)
            // A pending delayed reset is run now rather than dropped, so the ripple still returns
            // to the resting state. The runnable sets d back to null.
            d!!.run()
        } else {
            ripple?.state = g
        }
        val ripple = ripple ?: return
        ripple.setVisible(false, false)
        unscheduleDrawable(ripple)
    }

    /**
     * Updates radius, color and bounds of the ripple.
     *
     * @param radius ripple radius in pixels
     * @param size packed size of the area to cover
     * @param color packed color of the ripple
     */
    fun b(radius: Int, size: Long, color: Long) {
        val ripple = ripple ?: return

        // Only push a new radius when it changed
        val currentRadius = ripple.c
        if (currentRadius == null || currentRadius != radius) {
            ripple.c = radius
            ripple.setRadius(radius)
        }

        // Below API 28 the alpha is doubled, 0.1 becomes 0.2. coerceAtMost keeps it at or below 1.
        val rippleAlpha = if (Build.VERSION.SDK_INT < 28) {
            0.1f * 2
        } else {
            0.1f
        }.coerceAtMost(1f)
        val rippleColor = b0_2.c(rippleAlpha, color)
        val currentColor = ripple.b
        // setColor is only called when the packed color differs from the cached one.
        if (currentColor == null || !b0_2.d(currentColor.a, rippleColor)) {
            ripple.b = b0_2(rippleColor)
            ripple.setColor(ColorStateList.valueOf(ai.a_2.D0(rippleColor)))
        }

        val bounds = Rect(0, 0, hj.a_2.b(u0.e_2.d(size)), hj.a_2.b(u0.e_2.b(size)))

        // The view edges are set here by hand because onLayout does nothing. The view then covers
        // the same area as the drawable bounds.
        left = bounds.left
        top = bounds.top
        right = bounds.right
        bottom = bounds.bottom
        ripple.setBounds(bounds)
    }

    /**
     * Sets the current state of the ripple.
     *
     * @param state whether the pressed state of the ripple is active
     */
    fun c(state: Boolean) {
        val newState: IntArray
        val currentTimeMillis = AnimationUtils.currentAnimationTimeMillis()
        val runnable = d
        // A still-pending delayed reset runs before the new state is applied, so state changes
        // take effect in call order.
        if (runnable != null) {
            removeCallbacks(runnable)
            runnable.run()
        }
        // A release that follows the previous change within 5ms is delayed by 50ms,
        // so the press is still shown before the ripple resets.
        val delta = currentTimeMillis - (c ?: 0L)
        if (state || delta >= 5) {
            newState = if (state) {
                f
            } else {
                g
            }
            ripple?.state = newState
        } else {
            postDelayed(
                Runnable {
                    ripple?.state = g
                    d = null
                }.also { d = it },
                50
            )
        }
        // Recorded on every call, including releases whose reset was deferred.
        c = currentTimeMillis
    }

    override fun draw(canvas: Canvas) {
        // A draw while detached hides the ripple instead of painting it.
        if (!isAttachedToWindow) {
            a()
        } else {
            super.draw(canvas)
        }
    }

    /**
     * The drawable is not invalidated through super. Redraws only reach e, and they are dropped
     * while e is null.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        e?.invoke()
    }

    /**
     * The ripple state is set only by a() and c(), never from the view's own drawable state.
     */
    @SuppressLint("MissingSuperCall")
    override fun refreshDrawableState() {
        // Intentionally a no-op.
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The host view does not take part in layout
        setMeasuredDimension(0, 0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The host view does not take part in layout
    }

    companion object {
        /*
         * Used to specify the pressed state
         */
        @JvmField
        val f: IntArray = intArrayOf(
            android.R.attr.state_pressed,
            android.R.attr.state_enabled
        )

        /*
         * Used to specify the resting state
         */
        @JvmField
        val g: IntArray = intArrayOf()
    }
}
