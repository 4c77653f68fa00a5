/*
 * Runs one zero-argument callback whose action is fixed when the object is built. invoke()
 * branches on functionId, casts the captured receiver to the type that branch needs, and then
 * either returns a computed value or performs a side effect and returns Unit. The branches cover
 * back-press handling, view-model dispatches, navigation and updates to Compose nodes and state.
 * If the receiver has the wrong type, the cast throws ClassCastException, and any id not listed is
 * handled as an Iterable receiver. The object holds no mutable state of its own; all state it
 * changes lives in the receiver or in shared objects such as BackPressTimes.times.
 */
package androidx.activity

import android.os.SystemClock
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.i
import androidx.compose.foundation.MagnifierNode
import androidx.compose.foundation.gestures.q0_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.g_2
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.input.internal.s_2
import androidx.compose.foundation.text.input.internal.selection.e_2
import androidx.compose.foundation.w1_2
import androidx.compose.material3.a4_2
import androidx.compose.material3.c4_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.snapshots.w_2
import backevents.BackEventInput
import backpress.BackPressTimes
import app.casefeature.navigation.CaseDetail
import app.casefeature.navigation.CurrentRoute
import coinrecords.CoinRecordsIntent
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.NavigationOptions
import com.peldavex.ai.compose.feature.DeferredAction
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseIntent
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.InviteCodeViewModel
import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.CoinRecordsViewModel
import com.peldavex.ai.compose.feature.square.view.CaseItem
import com.peldavex.ai.compose.feature.welfare.viewmodel.ActivitySubmitViewModel
import converters.StringConverter
import app.pages.FeedbackIntent
import functions.ActionCallback
import ai.feature.mvi.CaseEvent
import app.screen.CodeIntent
import app.signup.RegisterAction
import resources.Strings
import screens.ScreenState
import me.SearchIntent
import toast.ToastHelper
import userroutes.UserIdRoute

/**
 * Zero-argument function whose behaviour is selected by [functionId]; [receiver] is the captured value.
 */
