/*
 * Property reference whose getter reads the value of its receiver, which must be an i3_2.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.i3_2

class t_2(o: Any?) : kotlin.jvm.internal.y_2(
    o,
    i3_2::class.java,
    "value",
    "getValue()Ljava/lang/Object;",
    0
) {
    override fun get(): Any? {
        return (receiver as i3_2<*>).value
    }
}
