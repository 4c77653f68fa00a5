/*
 * Implements a two-argument lambda that runs one of twelve branches selected by a; each branch
 * casts the captured value and the arguments to its own types. Several branches re-run a
 * composable with the captured value. Others build bottom-sheet anchors and pick a target value,
 * record a drag amount, remember a retry callback, or search a character sequence for the earliest
 * delimiter. Branches with a skip check call composer.u() instead of their body when B returns
 * false.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.k5_2
import androidx.compose.material3.k6_2
import androidx.compose.material3.l5_2
import androidx.compose.material3.l6_2

import com.peldavex.ai.compose.feature.chat.view.EvidenceTabScreenKt
import com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel
import com.peldavex.ai.http.api.UserVipRecordsApi

import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

class m0_2(captured: Any?, which: Int) : fj.p_2 {
    /**
     * This selects the branch in invoke; any value other than 0 to 10 falls to the last branch.
     */
    @JvmField val a: Int = which
    /**
     * This is the captured value, cast to a different type by each branch.
     */
    @JvmField val b_3: Any? = captured

    /**
     * This is a secondary constructor that drops its middle argument.
     */
    constructor(captured: Any?, ignored: Int, which: Int) : this(captured, which)

    override fun invoke(first: Any?, second: Any?): Any? {
        val captured = this.b_3
        when (a) {
            0 -> {
                val manager = captured as TextFieldSelectionManager
                val composer = first as androidx.compose.runtime.l_2
                // Cases 0, 1 and 5 to 8 ignore second and pass the flags from h.a(1) instead.
                CoreTextFieldKt.d(manager, composer, androidx.compose.runtime.h.a(1))
                return Unit
            }
            1 -> {
                val content = captured as androidx.compose.material3.q2_2
                val composer = first as androidx.compose.runtime.l_2
                content.a(composer, androidx.compose.runtime.h.a(1))
                return Unit
            }
            2 -> {
                // Builds the sheet anchors for the measured size and picks the target value for the current state.
                val sheetState = captured as k5_2
                val size = first as t1.l_2
                // maxHeight comes from the constraints in second, and the sheet height comes from
                // the low 32 bits of the packed size.
                val maxHeight = t1.a_2.g((second as t1.a_2).a)
                val anchors = androidx.compose.material3.internal.d0_2(0)
                var target = l5_2.Hidden
                // Hidden is anchored at maxHeight on every call.
                anchors.b(target, maxHeight)
                // PartiallyExpanded is added only when the sheet is taller than half of maxHeight
                // and sheetState.a is false.
                if ((size.a and 0xffffffffL).toInt() > maxHeight / 2 && !sheetState.a) {
                    anchors.b(l5_2.PartiallyExpanded, maxHeight / 2.0f)
                }
                val sheetHeight = (size.a and 0xffffffffL).toInt()
                // Example: maxHeight 1000 and sheet height 800 with a false give Hidden 1000,
                // PartiallyExpanded 500 and Expanded 200. A sheet height of 1200 gives Expanded 0
                // through the clamp, and a height of zero adds no Expanded anchor.
                if (sheetHeight != 0) {
                    anchors.b(l5_2.Expanded, Math.max(0.0f, maxHeight - sheetHeight))
                }
                val anchorMap = anchors.a
                val draggableAnchors = androidx.compose.material3.internal.l0_2(anchorMap)
                val current = sheetState.d.h.value as l5_2
                // The current value is kept if it has an anchor. PartiallyExpanded falls back to
                // Expanded, and any value whose anchor is missing falls back to Hidden.
                target = when (current) {
                    l5_2.Hidden -> target
                    l5_2.PartiallyExpanded -> if (anchorMap.containsKey(l5_2.PartiallyExpanded)) {
                        l5_2.PartiallyExpanded
                    } else if (anchorMap.containsKey(l5_2.Expanded)) {
                        l5_2.Expanded
                    } else {
                        target
                    }
                    l5_2.Expanded -> if (anchorMap.containsKey(l5_2.Expanded)) l5_2.Expanded else target
                }
                return Pair(draggableAnchors, target)
            }
            3 -> {
                val ref = captured as Ref.FloatRef
                val change = first as androidx.compose.ui.input.pointer.x_2
                val amount = second as Float
                // change.a() is called before the amount is stored, and each call overwrites the
                // previous amount in ref.
                change.a()
                ref.element = amount
                return Unit
            }
            4 -> {
                val model = captured as EvidenceViewModel
                val composer = first as androidx.compose.runtime.l_2
                val changedFlags = second as Int
                if (composer.B(1 and changedFlags, (changedFlags and 3) != 2)) {
                    val modelChanged = composer.l(model)
                    var onRetry = composer.g()
                    // The retry reference is rebuilt only when the model changes or the slot holds
                    // the l_2.a_2.a marker, and E stores it.
                    if (modelChanged || onRetry === androidx.compose.runtime.l_2.a_2.a) {
                        onRetry = EvidenceTabScreenKt.RetryRequestRef(model)
                        composer.E(onRetry)
                    }
                    xc.d_2.a(0, composer, null, (onRetry as KFunction<*>) as fj.a_2)
                } else {
                    composer.u()
                }
                return Unit
            }
            5 -> {
                val state = captured as com.peldavex.ai.compose.feature.mine.viewModel.MineUiState
                val composer = first as androidx.compose.runtime.l_2
                com.peldavex.ai.compose.feature.mine.view.MineContentKt.MineContent(state, composer, androidx.compose.runtime.h.a(1))
                return Unit
            }
            6 -> {
                val state = captured as com.peldavex.ai.compose.feature.mine.viewModel.MineItemUiState
                val composer = first as androidx.compose.runtime.l_2
                com.peldavex.ai.compose.feature.mine.view.MineItemKt.MineItem(state, composer, androidx.compose.runtime.h.a(1))
                return Unit
            }
            7 -> {
                val data = captured as UserVipRecordsApi.Data
                val composer = first as androidx.compose.runtime.l_2
                com.peldavex.ai.compose.feature.shop.view.VipRecordsKt.VipRecordItem(data, composer, androidx.compose.runtime.h.a(1))
                return Unit
            }
            8 -> {
                val state = captured as com.peldavex.ai.compose.feature.welfare.viewmodel.WelfareUiState
                val composer = first as androidx.compose.runtime.l_2
                com.peldavex.ai.compose.feature.welfare.view.WelfareContentKt.WelfareContent(state, composer, androidx.compose.runtime.h.a(1))
                return Unit
            }
            9 -> {
                // Finds the first delimiter occurring at or after the start index.
                val delimiters = captured as List<*>
                val sequence = first as CharSequence
                val startIndex = second as Int
                var found: Pair<Int, String>? = null
                // With one delimiter, the search goes to p_2.N starting at startIndex; a negative
                // result means there is no match.
                if (delimiters.size == 1) {
                    val delimiter = kotlin.collections.t_2.l2(delimiters) as String
                    val index = kotlin.text.p_2.N(sequence, delimiter, startIndex, false, 4)
                    if (index >= 0) {
                        found = Pair(index, delimiter)
                    }
                } else {
                    val emptyRange = lj.e_2.d
                    var index = 0
                    // A negative start index is clamped to 0.
                    if (startIndex >= 0) {
                        index = startIndex
                    }
                    val range: lj.c_2 = lj.e_2(index, sequence.length, 1)
                    val step = range.c
                    val last = range.b
                    // If the start lies past the range's last index, the loop never runs and the
                    // result is null.
                    if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            var match: String? = null
                            // At each index the delimiters are tried in list order, so the first
                            // listed match wins, not the longest.
                            for (candidate in delimiters) {
                                val delimiter = candidate as String
                                val matches = if (sequence is String) {
                                    kotlin.text.o_2.z(0, index, delimiter.length, delimiter, sequence, false)
                                } else {
                                    kotlin.text.p_2.T(delimiter, 0, sequence, index, delimiter.length, false)
                                }
                                if (matches) {
                                    match = delimiter
                                    break
                                }
                            }
                            if (match != null) {
                                found = Pair(index, match)
                                break
                            }
                            // The scan stops after checking the range's last index.
                            if (index == last) {
                                break
                            }
                            index += step
                        }
                    }
                }
                var result: Pair<Int, Int>? = null
                if (found != null) {
                    // Only the match's position and length are returned; for example, delimiters
                    // ab then a in xab from 0 give (1, 2), and null means no delimiter was found.
                    result = Pair(found.first, found.second.length)
                }
                return result
            }
            10 -> {
                val host = captured as y5.h
                val composer = first as androidx.compose.runtime.l_2
                val changedFlags = second as Int
                // This is the same skip check as in case 4; host.a receives flags 0.
                if (composer.B(changedFlags and 1, (changedFlags and 3) != 2)) {
                    host.a(composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }
            else -> {
                val state = captured as l6_2
                val composer = first as androidx.compose.runtime.l_2
                val changedFlags = second as Int
                // This is the same skip check; k6_2.b draws the captured l6_2 with null in its two
                // middle arguments.
                if (composer.B(1 and changedFlags, (changedFlags and 3) != 2)) {
                    k6_2.b(state, null, null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }
        }
    }
}
