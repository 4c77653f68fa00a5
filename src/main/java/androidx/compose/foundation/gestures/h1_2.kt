/*
 * Holds top-level scrolling helpers. Some are constant objects whose methods return the input
 * unchanged or a fixed 1.0. Another is a suspend extension that animates a scroll by an offset,
 * and the last is a factory that builds the scroll element from four settings.
 */
@file:JvmName("h1_2")

package androidx.compose.foundation.gestures

import androidx.compose.animation.core.animate
import androidx.compose.foundation.f1_2
import androidx.compose.foundation.text.m2_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.k_2
import kotlin.jvm.internal.Ref
import lambdas.ScrollLambda

val scrollLambda = ScrollLambda(7)

val identityScale: c1_2 = object : c1_2 {
    override fun f(f: Float): Float = f
}

val defaultMotionDurationScale: k_2 = object : k_2 {
    override fun V(): Float = 1.0f
}

val unitScaleFactors: t1.c_2 = object : t1.c_2 {
    override fun b1(): Float = 1.0f

    override fun c(): Float = 1.0f
}

suspend fun ScrollingLogic.semanticsScrollBy(offset: Long): u0.b {
    // Shared float holder that the per-frame callback adds consumed amounts to. After the
    // animation ends it holds the total consumed, which is then turned into the returned value.
    val previousValue = Ref.FloatRef()
    f(f1_2.Default) {
        val onFrame = i1_2(previousValue, this@semanticsScrollBy, this, 0)
        animate(0f, this@semanticsScrollBy.g(offset)) { value, velocity -> onFrame(value, velocity) }
    }
    return u0.b(h(previousValue.element))
}

fun createScrollable(
    state: m2_2,
    orientation: u0_2,
    enabled: Boolean,
    reverseDirection: Boolean
): Modifier {
    return g1_2(
        state = state,
        orientation = orientation,
        enabled = enabled,
        reverseDirection = reverseDirection
    )
}
