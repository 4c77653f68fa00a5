/*
 * Lets a lazy list lay out items beyond its visible bounds. w1 widens an interval of indices one
 * step at a time toward the requested side, handing each interval to p.a.b, and calls the block
 * after every step until it returns a non-null result. r2 turns a direction code into a side,
 * using the layout direction for codes 3 and 4. q2 says whether the interval can still grow that
 * way under orientation q. Measuring places the single child at its own measured size.
 */
package androidx.compose.foundation.lazy.layout

import fj.ValueCallback
import t1.ReadingDirection

class n_2 : androidx.compose.ui.i_2.c_2(), androidx.compose.ui.node.z_2, androidx.compose.ui.layout.j_2,
    androidx.compose.ui.layout.h {
    lateinit var o: o_2
    lateinit var p: k_2
    lateinit var q: androidx.compose.foundation.gestures.u0_2

    override fun e(
        measureScope: androidx.compose.ui.layout.x0_2,
        measurable: androidx.compose.ui.layout.u0_2,
        constraints: Long
    ): androidx.compose.ui.layout.w0_2 {
        val placeable = measurable.M(constraints)
        return androidx.compose.ui.layout.x0_2.h1(measureScope, placeable.a_5, placeable.b_3, h1_2(placeable, 1))
    }

    override fun s1(): n_2 = this

    /**
     * True means growing toward higher indices, since w1 then advances the end. Codes 3 and 4 flip
     * with the layout direction: code 3 is true only in Rtl, and code 4 only in Ltr.
     */
    fun r2(direction: Int): Boolean = when {
        direction == 1 -> false
        direction == 2 -> true
        direction == 5 -> false
        direction == 6 -> true
        direction == 3 -> when (androidx.compose.ui.node.k_2.f(this).B) {
            ReadingDirection.Ltr -> false
            ReadingDirection.Rtl -> true
        }
        direction == 4 -> when (androidx.compose.ui.node.k_2.f(this).B) {
            ReadingDirection.Ltr -> true
            ReadingDirection.Rtl -> false
        }
        else -> error("Lazy list does not support beyond bounds layout for the specified direction")
    }

    fun q2(
        interval: k_2.a_2,
        direction: Int
    ): Boolean {
        when {
            // Directions that do not fit orientation q stop growth at once. Codes 5 and 6 are
            // refused for a Horizontal list and codes 3 and 4 for a Vertical one, while 1 and 2
            // apply to either.
            direction == 5 || direction == 6 -> if (q == androidx.compose.foundation.gestures.u0_2.Horizontal) return false
            direction == 3 || direction == 4 -> if (q == androidx.compose.foundation.gestures.u0_2.Vertical) return false
            direction == 1 || direction == 2 -> Unit
            else -> {
                error("Lazy list does not support beyond bounds layout for the specified direction")
            }
        }

        return if (r2(direction)) {
            // Forward growth is allowed while the end is below o.b() - 1; for example, with o.b()
            // = 10 the end can reach 9 and no further. Backward growth stops at index 0.
            interval.b < o.b() - 1
        } else {
            interval.a > 0
        }
    }

    override fun <T> w1(
        direction: Int,
        block: ValueCallback<in androidx.compose.ui.layout.h.a_2, out T>
    ): T {
        // When o.b() is 0, o.e() is false or n is false, the block runs once with r, whose a()
        // always returns false.
        if (o.b() > 0 && o.e() && n) {
            val firstIndex = if (r2(direction)) {
                o.c()
            } else {
                o.f()
            }

            val firstInterval = k_2.a_2(firstIndex, firstIndex)
            p.a.b(firstInterval)
            var currentInterval = firstInterval

            // Steps are capped at twice o.d() but never more than o.b(). For example, o.d() = 3
            // and o.b() = 5 allow 5 steps.
            var itemCount = o.d() * 2
            val totalCount = o.b()
            if (itemCount > totalCount) {
                itemCount = totalCount
            }

            var result: Any? = null
            var index = 0
            // Widen the pinned interval one item at a time until the block produces a result.
            while (result == null && q2(currentInterval, direction) && index < itemCount) {
                var nextStart = currentInterval.a
                var nextEnd = currentInterval.b
                if (r2(direction)) {
                    nextEnd++
                } else {
                    nextStart--
                }

                val nextInterval = k_2.a_2(nextStart, nextEnd)
                // p.a.b receives the wider interval before p.a.n receives the one it replaces.
                p.a.b(nextInterval)
                p.a.n(currentInterval)
                currentInterval = nextInterval
                index++

                androidx.compose.ui.node.k_2.f(this).i()

                result = block.invoke(object : androidx.compose.ui.layout.h.a_2 {
                    // The scope given to the block checks, at the moment it is called, whether
                    // currentInterval can still grow in this direction.
                    override fun a(): Boolean = q2(currentInterval, direction)
                })
            }
            // The last interval goes to p.a.n even when a result was found, so every interval
            // handed to p.a.b is later handed to p.a.n.
            p.a.n(currentInterval)
            androidx.compose.ui.node.k_2.f(this).i()
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
        return block.invoke(r)
    }

    companion object {
        @JvmField
        val r: androidx.compose.ui.layout.h.a_2 = object : androidx.compose.ui.layout.h.a_2 {
            override fun a(): Boolean = false
        }
    }
}
