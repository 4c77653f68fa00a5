/*
 * Runs one of four actions chosen by tag a on the captured values b and c when a() is called. Tag
 * 0 passes an animation state to the transition's a.n, tag 1 removes an animation from
 * transition.i, and tag 2 passes c to the k1_2's c.k. Any other tag detaches a navigator.
 */
package androidx.compose.animation.core

import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.AppNavigatorHolder
import com.peldavex.ai.compose.core.navigation.NavigationController

class m0_2(
    @JvmField
    val b: Any?,
    @JvmField
    val a: Int,
    @JvmField
    val c: Any?,
) : androidx.compose.runtime.l0_2 {

    @Suppress("UNCHECKED_CAST")
    override fun a() {
        when (a) {
            0 -> {
                val transition = b as InfiniteTransition
                val animationState = c as InfiniteTransition.a_2<*, *>
                transition.a.n(animationState)
            }
            1 -> {
                val transition = b as Transition<Any?>
                val animation = c as Transition<Any?>.d_2<*, *>
                transition.i.remove(animation)
            }
            2 -> {
                (b as androidx.compose.foundation.lazy.layout.k1_2).c.k(c)
            }
            else -> {
                val navigator = b as AppNavigator
                // Each reference is cleared only if it still points to these objects, so a newer
                // navigator or controller stays in place. The controller check runs under
                // navigator.lock.
                if (AppNavigatorHolder.current === navigator) {
                    AppNavigatorHolder.current = null
                }
                val controller = c as NavigationController
                synchronized(navigator.lock) {
                    if (navigator.navigationController === controller) {
                        navigator.navigationController = null
                    }
                }
            }
        }
    }
}
