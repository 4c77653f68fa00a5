/*
 * Routes each call to one of many small callbacks. The constructor's a picks the branch of invoke,
 * and b_3 is the object that branch casts and works on. The call's argument o carries the event
 * value. Branches either pass the argument on to a view model intent, a setter or a store, or
 * compute a value such as a list index, a boolean flag or a descriptor label. An instance stays on
 * one branch, so b_3 and o must have the types that branch casts to, or a ClassCastException
 * follows.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.material3.SliderState
import com.peldavex.ai.compose.feature.case.model.MyCaseItem
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseStore
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.BanListViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.ChangePasswordViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.InviteCodeViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.RealNameAuthViewModel
import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel
import com.peldavex.ai.util.AudioPlayer
import forgotpassword.ForgotPasswordIntent
import imagelibrary.ImageLibraryIntent
import mine.BanListIntent
import mine.ChangePasswordIntent
import mine.InviteCodeIntent
import mine.RealNameAuthIntent
import me.SearchIntent

/**
 * Shared body of several single-argument lambdas; [a] selects the lambda and [b_3] is its captured value.
 */
class y0_2(@JvmField val b_3: Any?, @JvmField val a: Int) : fj.l_2<Any?, Any?> {

    /**
     * Returns Unit for the branches that only cause an effect. Returns a value for the rest: an
     * Int index, a Boolean, a new object or a String.
     */
    override fun invoke(o: Any?): Any? {
        // z starts true and is returned unchanged by branches 15 and 25 when their check passes.
        // Branch 11 sets it to false when nothing changes.
        var z = true
        // Loop counter for branch 7. It also holds that branch's -1 result.
        var i = 0
        // A value of a outside 0 through 26 falls through to the else branch and is treated as a
        // descriptor label request.
        when (a) {
            // Stores the argument as a nullable Long, so a null argument clears l instead of
            // failing.
            0 -> {
                (b_3 as a1_2).l = o as Long?
                return Unit
            }
            1 -> {
                (o as androidx.compose.foundation.gestures.w_2.b).a
                throw NullPointerException()
            }
            2 -> {
                // Hands the offset's a to scrollingLogic.c together with the logic's own k and j,
                // then wraps the Float result back into a u0.b.
                val scrollingLogic = b_3 as ScrollingLogic
                val offset = o as u0.b
                val result = scrollingLogic.c(scrollingLogic.k, offset.a, scrollingLogic.j)
                return u0.b(result)
            }
            3 -> {
                // Returns the captured value for any index, so every position maps to the same
                // object. The cast of o to Int still throws if the argument is not an Int.
                val captured = b_3
                o as Int
                return captured
            }
            4 -> {
                return (b_3 as androidx.compose.foundation.lazy.grid.n0_2).c(o as Int)
            }
            5 -> {
                val state = b_3 as androidx.compose.foundation.lazy.layout.b0_2.a_2
                o as androidx.compose.runtime.m0_2
                return androidx.compose.foundation.lazy.layout.a0_2(state, 0)
            }
            6 -> {
                val state = b_3 as androidx.compose.foundation.lazy.layout.u0_2
                o as androidx.compose.runtime.m0_2
                return androidx.compose.foundation.lazy.layout.w0_2(state, 0)
            }
            7 -> {
                // Index of the item whose key equals the argument, or -1
                val itemProvider = (b_3 as LazyLayoutSemanticsModifierNode).o.invoke()
                // Scans positions 0 to count-1 in order, so the first equal key wins when keys
                // repeat. For keys [x, y, x], searching x gives 0. With count 0 the loop is
                // skipped and -1 is returned.
                val count = itemProvider.b()
                while (i < count) {
                    if (itemProvider.e(i).equals(o)) {
                        return i
                    }
                    i++
                }
                i = -1
                return i
            }
            8 -> {
                val menuState = b_3 as androidx.compose.foundation.text.contextmenu.internal.d_2
                o as androidx.compose.runtime.m0_2
                // Calls e on the menu state's e before building the returned e_2, so that call has
                // already happened when the result is used.
                menuState.e.e()
                return androidx.activity.compose.e_2(menuState, 1)
            }
            9 -> {
                val node = b_3 as androidx.compose.foundation.text.contextmenu.modifier.c_2
                val builder = o as c0.a_2
                // Passes the builder on to the node's q, together with the value that i_2.a
                // resolves for this node and h0_2.b_3.
                node.q.invoke(builder, androidx.compose.ui.node.i_2.a(node, androidx.compose.ui.platform.h0_2.b_3))
                return Unit
            }
            10 -> {
                (b_3 as androidx.compose.foundation.text.input.internal.a0_2)
                    .b(o as androidx.compose.ui.text.input.l_2)
                return Unit
            }
            11 -> {
                val sliderState = b_3 as SliderState
                val floatValue = o as Float
                val range = sliderState.a
                // coerced comes from lj.f_2.p, applied to the argument with the range's a and b.
                val coerced = lj.f_2.p(floatValue, range.a, range.b)
                val floatState = sliderState.b
                // An unchanged value makes the branch return false without calling anything. Any
                // change returns true.
                if (coerced == floatState.q()) {
                    z = false
                } else if (coerced != floatState.q()) {
                    val onValueChange = sliderState.c
                    // A registered onValueChange callback takes the new value in place of
                    // sliderState.d. The two are never both called for one change.
                    if (onValueChange != null) {
                        onValueChange.invoke(coerced)
                    } else {
                        sliderState.d(coerced)
                    }
                }
                return z
            }
            12 -> {
                val observer = b_3 as androidx.compose.runtime.snapshots.w_2
                // Everything runs while holding observer.g, so concurrent calls cannot build two
                // value collections for the same scope. The !! calls throw if observer.i or its b
                // is null.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var values = scopeMap.c
                    // Creates the collection only once and registers it in scopeMap.f under scope
                    // before the value is recorded. Later calls then find it in scopeMap.c and
                    // reuse it.
                    if (values == null) {
                        values = androidx.collection.c0_2<Any>(null)
                        scopeMap.c = values
                        scopeMap.f.m(scope, values)
                    }
                    scopeMap.b(o, token, scope, values)
                }
                return Unit
            }
            13 -> {
                val tracker = b_3 as androidx.room.p_2
                val db = o as n6.a_2
                // Keeps the given database on the tracker's h, replacing any value held there
                // before.
                tracker.h = db
                return Unit
            }
            14 -> {
                val viewModel = b_3 as ImageLibraryViewModel
                val text = o as String
                // Each text edit becomes a QueryChanged intent. The view model handles the state
                // change.
                viewModel.dispatch(ImageLibraryIntent.QueryChanged(text))
                return Unit
            }
            15 -> {
                // Returns false when no case has this id and true otherwise. For example,
                // findById(5) returning null gives false.
                return if ((b_3 as CaseStore).findById(o as Long) == null) false else z
            }
            16 -> {
                val store = b_3 as StartPlayStore
                o as androidx.compose.runtime.m0_2
                store.setPlayType(StartPlayStore.PlayType.CasePlay)
                return androidx.compose.foundation.text.j2_2(store, 2)
            }
            17 -> {
                val starter = b_3 as CasePlayStarter
                val item = o as MyCaseItem
                starter.start(
                    CasePlayStartRequest(
                        item.id, item.title, item.roleId, item.roleName,
                        item.cover, item.description, item.cover
                    )
                )
                return Unit
            }
            18 -> {
                val viewModel = b_3 as SoundSelectViewModel
                val index = o as Int
                val selected = viewModel.selectedIndex
                // Acts only when the index differs from the current selection, so tapping the
                // selected entry leaves the playing preview alone.
                if ((selected.value as Number).toInt() != index) {
                    // Stops playback and cancels the preview before the selection changes, so no
                    // sound keeps playing for the old entry.
                    AudioPlayer.instance.stop()
                    viewModel.cancelPreview()
                    selected.value = index
                }
                return Unit
            }
            19 -> {
                val viewModel = b_3 as ForgotPasswordViewModel
                val text = o as String
                viewModel.dispatch(ForgotPasswordIntent.TextChanged(text))
                return Unit
            }
            20 -> {
                val viewModel = b_3 as BanListViewModel
                val userId = o as String
                // The argument is the id to unban, wrapped in an Unban intent.
                viewModel.dispatch(BanListIntent.Unban(userId))
                return Unit
            }
            21 -> {
                val viewModel = b_3 as ChangePasswordViewModel
                val text = o as String
                viewModel.dispatch(ChangePasswordIntent.TextChanged(text))
                return Unit
            }
            22 -> {
                val viewModel = b_3 as RealNameAuthViewModel
                val text = o as String
                viewModel.dispatch(RealNameAuthIntent.TextChanged(text))
                return Unit
            }
            23 -> {
                val viewModel = b_3 as InviteCodeViewModel
                val text = o as String
                // The invite code text goes out as a CodeChanged intent, not a TextChanged one.
                viewModel.dispatch(InviteCodeIntent.CodeChanged(text))
                return Unit
            }
            24 -> {
                val viewModel = b_3 as SearchViewModel
                val text = o as String
                viewModel.dispatch(SearchIntent.QueryChanged(text))
                return Unit
            }
            25 -> {
                val validator = (b_3 as r0.f_2).c
                // With no validator every value is accepted and true is returned. Otherwise the
                // validator's a decides.
                return if (validator != null) validator.a(o) else z
            }
            26 -> {
                val serializer = b_3 as sj.e_2
                val builder = o as uj.a_2
                // Adds a "type" element, then a "value" element whose name wraps the class's
                // simple name. A class Shape gives "kotlinx.serialization.Polymorphic<Shape>".
                uj.a_2.a(builder, "type", wj.i1_2.b)
                uj.a_2.a(
                    builder, "value",
                    uj.i_2.e(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">", uj.j_2.a_2.a,
                        arrayOf<uj.e_2>()
                    )
                )
                // Copies the serializer's b onto the builder after both elements are added.
                builder.b = serializer.b
                return Unit
            }
            else -> {
                val descriptor = b_3 as uj.e_2
                val index = o as Int
                // Joins descriptor.f(index) and the a() of descriptor.h(index) with ": ". For
                // example, "id" and "Int" give "id: Int".
                return descriptor.f(index) + ": " + descriptor.h(index).a()
            }
        }
    }
}
