/*
 * Writes its single argument into the shared holder b, cast to the type its kind expects. Kinds 6
 * and 7 keep only strings of up to 200 characters, and kind 0 picks between two texts.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.l1_2
import androidx.compose.ui.layout.a0_2
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import com.peldavex.ai.http.api.CasePlayEvidenceListApi
import textstate.Substitutions
import unit.PackedSize

/** Several one-argument lambdas merged into one class; each writes its argument into [b]. */
class o_2(val b: l1_2, val a: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any kind not listed, including negative values, is treated as a MineCreationItem.
        when (a) {
            7 -> {
                val text = value as String
                // A 201-character string is dropped and b keeps its previous value; a string of
                // exactly 200 characters is stored.
                if (text.length <= 200) {
                    b.value = text
                }
            }
            6 -> {
                val text = value as String
                if (text.length <= 200) {
                    b.value = text
                }
            }
            5 -> {
                b.value = value as String
            }
            4 -> {
                b.value = value as CasePlayEvidenceListApi.Item
            }
            3 -> {
                b.value = value as String
            }
            2 -> {
                val raw = (value as PackedSize).raw
                b.value = PackedSize(raw)
            }
            1 -> {
                b.value = value as a0_2
            }
            0 -> {
                val entry = value as Substitutions.Entry
                // Stores the replacement when showReplacement is set and the original otherwise.
                b.value = if (entry.showReplacement) entry.replacement else entry.original
            }
            else -> {
                b.value = value as MineCreationItem
            }
        }
    }
}
