/*
 * A function object whose invoke picks one of five actions by kind and casts target to the type
 * that action needs. Kind 0 asks an AppListActivity for its hint layout, and kind 3 builds a
 * LambdaGroup over a PlayerView. Any kind other than 0 to 3 takes the last branch. A target of the
 * wrong type throws ClassCastException.
 */
package app.list

import androidx.compose.animation.core.y0_2
import app.lambda.LambdaGroup
import com.peldavex.ai.app.AppListActivity
import com.peldavex.ai.widget.PlayerView

class LambdaDispatcher(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as AppListActivity).findHintLayout()
        1 -> {
            val holder = target as r0.c_2<Any?>
            val saver = holder.a
            val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
            saver.b(holder, value)
        }
        2 -> {
            val serializer = target as sj.e_2<*>
            val descriptor = uj.i_2.d(
                "kotlinx.serialization.Polymorphic",
                uj.c_2.a_2.a,
                emptyArray<uj.e_2>(),
                y0_2(serializer, 26)
            )
            val baseClass = serializer.a
            uj.b(descriptor, baseClass)
        }
        3 -> LambdaGroup(target as PlayerView, 20)
        else -> {
            val descriptor = target as wj.x0_2
            t3.b.A(descriptor, (descriptor.j as Lazy<Array<uj.e_2>>).value)
        }
    }
}
