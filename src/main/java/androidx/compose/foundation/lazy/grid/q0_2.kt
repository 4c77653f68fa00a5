/*
 * Schedules a prefetch for every item in one grid line and returns the handles for those requests.
 * It reads the item provider without changing the caller's snapshot state. It then asks the
 * provider for the spans of the given line and sends each span's item index and constraints to the
 * prefetch state. All callbacks built for one line share a single line counter that starts at 1.
 */
package androidx.compose.foundation.lazy.grid

import kotlin.jvm.internal.Ref

class q0_2(val a: LazyGridState) {

    fun a(lineIndex: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val state = this.a
        // The current snapshot and its read observer are saved here, so the finally block can put
        // them back even if a prefetch request throws.
        val current = androidx.compose.runtime.snapshots.h.a_2.a()
        val readObserver: ((Any?) -> Unit)? = if (current != null) current.e() else null
        val previous = androidx.compose.runtime.snapshots.h.a_2.b(current)
        try {
            // When b_3 is true the provider comes from field c, otherwise from the state's value;
            // if it is null, the method returns an empty list.
            val itemProvider = if (state.b_3) state.c else state.e.value as e0_2?
            if (itemProvider != null) {
                val lineCounter = Ref.IntRef()
                lineCounter.element = 1
                val spans = itemProvider.k.invoke(lineIndex)
                val size = spans.size
                for (index in 0 until size) {
                    val span = spans[index]
                    val prefetchState = state.o
                    val itemIndex = span.first
                    val constraints = span.second.a
                    list.add(prefetchState.a(itemIndex, constraints, false, p0_2(null, lineCounter, spans, lineIndex, itemProvider)))
                }
            }
        } finally {
            androidx.compose.runtime.snapshots.h.a_2.d(current, previous, readObserver)
        }
        return list
    }
}
