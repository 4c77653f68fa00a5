/*
 * Renders one entry of a tag filter row. invoke casts its four untyped arguments to an item scope,
 * an index, a composer and change flags, reads items[index], and emits a TagChip that is selected
 * when the entry equals viewModel.selectedTag. The click callback is a CaseItemClickAction built
 * from onSelect and the entry, and it is rebuilt only when either of them changes or nothing has
 * been stored yet.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.l_2
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectUiState
import java.util.ArrayList

class CaseFilterTabLambda(
    val items: ArrayList<String>,
    val viewModel: BgmSelectUiState,
    val onSelect: (String) -> Unit,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.e_2
        val index = (p2 as Number).toInt()
        val composer = p3 as l_2
        val changed = (p4 as Number).toInt()
        var dirty = if ((changed and 6) == 0) (if (composer.M(itemScope)) 4 else 2) or changed else changed
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        if (!composer.B(dirty and 1, (dirty and 147) != 146)) {
            composer.u()
        } else {
            val str = this.items[index]
            composer.N(-1614165846)
            // A blank entry stands for "all"
            val label = if (str.isBlank()) "全部" else str
            // The comparison uses the raw entry rather than the label, so a blank entry is
            // selected only when selectedTag holds that same blank string.
            val selected = this.viewModel.selectedTag == str
            val onSelect = this.onSelect
            val callbackChanged = composer.M(onSelect) or composer.M(str)
            var remembered = composer.g()
            if (callbackChanged || remembered == l_2.a_2.a) {
                remembered = CaseItemClickAction(onSelect, str, 0)
                composer.E(remembered)
            }
            TagChip(0, composer, remembered as () -> Unit, label, selected)
            composer.C()
        }
        return Unit
    }
}
