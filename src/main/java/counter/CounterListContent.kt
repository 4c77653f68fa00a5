/*
 * Passes the LazyListScope argument, the key "counter" and a wrapped CounterItemContent with
 * variant 0 for initialCount to LazyListScope.c.
 */
package counter

import androidx.compose.foundation.lazy.LazyListScope
import fj.l_2
import o0.e_2

class CounterListContent(val initialCount: Int) : l_2 {
    override fun invoke(o: Any?): Any? {
        val scope = o as LazyListScope
        val itemContent = CounterItemContent(initialCount, 0)
        LazyListScope.c(scope, "counter", e_2(itemContent, true, -1243831012), 2)
        return Unit
    }
}
