/*
 * Adapts a ScrollableNode's wheel-scroll-stopped handling to a two-argument function. invoke
 * unwraps the velocity and the continuation, then launches the work on the node's coroutine scope
 * instead of running it in place. Because of that, the call returns Unit at once, before the
 * scroll-stop handling finishes.
 */
package androidx.compose.foundation.gestures

import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class k1_2(target: Any?) :
    kotlin.jvm.internal.a_2(2, target, ScrollableNode::class.java, "onWheelScrollStopped", "onWheelScrollStopped-TH1AsA0(J)V", 4),
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke_sF_c_tU((p1 as t1.q_2).a, p2 as Continuation<Unit>)
    }

    fun invoke_sF_c_tU(velocity: Long, continuation: Continuation<Unit>): Any {
        val scrollableNode = this.receiver as ScrollableNode
        scrollableNode.a0.c().launch {
            scrollableNode.scrollingLogic.onScrollStopped(t1.q_2(velocity), true)
        }
        return Unit
    }
}