class DispatchingNullaryFunction(
    @JvmField val receiver: Any?,
    @JvmField val functionId: Int,
) : ActionCallback<Any?> {
    /**
     * Each branch's `as` cast smart-casts receiver for the rest of that branch, so a mismatch
     * between functionId and the captured value fails here at call time rather than at
     * construction.
     */
    override fun invoke(): Any? {
        when (functionId) {
            0 -> {
                receiver as o_2
                // The same BackEventInput instance that is registered with the dispatcher is
                // returned, so the caller holds the object it would need in order to refer to that
                // registration later.
                val callback = BackEventInput()
                receiver.navigationEventDispatcher.b(callback)
                return callback
            }
            1 -> {
                receiver as kotlinx.coroutines.z_2
                return i(receiver.k())
            }
            2 -> {
                receiver as androidx.compose.animation.core.k_2
                receiver.f = false
                return Unit
            }
            3 -> {
                receiver as MagnifierNode
                receiver.s2()
                return Unit
            }
            4 -> {
                receiver as w1_2
                return receiver.o.a.u().toFloat()
            }
            5 -> {
                receiver as kotlinx.coroutines.channels.f_2<*>
                return kotlinx.coroutines.channels.i_2.b(receiver.f()) as q0_2.a_2?
            }
            6 -> {
                receiver as LazyLayoutSemanticsModifierNode
                return receiver.p.b()
            }
            7 -> {
                // A null receiver short-circuits to false without building the g_2 wrapper.
                receiver as TextLinkScope?
                return if (receiver != null) g_2(receiver, 5).invoke() as Boolean else false
            }
            8 -> {
                receiver as i3_2<*>
                return receiver.value as Boolean
            }
            9 -> {
                receiver as s_2
                return receiver.a.getContext().getSystemService("input_method") as InputMethodManager
            }
            10 -> {
                receiver as e_2
                throw NullPointerException()
            }
            11 -> {
                receiver as i1_2
                // The branch keeps receiver.u in step with the lookup result: when the lookup
                // yields null, any existing ripple is passed to r2 and the field is cleared;
                // otherwise a ripple is created only if none is stored yet, so repeated calls add
                // at most one.
                if (androidx.compose.ui.node.i_2.a(receiver, c4_2.a) as a4_2? == null) {
                    receiver.u?.let { receiver.r2(it) }
                    receiver.u = null
                } else if (receiver.u == null) {
                    val newRipple = androidx.compose.material.ripple.a_2(
                        receiver.q,
                        receiver.r,
                        receiver.s,
                        h1_2(receiver),
                        n_2(receiver, 13),
                    )
                    // The new node is passed to q2 before it is stored in u, and the u == null
                    // check on later calls keeps a second one from being created.
                    receiver.q2(newRipple)
                    receiver.u = newRipple
                }
                return Unit
            }
            12 -> {
                receiver as androidx.compose.runtime.n_2
                return receiver.T()
            }
            13 -> {
                receiver as w_2
                do {
                    // The c flag, read and set under the lock on receiver.g, stops a nested or
                    // concurrent call from running the observer pass again while one is already in
                    // progress; the finally block clears it even if a callback throws.
                    synchronized(receiver.g) {
                        if (!receiver.c) {
                            receiver.c = true
                            try {
                                val observers = receiver.f
                                val content = observers.a_5
                                val size = observers.c
                                for (index in 0 until size) {
                                    val observer = content[index] as w_2.a_2
                                    val set = observer.g
                                    val callback = observer.a
                                    val elements = set.b
                                    val metadata = set.a
                                    // lastIndex is the index of the last group that gets scanned;
                                    // metadata arrays shorter than two longs leave it negative,
                                    // and no slot is read.
                                    val lastIndex = metadata.size - 2
                                    // Visits every occupied slot of the set, eight metadata bytes per group.
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // A group is skipped only when each of its eight bytes
                                            // has the high bit set and the lowest bit clear; any
                                            // other byte pattern means the group may hold entries
                                            // and must be scanned.
                                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // For every group before lastIndex, (group -
                                                // lastIndex) is negative, its inverse is
                                                // non-negative and the shift gives 0, so 8 slots are
                                                // read; at group == lastIndex the shift gives 1, so
                                                // 7 are read. With a 3-long metadata array,
                                                // lastIndex is 1: group 0 reads 8 slots and group 1
                                                // reads 7.
                                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A slot counts as occupied when its low metadata
                                                    // byte is below 128 (high bit clear); its element
                                                    // sits at group * 8 + slot, so slot 3 of group 2 is
                                                    // elements[19].
                                                    if ((slots and 0xffL) < 128L) {
                                                        callback.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    slots = slots shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // set.e() runs after this observer's callback has seen every
                                    // element, never in between.
                                    set.e()
                                }
                            } finally {
                                receiver.c = false
                            }
                        }
                    }
                } while (receiver.c())
                return Unit
            }
            14 -> {
                receiver as Transition<*>
                return receiver.h()
            }
            15 -> {
                receiver as MainActivity
                // BackPressTimes.times is shared across calls and keeps the previous press time in
                // slot 0 and the latest in slot 1.
                val pressTimes = BackPressTimes.times
                // A second back press within 1.5 s sends the task to the background.
                pressTimes.copyInto(
                    destination = pressTimes,
                    destinationOffset = 0,
                    startIndex = 1,
                    endIndex = 2
                )
                // Example: a press at uptime 1000 ms is shifted into slot 0, and this press at
                // 2000 ms goes into slot 1; 1000 >= 2000 - 1500 holds, so the task moves back. A
                // press at 4000 ms after one at 2000 ms fails the check and only shows the hint.
                pressTimes[1] = SystemClock.uptimeMillis()
                if (pressTimes[0] >= SystemClock.uptimeMillis() - 1500) {
                    receiver.moveTaskToBack(false)
                    // DeferredAction(0) is posted to run 200 ms after the task has been moved
                    // back.
                    receiver.postDelayed(DeferredAction(0), 200L)
                } else {
                    ToastHelper.show(Strings.home_exit_hint)
                }
                return Unit
            }
            16 -> {
                receiver as ImageLibraryViewModel
                receiver.dispatch(CaseEvent.Refresh)
                return Unit
            }
            17 -> {
                receiver as ScreenState
                // The ScreenState receiver is wrapped together with the flag true, and the result
                // is passed as the options for navigating to CurrentRoute.
                val options = NavigationOptions(receiver, true)
                AppNavigator.navigator().navigate(CurrentRoute, options)
                return Unit
            }
            18 -> {
                receiver as CaseViewModel
                receiver.dispatch(CaseIntent.EnterEditMode(null))
                return Unit
            }
            19 -> {
                receiver as String
                return StringConverter.convert(receiver)
            }
            20 -> {
                receiver as InterrogateViewModel
                receiver.update(true)
                return Unit
            }
            21 -> {
                receiver as LazyListState
                val layoutInfo = receiver.j()
                val lastVisibleItem = layoutInfo.g().lastOrNull()
                // Returns true only when at least one item is visible and the last one has index
                // layoutInfo.e() - 1; when no items are visible, lastOrNull gives null and the
                // result is false.
                return lastVisibleItem != null && lastVisibleItem.index == layoutInfo.e() - 1
            }
            22 -> {
                receiver as HomeDetail
                AppNavigator.navigate(UserIdRoute(receiver.userId()))
                return Unit
            }
            23 -> {
                receiver as RegisterViewModel
                receiver.dispatch(RegisterAction.ToggleAgree)
                return Unit
            }
            24 -> {
                receiver as InviteCodeViewModel
                receiver.dispatch(CodeIntent.Submit)
                return Unit
            }
            25 -> {
                receiver as SearchViewModel
                receiver.dispatch(SearchIntent.RetryCases)
                return Unit
            }
            26 -> {
                receiver as CoinRecordsViewModel
                receiver.dispatch(CoinRecordsIntent.Load)
                return Unit
            }
            27 -> {
                receiver as CaseItem
                // Blank ids, including the empty string, are skipped, so no CaseDetail route is
                // built for an item without an id.
                if (receiver.id.isNotBlank()) {
                    AppNavigator.navigate(CaseDetail(receiver.id))
                }
                return Unit
            }
            28 -> {
                receiver as ActivitySubmitViewModel
                receiver.dispatch(FeedbackIntent.Load)
                return Unit
            }
            else -> return (receiver as Iterable<*>).iterator()
        }
    }
}
