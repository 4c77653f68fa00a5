/*
 * A zero-argument function whose result is chosen by a. Some cases build fresh state objects or
 * return constants, several return Unit and do nothing, and the rest navigate through Navigator
 * when invoked. The d0_2 constructor ignores its argument and selects case 3, which always throws
 * NullPointerException.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.q3_2
import androidx.compose.material3.y4_2
import androidx.compose.runtime.e3_2
import com.peldavex.ai.compose.core.navigation.NavigationAction
import com.peldavex.ai.compose.core.navigation.Navigator
import com.peldavex.ai.compose.core.navigation.WebRoute
import entry.EntryRoute
import indexed.IndexedRoute
import paged.PagedRoute
import single.SingleRoute

class o1_2(@JvmField val a: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (a) {
            0 -> {
                val state = androidx.compose.runtime.snapshots.w_2(q1_2(0))
                state.e()
                return state
            }

            1 -> {
                // The value read here is discarded; this case always yields true.
                androidx.compose.foundation.gestures.c0_2.a_5
                return true
            }

            2 -> return LazyGridState(0, 0)
            3 -> throw NullPointerException()
            4 -> return androidx.compose.foundation.text.selection.m1_2.b
            5 -> {
                androidx.compose.material3.v_2.a
                return DefaultSingleRowTopAppBarOverride.a_5
            }

            6 -> return q3_2.a_2.a
            7 -> return y4_2(null, null, null, null, 31)
            // Cases 8, 9, 14, 15, 18, 24 and 25 do nothing and return Unit.
            8 -> return Unit
            9 -> return Unit
            10 -> {
                Navigator.navigate(PagedRoute(1, true))
                return Unit
            }

            11 -> {
                // Emits a Navigate action with false directly on the action stream, instead of
                // going through navigate.
                val route = EntryRoute
                Navigator.actions().tryEmit(NavigationAction.Navigate(route, false))
                return Unit
            }

            12 -> return 3
            13 -> {
                Navigator.navigateBack()
                return Unit
            }

            14 -> return Unit
            15 -> return Unit
            // Cases 16 and 22 both return a new s1_2(0) on each call.
            16 -> return androidx.compose.runtime.s1_2(0)
            17 -> return e3_2.g(false)
            18 -> return Unit
            19 -> {
                // Opens a web route with a fixed title. Its address is a fixed base run through i0
                // and k0, with the user protocol page path appended.
                Navigator.navigate(
                    WebRoute(
                        "\u7528\u6237\u534f\u8bae",
                        kotlin.text.p_2.k0(kotlin.text.p_2.i0("https://app.example/").toString(), '/') +
                            "/user_protocol.html"
                    )
                )
                return Unit
            }

            20 -> {
                // Same as the previous case, but with another fixed title and the privacy protocol
                // page path.
                Navigator.navigate(
                    WebRoute(
                        "\u9690\u79c1\u653f\u7b56",
                        kotlin.text.p_2.k0(kotlin.text.p_2.i0("https://app.example/").toString(), '/') +
                            "/privacy_protocol.html"
                    )
                )
                return Unit
            }

            21 -> {
                Navigator.navigateBack()
                return Unit
            }

            22 -> return androidx.compose.runtime.s1_2(0)
            23 -> {
                Navigator.navigateBack()
                return Unit
            }

            24 -> return Unit
            25 -> return Unit
            26 -> {
                Navigator.navigateBack()
                return Unit
            }

            27 -> {
                Navigator.navigate(IndexedRoute(0))
                return Unit
            }

            28 -> {
                Navigator.navigate(SingleRoute)
                return Unit
            }

            else -> {
                // Any a above 28 also navigates back, like cases 13, 21, 23 and 26.
                Navigator.navigateBack()
                return Unit
            }
        }
    }

    /**
     * The state argument is not kept; a is 3, so invoking this instance always throws.
     */
    constructor(state: androidx.compose.foundation.text.input.internal.d0_2) : this(3)
}
