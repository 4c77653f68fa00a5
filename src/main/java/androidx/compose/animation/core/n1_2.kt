/*
 * Packs four unrelated callbacks into one function object, with the mode chosen by a. They are a
 * per-frame driver for a Transition, a builder of v_2 values, a clamped offset update on an i1_2
 * state, and a graphics-layer block that applies scale and alpha. b is a float parameter, and c is
 * the captured object that each mode casts to its own type.
 */
package androidx.compose.animation.core

import com.peldavex.ai.compose.feature.case_.view.component.ScaleAlphaAnims
import kotlin.math.roundToLong

class n1_2(
    @JvmField val b: Float,
    @JvmField val a: Int,
    @JvmField val c: Any?
) : (Any?) -> Any? {
    /**
     * Selects mode 2, with b as the limit.
     */
    constructor(b: Float, c: androidx.compose.runtime.i1_2) : this(b, 2, c)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(input: Any?): Any? {
        when (a) {
            0 -> {
                val transition = c as Transition<*>
                val frameTimeNanos = input as Long
                val seeking = transition.i()
                val startTime = transition.g
                if (!seeking) {
                    // Long.MIN_VALUE marks an unset start, so the first frame seen becomes time
                    // zero.
                    if (startTime.b() == Long.MIN_VALUE) {
                        startTime.N(frameTimeNanos)
                        transition.a.a.value = true
                    }
                    var playTimeNanos = frameTimeNanos - startTime.b()
                    val scale = b
                    if (scale != 0.0f) {
                        // Dividing by b stretches time: 32 ms elapsed with b 2 gives 16 ms,
                        // rounded to the nearest value.
                        playTimeNanos = (playTimeNanos.toDouble() / scale).roundToLong()
                    }
                    transition.p(playTimeNanos)
                    transition.j(playTimeNanos, scale == 0.0f)
                }
                return Unit
            }

            1 -> {
                val transform = c as (androidx.compose.animation.h) -> Any?
                val scope = input as androidx.compose.animation.h
                // transform is called once for each field read from its result.
                return androidx.compose.animation.v_2(
                    (transform(scope) as androidx.compose.animation.v_2).a,
                    (transform(scope) as androidx.compose.animation.v_2).b,
                    b,
                    null
                )
            }

            2 -> {
                val state = c as androidx.compose.runtime.i1_2
                val amount = input as Float
                val limit = b
                // A limit of zero or less leaves the state untouched. Otherwise the value stays
                // within -limit..0; for example, limit 100, value -90 and amount -20 give -100.
                if (limit > 0.0f) {
                    state.h((state.q() + amount).coerceIn(-limit, 0.0f))
                }
                return Unit
            }

            else -> {
                val anims = c as ScaleAlphaAnims
                val layer = input as androidx.compose.ui.graphics.o0_2
                // A and o both receive the same current scale value.
                layer.A((anims.scaleAnim.d() as Number).toFloat())
                layer.o((anims.scaleAnim.d() as Number).toFloat())
                layer.u((anims.alphaAnim.d() as Number).toFloat())
                layer.k(b)
                return Unit
            }
        }
    }
}
