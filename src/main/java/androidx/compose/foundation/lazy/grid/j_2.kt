/*
 * Implements one Function2 whose body is chosen by a_5 and covers several unrelated callbacks.
 * These run an item lambda, emit composables through a composer, and forward a changed set to a
 * channel. Others send a tag toggle action or pass two RectF values to a handler. Most composable
 * branches pass h.a(1) as the final argument. Branches 4 and 8 first ask the composer through B
 * whether to emit, and call u otherwise. Arguments that a branch does not use are ignored.
 */
package androidx.compose.foundation.lazy.grid

import android.graphics.RectF
import android.view.textclassifier.TextClassification
import androidx.compose.animation.core.b2_2
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.h
import androidx.compose.runtime.l_2
import ai.feature.mvi.CaseCreateAction
import ai.feature.mvi.CaseTag
import ai.feature.mvi.TagCategory
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import com.peldavex.ai.compose.feature.case_.view.DraftsRoute
import com.peldavex.ai.compose.feature.case_.view.HelpItemCard
import com.peldavex.ai.compose.feature.case_.view.HelpStep
import com.peldavex.ai.compose.feature.case_.view.TwoLineTitle
import com.peldavex.ai.compose.feature.case_.viewmodel.DraftsViewModel
import com.peldavex.ai.compose.feature.login.RegisterRoute
import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel
import com.peldavex.ai.compose.feature.mine.view.CaseRecordRewardInfo
import com.peldavex.ai.compose.feature.mine.view.StatsGrid
import com.peldavex.ai.compose.feature.share.view.component.InviteCodeText
import resultmodel.ResultViewModel
import resultui.ResultScreen

/**
 * Two-argument function that backs several lambdas; [a_5] selects which body runs.
 */
class j_2(
    val b: Any?,
    val a_5: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle Int is dropped; only b and a_5 are stored.
     */
    constructor(b: Any?, ignored: Int, a_5: Int) : this(b, a_5)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (a_5) {
            0 -> {
                val lambda = b as b2_2
                val itemScope = first as w_2
                return lambda.invoke(itemScope) as c_2
            }
            1 -> {
                val linkScope = b as TextLinkScope
                val composer = first as l_2
                linkScope.a(composer, h.a(1))
                return Unit
            }
            2 -> {
                val classification = b as TextClassification
                val composer = first as l_2
                return androidx.compose.foundation.text.contextmenu.internal.x_2.a(classification, composer)
            }
            3 -> {
                // Sends the whole set at most once, as soon as one element is not an f0_2 or is an
                // f0_2 whose k(4) returns true; otherwise nothing is sent.
                val sendChannel: kotlinx.coroutines.channels.s_2 = b as kotlinx.coroutines.channels.c_2
                val set = first as Set<*>
                // A ScatterSetWrapper is scanned through its backing metadata and element arrays
                // instead of an iterator.
                if (set is ScatterSetWrapper) {
                    val scatterSet = set.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    // Each metadata long covers eight slots, one byte per slot, so an element's
                    // index is the word index times eight plus the byte position; lastIndex is the
                    // final word the loop reads.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i1 = 0
                        while (true) {
                            var l = metadata[i1]
                            if ((l.inv() shl 7) and l and -9187201950435737472L != -9187201950435737472L) {
                                // Gives 8 bytes per word except on the final one: for i1 below
                                // lastIndex the shifted term is 0, so 8; at i1 equal to lastIndex
                                // it is 1, so 7, and the loop then breaks.
                                val i2 = 8 - ((i1 - lastIndex).inv() ushr 31)
                                for (i3 in 0 until i2) {
                                    // Only slots whose low byte is below 128 are read as elements;
                                    // l is shifted right by eight after each slot to bring the
                                    // next byte down.
                                    if (l and 255L < 128L) {
                                        val o = elements[(i1 shl 3) + i3]
                                        if (o !is androidx.compose.runtime.snapshots.f0_2 || o.k(4)) {
                                            sendChannel.o(set)
                                            return Unit
                                        }
                                    }
                                    l = l shr 8
                                }
                                if (i2 != 8) break
                            }
                            if (i1 == lastIndex) break
                            i1++
                        }
                    }
                    return Unit
                }
                val iterable = set as Iterable<*>
                if (iterable is Collection<*>) {
                    val collection = iterable as Collection<*>?
                    if (collection!!.isEmpty()) return Unit
                }
                for (o in iterable) {
                    if (o is androidx.compose.runtime.snapshots.f0_2 && !o.k(4)) continue
                    sendChannel.o(set)
                    return Unit
                }
                return Unit
            }
            4 -> {
                val holder: a6.g_2 = b as a6.f_2
                val composer = first as l_2
                val intValue = second as Int
                // Example: with second = 2, (2 and 3) != 2 is false and (2 and 1) is 0; whenever B
                // returns false the content is skipped and u() is called instead.
                if (composer.B(intValue and 1, (intValue and 3) != 2)) {
                    holder.i().invoke(composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }
            5 -> {
                val onAction = b as Function1<Any?, Any?>
                val category = first as TagCategory
                val tag = second as CaseTag
                // Wraps the category and tag into one ToggleTag action for the callback.
                onAction.invoke(CaseCreateAction.ToggleTag(category, tag))
                return Unit
            }
            6 -> {
                val viewModel = b as DraftsViewModel
                val composer = first as l_2
                DraftsRoute(viewModel, composer, h.a(1))
                return Unit
            }
            7 -> {
                val step = b as HelpStep
                val composer = first as l_2
                HelpItemCard(step, composer, h.a(1))
                return Unit
            }
            8 -> {
                val identity = b as DetectiveIdentity
                val composer = first as l_2
                val intValue = second as Int
                if (composer.B(intValue and 1, (intValue and 3) != 2)) {
                    // Passes the literal 6 rather than the h.a(1) used by the other branches.
                    TwoLineTitle("职级", identity.getRank(), composer, 6)
                } else {
                    composer.u()
                }
                return Unit
            }
            9 -> {
                val viewModel = b as RegisterViewModel
                val composer = first as l_2
                RegisterRoute(viewModel, composer, h.a(1))
                return Unit
            }
            10 -> {
                val rewardInfo = b as CaseRecordRewardInfo
                val composer = first as l_2
                StatsGrid(rewardInfo, composer, h.a(1))
                return Unit
            }
            11 -> {
                val text = b as String
                val composer = first as l_2
                InviteCodeText(text, composer, h.a(1))
                return Unit
            }
            12 -> {
                val viewModel = b as ResultViewModel
                val composer = first as l_2
                ResultScreen(viewModel, composer, h.a(1))
                return Unit
            }
            else -> {
                val handler = b as j1.d0_2
                val rectF = first as RectF
                val rectF2 = second as RectF
                // Converts each RectF with m1 before the call and returns handler.a's result
                // unchanged.
                return handler.a(a.a_2.m1(rectF), a.a_2.m1(rectF2))
            }
        }
    }
}
