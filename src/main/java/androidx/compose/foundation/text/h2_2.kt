/*
 * Implements a one-argument function object bound to one mutable state `b`, with mode `a` choosing
 * the action. Modes 0 and 2 ignore the argument and return a new object built around `b`. Every
 * other mode casts the argument to a mode-specific type, writes it to b.value and returns
 * kotlin.f0_2.a. An argument of the wrong type throws before `b` changes.
 */
package androidx.compose.foundation.text

import com.peldavex.ai.compose.feature.chat.model.EvidenceItem
import com.peldavex.ai.compose.feature.chat.view.component.ChatComponentItem
import com.peldavex.ai.http.api.CasePlayEvidenceListApi

class h2_2(
    @JvmField val b: androidx.compose.runtime.l1_2<Any?>,
    @JvmField val a: Int,
) : fj.l_2<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (a) {
            // i2_2 builds this mode in its press branch, passing the press interaction state as
            // `b`.
            0 -> j2_2(b, 0)
            1 -> {
                b.value = o as androidx.compose.ui.layout.a0_2
                kotlin.f0_2.a
            }
            2 -> androidx.compose.foundation.lazy.layout.w0_2(b, 1)
            3 -> {
                b.value = o as Boolean
                kotlin.f0_2.a
            }
            4 -> {
                b.value = o as String
                kotlin.f0_2.a
            }
            5 -> {
                b.value = o as CasePlayEvidenceListApi.Item
                kotlin.f0_2.a
            }
            6 -> {
                b.value = o as String
                kotlin.f0_2.a
            }
            7 -> {
                b.value = o as EvidenceItem
                kotlin.f0_2.a
            }
            8 -> {
                b.value = o as ChatComponentItem
                kotlin.f0_2.a
            }
            9 -> {
                b.value = o as String
                kotlin.f0_2.a
            }
            else -> {
                b.value = o as Boolean
                kotlin.f0_2.a
            }
        }
    }
}
