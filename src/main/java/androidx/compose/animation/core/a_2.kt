/*
 * Handles one call from an Animatable's animation scope h. After SuspendAnimationKt.j(scope, a.c),
 * the scope's value goes through Animatable.a. Only a changed result is written to a.c.b and b.b,
 * ends the scope through a() and sets the shared flag d, while c runs either way.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.c3_2
import kotlin.jvm.internal.Ref

class a_2(
  @JvmField val a: Animatable<*, *>,
  @JvmField val b: k_2,
  @JvmField val c: Function1<Any?, Any?>?,
  @JvmField val d: Ref.BooleanRef
) : Function1<Any?, Any?> {
    override fun invoke(args0: Any?): Any? {
        val animationScope = args0 as h
        val animatable = a
        SuspendAnimationKt.j(animationScope, animatable.c)
        val valueState: c3_2 = animationScope.e
        val newValue = Animatable.a(animatable, valueState.getValue())
        val anim = newValue == valueState.getValue()
        val onEnd = c
        if (!anim) {
            // value left the bounds: store the clamped value and stop the animation
            animatable.c.b.setValue(newValue)
            b.b.setValue(newValue)
            if (onEnd != null) onEnd.invoke(animatable)
            animationScope.a()
            d.element = true
        } else {
            onEnd?.invoke(animatable)
        }
        return Unit
    }
}
