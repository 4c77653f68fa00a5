/*
 * Holds one of two callbacks, picked by which constructor built it and stored in field a; invoke
 * casts the shared fields back to the types that constructor stored. Kind 0 runs once a line's
 * item has been measured for prefetch. It adds up the item's sizes along the orientation's axis,
 * appends the total to b when b is not null, and moves a shared line counter forward. Kind 1 adds
 * the whole item list to a lazy list scope in one call, with a key, a content type and composable
 * content for each index.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.y0_2
import com.peldavex.ai.compose.feature.case_.view.IndexedItemContent
import com.peldavex.ai.compose.feature.case_.view.IndexedListAction
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectUiState
import kotlin.jvm.internal.Ref

class p0_2 : (Any?) -> Any? {
    val a: Int
    val b: List<Any?>?
    val d: Any?
    val c: Any?
    val e: Any?

    constructor(sizes: ArrayList<Any?>?, lineCounter: Ref.IntRef, lines: List<*>, lineIndex: Int, provider: e0_2) {
        // Kind 0 keeps the counter in d, the line's spans in c and the provider in e; lineIndex is
        // not stored.
        a = 0
        this.b = sizes
        this.d = lineCounter
        this.c = lines
        this.e = provider
    }

    constructor(items: List<Any?>, uiState: BgmSelectUiState, onItemClick: (Any?) -> Any?, onItemAction: (Any?) -> Any?) {
        a = 1
        this.b = items
        this.c = uiState
        this.d = onItemClick
        this.e = onItemAction
    }

    override fun invoke(arg: Any?): Any? {
        return when (a) {
            0 -> {
                val lineCounter = this.d as Ref.IntRef
                val lines = this.c as List<*>
                val provider = this.e as e0_2
                val measured = arg as y0_2.c_2
                // Each placeable of the measured result has one packed size, read by index through
                // measured.b.
                val count = measured.c()
                var total = 0
                // Each packed size keeps one axis in the low 32 bits and the other in the high 32 bits.
                for (index in 0 until count) {
                    // Example: a packed size of 0x0000006400000032 adds 50 when the orientation is
                    // Vertical and 100 otherwise.
                    total += (if (provider.q == Orientation.Vertical) measured.b(index) and 0xffffffffL else measured.b(index) shr 32).toInt()
                }
                (this.b as MutableList<Any?>?)?.add(total)
                // The counter stops rising once it equals the span count; starting from 1 with
                // three spans, it goes to 2, then 3, and then stays at 3.
                if (lineCounter.element != lines.size) {
                    lineCounter.element++
                }
                Unit
            }
            else -> {
                val uiState = this.c as BgmSelectUiState
                val onItemClick = this.d as (Any?) -> Any?
                val onItemAction = this.e as (Any?) -> Any?
                val scope = arg as androidx.compose.foundation.lazy.d0_2
                val keySource = l_2(4)
                val items = this.b as List<Any?>
                val size = items.size
                val key = coil.util.k_2(keySource, 1, items)
                val contentType = IndexedListAction(items, 0)
                // The item content gets the list, the UI state and both callbacks, so each index
                // can draw its item and report clicks or actions.
                val itemContent = IndexedItemContent(items, uiState, onItemClick, onItemAction)
                // All items are registered in one call, with the list's size as the item count,
                // plus the key source, the content type and the wrapped item content.
                scope.a(size, key, contentType, o0.e_2(itemContent, true, 2039820996))
                Unit
            }
        }
    }
}
