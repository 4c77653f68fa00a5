/*
 * One two-argument function class serves several unrelated callbacks: caseIndex picks the
 * behavior, and three captured values hold that case's inputs. Case 0 is the per-frame step that
 * semanticsScrollBy passes to animate. Cases 2 to 5 and the default branch draw composable rows
 * using the Composer received as p1. Both constructors store the same four values, and the
 * five-argument one ignores flags.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.Composer
import com.peldavex.ai.compose.core.ui.component.common.InfoRow
import com.peldavex.ai.compose.feature.case_.component.FilterChipRow
import com.peldavex.ai.compose.feature.chat.view.editSendRow
import com.peldavex.ai.compose.feature.mine.view.component.Reward
import com.peldavex.ai.compose.feature.mine.view.component.RewardRow
import com.peldavex.ai.compose.feature.rank.model.RankTab
import java.io.Serializable
import kotlin.jvm.internal.Ref
import rankview.showTopThree

class i1_2 : Function2<Any?, Any?, Any> {
    val caseIndex: Int
    val captured0: Any?
    val captured1: Any?
    val captured2: Any?

    constructor(captured0: Serializable?, captured1: Any?, captured2: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
    }

    constructor(captured0: Any?, captured1: Any?, captured2: Any?, flags: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
    }

    /**
     * Each branch casts the captured values in the order it expects. If a caller passes them in a
     * different order, the call fails with ClassCastException when invoked.
     */
    override fun invoke(p1: Any?, p2: Any?): Any { when (caseIndex) {
        0 -> {
            val accumulator = captured0 as Ref.FloatRef
            val scrollingLogic = captured1 as ScrollingLogic
            val initialScrollOffset = captured2 as t0_2
            val value = p1 as Float
            val endPosition = p2 as Float
            // value is the animation's running total and accumulator holds what has been consumed
            // so far, so their difference is the new part for this frame. For example, value 30
            // with 20 already consumed leaves 10.
            val availableDelta = value - accumulator.element
            val scrollDelta = scrollingLogic.d(availableDelta)
            val consumed = scrollingLogic.d(scrollingLogic.g(initialScrollOffset.a(scrollingLogic.h(scrollDelta))))
            // Only the consumed amount is added, not the full delta, so any unconsumed remainder
            // is offered again on the next frame.
            accumulator.element += consumed
            return Unit
        }
        1 -> {
            val accumulatedDistance = captured0 as Ref.LongRef
            val targetOffset = captured1 as androidx.compose.foundation.text.input.internal.selection.e_2
            val touchSlop = captured2 as Ref.LongRef
            val callback = p1 as androidx.compose.ui.input.pointer.x_2
            val currentVelocity = p2 as u0.b
            accumulatedDistance.element = u0.b.g(
                accumulatedDistance.element,
                currentVelocity.a
            )

            val event = androidx.compose.foundation.text.w0_2.Cursor
            u0.b.g(touchSlop.element, accumulatedDistance.element)

            // This path always ends in a NullPointerException.
            throw NullPointerException()
        }
        2 -> {
            val icon = captured0 as String
            val title = captured1 as String
            val subtitle = captured2 as String
            val touchSlop = p1 as Composer
            p2 as Int
            // Each composable case rebuilds its row from the captured arguments on every invoke.
            InfoRow(icon, title, subtitle, touchSlop, androidx.compose.runtime.h.a(1))
            return Unit
        }
        3 -> {
            val characterList = captured0 as List<*>
            val selectedValue = captured1 as String
            val onValueChange = captured2 as Function1<*, *>
            val modifier = p1 as Composer
            p2 as Int
            FilterChipRow(characterList, selectedValue, onValueChange, modifier, androidx.compose.runtime.h.a(1))
            return Unit
        }
        4 -> {
            val valueBeforeSelection = captured0 as String
            val onValueChange = captured1 as Function0<*>
            val scrollState = captured2 as Function0<*>
            val content = p1 as Composer
            p2 as Int
            editSendRow(valueBeforeSelection, onValueChange, scrollState, content, androidx.compose.runtime.h.a(1))
            return Unit
        }
        5 -> {
            // The first and second captured values must both be Reward instances.
            val item = captured0 as Reward
            val mainDispatcher = captured1 as Reward
            val navigation = captured2 as androidx.compose.ui.Modifier
            val character = p1 as Composer
            p2 as Int
            RewardRow(item, mainDispatcher, navigation, character, androidx.compose.runtime.h.a(1))
            return Unit
        }
        else -> {
            // Any caseIndex outside 0 to 5 lands here, including negative values.
            val onFeatureCardClick = captured0 as RankTab
            val onBackClick = captured1 as List<*>
            val onTabSelected = captured2 as Function1<*, *>
            val composer = p1 as Composer
            p2 as Int
            showTopThree(
                onFeatureCardClick,
                onBackClick,
                onTabSelected,
                composer,
                androidx.compose.runtime.h.a(1)
            )
            return Unit
        }
    } }
}
