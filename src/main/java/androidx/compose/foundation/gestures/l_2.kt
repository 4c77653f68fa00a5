/*
 * One single-argument function class serves several unrelated callbacks, chosen by caseIndex, with
 * three captured values as inputs. Case 0 applies a scroll step for a ContentInViewNode and
 * cancels a job when the step is not fully consumed. Case 1 adds builder entries for each item in
 * a list, according to the item's type. Case 2 registers a handler once, and case 3 records layout
 * positions into two state maps. Case 4 and the default branch add items to lazy staggered-grid
 * and lazy-list scopes.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.os.Build
import androidx.compose.foundation.text.contextmenu.internal.o_2
import androidx.compose.foundation.text.contextmenu.internal.x_2
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.a0_2
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case_.view.IndexedListAction
import com.peldavex.ai.compose.feature.case_.viewmodel.DispatchLambda
import com.peldavex.ai.compose.feature.mine.view.MineGridItemLambda
import com.peldavex.ai.compose.feature.rank.model.RankTab
import keys.KeyLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import listlambdas.ListItemLambda
import rankstate.RankListState
import rankview.RankHeaderItem
import rankview.RankItemKey
import rankview.RankListRow
import tablambdas.RankTabLambda

class l_2(
    val captured0: Any?,
    val caseIndex: Int,
    val captured1: Any?,
    val captured2: Any?
): Function1<Any?, Any> {

    /**
     * Fixes caseIndex at 0 and stores node, job and scope in the slots that case 0 reads them
     * from.
     */
    constructor(node: ContentInViewNode, animation: y1_2, job: Job, scope: t0_2) : this(node, 0, job, scope)

    override fun invoke(p1: Any?): Any { when (caseIndex) {
        0 -> {
            val contentInViewNode = captured0 as ContentInViewNode
            val block = captured1 as Job
            val animation = captured2 as t0_2
            val scrollDelta = p1 as Float
            // delta is a sign: +1 when the node's q flag is set, otherwise -1. The step is flipped
            // by it before being applied and flipped back afterwards.
            val delta = if (contentInViewNode.q) 1.0f else -1.0f
            val reverseDelta = delta * scrollDelta
            val scrollingLogic = contentInViewNode.p
            val targetOffset = scrollingLogic.g(scrollingLogic.e(animation.a(scrollingLogic.e(scrollingLogic.h(reverseDelta)))))
            // Multiplying by the sign again returns the consumed amount to the caller's direction,
            // so it can be compared with scrollDelta.
            val scroll = targetOffset * delta
            // Magnitudes are compared, so a step of -10 that consumes only -4 cancels the job,
            // while consuming all -10 lets the animation continue.
            if (Math.abs(scroll) < Math.abs(scrollDelta)) {
                block.cancel(CancellationException("Scroll animation cancelled because scroll was not consumed (${scroll} < ${scrollDelta})", null))
            }
            return Unit
        }
        1 -> {
            val launcherDelegate = captured0 as d0.c_2
            val context = captured1 as Context
            val pauseListener = captured2 as d0.g_2
            val exchenger = p1 as w.e_2
            (0 until launcherDelegate.a.size).forEach { i ->
                val listed = launcherDelegate.a[i]
                if (listed is d0.d_2) {
                    val label = androidx.compose.foundation.layout.b(listed, 1)
                    // An item whose c is 0 gets no icon.
                    val icon = if (listed.c == 0) null else o0.e_2(o_2.a(listed), true, -1930700965)
                    w.e_2.b(exchenger, label, icon, androidx.compose.animation.core.c_2(listed, 3, pauseListener), 6)
                } else if (listed is d0.h) {
                    // On devices below API 28, items of this type are skipped entirely.
                    if (Build.VERSION.SDK_INT >= 28) {
                        x_2.f(exchenger, context, listed)
                    }
                } else if (listed is d0.f_2) {
                    exchenger.a.add(w.b.b)
                }
            }
            return Unit
        }
        2 -> {
            val handler = captured0 as androidx.navigationevent.compose.i_2
            val state = captured1 as androidx.navigationevent.compose.b
            val handlers = captured2 as b6.c_2
            val passingDispatcher = p1 as androidx.compose.runtime.m0_2
            // A handler can be registered only once. A second registration throws
            // IllegalArgumentException before any field changes.
            require(handler.e == null) { "NavigationEventState '$handler' is already registered with a NavigationEventHandler '$state'." }
            // The handler is linked to state before state is added to handlers, and the returned
            // object is built from both.
            handler.e = state
            b6.c_2.a(handlers, state)
            return androidx.navigationevent.compose.h(state, 0, handler)
        }
        3 -> {
            val opponentXMap = captured0 as SnapshotStateMap<Long, Float>
            val character = captured1 as CaseRole
            val opponentYMap = captured2 as SnapshotStateMap<Long, Float>
            val coords = p1 as a0_2
            val id = character.id
            // When coords has no parent, x falls back to the bits of 0L, which read back as 0.0f.
            val parent = coords.v()
            // Low 32 bits of the packed position hold the y value.
            opponentXMap[id] = Float.fromBits(((if (parent != null) parent.t(coords, 0L) else 0L) ushr 32).toInt())
            // Both maps are keyed by the character's id, so a later layout pass for the same
            // character overwrites its earlier entries.
            opponentYMap[character.id] = (coords.a() and 0xffffffffL).toInt().toFloat()
            return Unit
        }
        4 -> {
            val itemCounts = captured0 as List<*>
            val getKey = captured1 as Function1<*, *>
            val mobileReviewItemRow = captured2 as androidx.compose.runtime.l1_2<*>
            val content = p1 as androidx.compose.foundation.lazy.staggeredgrid.f0_2
            val keyLambda = DispatchLambda(6)
            val size = itemCounts.size
            val key = coil.util.k_2(keyLambda, 3, itemCounts)
            val contentType = IndexedListAction(itemCounts, 3)
            val itemContent = MineGridItemLambda(itemCounts, getKey, mobileReviewItemRow)
            // The item count comes from itemCounts.size, and key, content type and item content
            // are all built over that same list, so their indices line up.
            content.b(size, key, contentType, o0.e_2(itemContent, true, -334987442))
            return Unit
        }
        else -> {
            val rankState = captured0 as RankListState
            val tab = captured1 as RankTab
            val onItemClick = captured2 as Function1<*, *>
            val listScope = p1 as androidx.compose.foundation.lazy.d0_2
            // Two single header entries are added first, then the rows, and this order is the
            // order they appear in the list.
            val header = RankHeaderItem(tab, rankState, onItemClick)
            androidx.compose.foundation.lazy.d0_2.c(listScope, null, o0.e_2(header, true, 1350272037), 3)
            val tabHeader = RankTabLambda(tab, 9)
            androidx.compose.foundation.lazy.d0_2.c(listScope, null, o0.e_2(tabHeader, true, -835170482), 3)
            // Rows come from a list derived from rankState.items. Key, content type and row
            // content all read that same derived list, so each index refers to the same item in
            // all three.
            val list = kotlin.collections.t_2.Q1(rankState.items, 3)
            val keyLambda = KeyLambda(6)
            val size = list.size
            val key = RankItemKey(keyLambda, list)
            val contentType = ListItemLambda(list, 6)
            val row = RankListRow(list, tab, onItemClick)
            listScope.a(size, key, contentType, o0.e_2(row, true, 802480018))
            return Unit
        }
    } }
}
