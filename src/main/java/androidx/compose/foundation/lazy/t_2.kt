package androidx.compose.foundation.lazy

import androidx.compose.runtime.i3_2

/** Property reference to the value of an [i3_2]. */
class t_2(receiver: Any?) :
    kotlin.jvm.internal.y_2(receiver, i3_2::class.java, "value", "getValue()Ljava/lang/Object;", 0) {
    override fun get(): Any? {
        // The receiver must be an i3_2, or the cast throws.
        return (this.receiver as i3_2<*>).value
    }
}
