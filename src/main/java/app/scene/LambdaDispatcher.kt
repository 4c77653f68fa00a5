/*
 * Routes many unrelated Compose and app callbacks through one Function1 class: each instance pairs
 * a captured value with an integer kind, and invoke picks a branch by that integer, casts both the
 * captured value and the argument to the types that branch expects, and returns that branch's
 * result. The captured value and kind are fixed at construction, so one instance always runs the
 * same branch on the same object. Branches cover collection removal, layout traversal and
 * placement, scroll deltas with item prefetch, text and selection semantics, font resolution, and
 * view-model intents for forms, search, image, music and volume choices.
 */
package app.scene

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.d1_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.a0_2
import androidx.compose.foundation.text.k1_2
import androidx.compose.foundation.text.selection.g0_2
import androidx.compose.foundation.text.w0_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.h1_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.m1_2
import androidx.compose.ui.graphics.o0_2
import androidx.compose.ui.layout.u1_2
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.semantics.k0_2
import androidx.compose.ui.text.font.e0_2

import ai.feature.mvi.CaseEvent
import app.screen.FormIntent
import app.signup.RegisterAction
import app.signup.ResetPasswordAction
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case_.view.CreateCaseFormState
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.CaseRecordViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.ChangePasswordViewModel
import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel
import com.peldavex.ai.util.AudioPlayer
import com.peldavex.ai.util.SfxSettings
import me.SearchIntent

import kotlin.jvm.internal.h0_2

/**
 * One function object for many callbacks: [kind] selects the body that runs,
 * [target] is the value that body works on.
 */
class LambdaDispatcher(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Delegates to the primary constructor with the selection state as target and kind 10.
     */
    constructor(
        handle: w0_2,
        selectionState: androidx.compose.foundation.text.input.internal.selection.e_2,
        firstRef: h0_2,
        secondRef: h0_2,
        enabled: Boolean,
    ) : this(selectionState, 10)

    /**
     * Casts are unchecked against the branch, so a target or argument of another type throws
     * ClassCastException, and any kind not listed, including negative values, falls to the final
     * search branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The result of remove is not returned; this branch yields Unit whether or not the element
        // was present.
        0 -> {
            (target as androidx.compose.runtime.snapshots.u_2<Any?>).remove(p1)
            Unit
        }
        1 -> {
            val callback = target as n3_2
            val scope = p1 as androidx.compose.animation.core.h<*, *>
            callback.invoke(scope.e.value, (scope.f as androidx.compose.animation.core.l_2).a)
            throw NullPointerException()
        }
        2 -> {
            (p1 as androidx.compose.foundation.gestures.w_2.b).a
            throw NullPointerException()
        }
        3 -> {
            val node = target as d1_2
            val other = p1 as d1_2
            val insets = node.p
            // Assigns only on a real difference, so other.r2() runs just when other.o actually
            // changes; traversal then skips the visited node's subtree and continues.
            if (other.o != insets) {
                other.o = insets
                other.r2()
            }
            e2_2.SkipSubtreeAndContinueTraversal
        }
        // Returns the scroll amount consumed, with the sign of the incoming argument; when delta
        // is negative and state.d() is false, or positive and state.c() is false, nothing is
        // consumed and -0.0 is returned.
        4 -> {
            val state = target as LazyListState
            val prefetchState = state.q
            val prefetchStrategy = state.a
            val prefetchingEnabled = state.j
            // The argument is negated here and the result is negated again at the end, so an
            // argument of 12.0 that is fully consumed returns 12.0.
            var delta = -(p1 as Float)
            var consumed = 0.0f
            if ((!(delta < 0.0f) || state.d()) && (!(delta > 0.0f) || state.c())) {
                if (!(Math.abs(state.h_3) <= 0.5f)) {
                    x.d_2.c("entered drag with non-zero pending scroll")
                }
                state.d = true
                // Fractions accumulate in state.h_3 until their magnitude passes 0.5; three calls
                // of 0.2 reach 0.6, Math.round gives 1, and a layout step is then tried.
                state.h_3 += delta
                if (Math.abs(state.h_3) > 0.5f) {
                    val pending = state.h_3
                    val rounded = Math.round(pending)
                    // The rounded amount must be accepted by the current result and, when state.c
                    // is set, by that value as well; if either returns null the attempt falls to
                    // the else path below.
                    var result: a0_2? = (state.f.value as a0_2).l(rounded, !state.b_3)
                    if (result != null) {
                        val approach = state.c
                        if (approach != null) {
                            val approachResult = approach.l(rounded, true)
                            if (approachResult != null) {
                                state.c = approachResult
                            } else {
                                result = null
                            }
                        }
                    }
                    if (result != null) {
                        state.g(result, state.b_3, true)
                        ai.b.s0(state.v)
                        // The part of pending no longer held in state.h_3 after state.g; pending
                        // 3.4 with 0.4 left gives 3.0.
                        val scrolled = pending - state.h_3
                        if (prefetchingEnabled) {
                            if (!result.g().isEmpty()) {
                                // A negative scrolled counts as forward; the index to prefetch
                                // comes from a_2.a for that direction and must lie inside
                                // result.e().
                                val forward = scrolled < 0.0f
                                val index = androidx.compose.foundation.lazy.a_2.a(result, forward)
                                if (index >= 0 && index < result.e()) {
                                    if (index != prefetchStrategy.a) {
                                        // A change of direction cancels and clears the previous
                                        // prefetch handle before a new handle is requested for the
                                        // new index.
                                        if (prefetchStrategy.c != forward) {
                                            prefetchStrategy.a = -1
                                            prefetchStrategy.b?.cancel()
                                            prefetchStrategy.b = null
                                        }
                                        prefetchStrategy.c = forward
                                        prefetchStrategy.a = index
                                        prefetchStrategy.b = prefetchState.a(index)
                                    }
                                    if (forward) {
                                        val lastItem = result.g().last()
                                        val spacing = result.f()
                                        val offset = lastItem.offset
                                        // Forward: prefetchStrategy.b?.a() is called once the last
                                        // item's b() plus its offset plus spacing, less
                                        // result.i(), falls below the distance scrolled.
                                        if (lastItem.b() + offset + spacing - result.i() < -scrolled) {
                                            prefetchStrategy.b?.a()
                                        }
                                    } else {
                                        val firstItem = result.g().first()
                                        // Backward: the same call fires when result.k() less the
                                        // first item's offset is smaller than scrolled.
                                        if (result.k() - firstItem.offset < scrolled) {
                                            prefetchStrategy.b?.a()
                                        }
                                    }
                                }
                            }
                            // The latest scrolled amount is stored whenever prefetching is
                            // enabled, whether or not a new prefetch was requested.
                            prefetchStrategy.e = scrolled
                        }
                    } else {
                        // When the step was rejected, state.k?.i() runs and the same prefetch
                        // logic is applied to the layout info from state.j() instead.
                        state.k?.i()
                        val scrolled = pending - state.h_3
                        val layoutInfo = state.j()
                        if (prefetchingEnabled) {
                            if (!layoutInfo.g().isEmpty()) {
                                val forward = scrolled < 0.0f
                                val index = androidx.compose.foundation.lazy.a_2.a(layoutInfo, forward)
                                if (index >= 0 && index < layoutInfo.e()) {
                                    if (index != prefetchStrategy.a) {
                                        if (prefetchStrategy.c != forward) {
                                            prefetchStrategy.a = -1
                                            prefetchStrategy.b?.cancel()
                                            prefetchStrategy.b = null
                                        }
                                        prefetchStrategy.c = forward
                                        prefetchStrategy.a = index
                                        prefetchStrategy.b = prefetchState.a(index)
                                    }
                                    if (forward) {
                                        val lastItem = layoutInfo.g().last()
                                        val spacing = layoutInfo.f()
                                        val offset = lastItem.offset
                                        if (lastItem.b() + offset + spacing - layoutInfo.i() < -scrolled) {
                                            prefetchStrategy.b?.a()
                                        }
                                    } else {
                                        val firstItem = layoutInfo.g().first()
                                        if (layoutInfo.k() - firstItem.offset < scrolled) {
                                            prefetchStrategy.b?.a()
                                        }
                                    }
                                }
                            }
                            prefetchStrategy.e = scrolled
                        }
                    }
                }
                // A remainder still above 0.5 is subtracted from delta and reset to zero; delta
                // -3.0 with 0.7 left gives consumed -3.7, returned as 3.7.
                if (!(Math.abs(state.h_3) <= 0.5f)) {
                    delta -= state.h_3
                    state.h_3 = 0.0f
                }
                consumed = delta
            }
            -consumed
        }
        5 -> {
            // Adds one semantics entry under i0_2.c, built from a Cursor handle, manager.a(), a
            // Middle anchor and true.
            val manager = target as androidx.compose.foundation.text.selection.s_2
            (p1 as k0_2).a(
                androidx.compose.foundation.text.selection.i0_2.c,
                androidx.compose.foundation.text.selection.h0_2(w0_2.Cursor, manager.a(), g0_2.Middle, true),
            )
            Unit
        }
        6 -> {
            val textState = target as k1_2
            val action = p1 as androidx.compose.ui.text.input.p_2
            // Passes the action's a field to textState.r.b and returns whatever that call returns.
            textState.r.b(action.a)
        }
        7 -> {
            (target as androidx.compose.foundation.text.contextmenu.internal.d_2).h_3?.invalidate()
            Unit
        }
        8 -> {
            val builder = target as c0.a_2
            (p1 as Function1<Any?, Any?>).invoke(builder)
            Unit
        }
        9 -> {
            val node = target as androidx.compose.foundation.text.input.internal.i_2
            val value = p1 as androidx.compose.ui.autofill.s_2
            // Both flags are set to true before the new text is passed with node.t and node.u to
            // t2; the branch always returns true.
            node.s.t.value = true
            node.s.s.value = true
            val textState = node.s
            val text = value.a()
            androidx.compose.foundation.text.input.internal.i_2.t2(textState, text as String, node.t, node.u)
            true
        }
        10 -> {
            target as androidx.compose.foundation.text.input.internal.selection.e_2
            p1 as u0.b
            throw NullPointerException()
        }
        11 -> {
            val placeables = target as ArrayList<*>
            val scope = p1 as u1_2.a_2
            val size = placeables.size
            // Places every placeable at offset (0, 0) in list order.
            for (i in 0 until size) {
                u1_2.a_2.m(scope, placeables[i] as u1_2, 0, 0)
            }
            Unit
        }
        12 -> {
            val sheetState = target as z_2
            ((p1 as androidx.compose.animation.core.h<*, *>).e.value as Number).toFloat()
            // Converts the animation's current value to a float, then calls sheetState.b(); the
            // branch returns Unit.
            sheetState.b()
            Unit
        }
        13 -> {
            val animatable = target as Animatable<*, *>
            val scope = p1 as o0_2
            val progress = (animatable.d() as Number).toFloat()
            val scaleX = i3_2.d(scope, progress)
            val scaleY = i3_2.e(scope, progress)
            // The ratio uses 1.0 when scaleY is zero instead of dividing; scaleX 0.8 and scaleY
            // 0.4 give 2.0.
            scope.o(if (scaleY != 0.0f) scaleX / scaleY else 1.0f)
            scope.D1(i3_2.c)
            Unit
        }
        14 -> {
            val config = target as k0_2
            val node = p1 as androidx.compose.material3.internal.o0_2
            // The node's callback configures the captured value, then T() is called on the node
            // from k_2.f; the branch always returns false.
            node.p = true
            node.o.invoke(config)
            androidx.compose.ui.node.k_2.f(node).T()
            false
        }
        15 -> {
            val key = target as h1_2
            (p1 as m1_2).b == key
        }
        16 -> {
            (target as androidx.compose.runtime.f0_2).b(p1)
            Unit
        }
        17 -> {
            val resolver = target as androidx.compose.ui.text.font.k_2
            val request = p1 as e0_2
            val fontWeight = request.b
            val fontStyle = request.c
            val fontSynthesis = request.d
            val resourceLoaderCacheKey = request.e
            // Resolves a copy of the request with its first field set to null, keeping weight,
            // style, synthesis and cache key, and returns the resolved value.
            resolver.b(e0_2(null, fontWeight, fontStyle, fontSynthesis, resourceLoaderCacheKey)).value
        }
        18 -> {
            val model = target as ImageLibraryViewModel
            val index = p1 as Int
            // The chosen index is wrapped in a SelectIndex event for the view model.
            model.sendIntent(CaseEvent.SelectIndex(index))
            Unit
        }
        19 -> {
            val model = target as BgmSelectViewModel
            val selected = p1 as String
            val uiState = model.uiState
            // Only a different choice acts: playback stops, state records the new choice with
            // nothing playing, then a preview starts; reselecting the current choice does nothing.
            if (uiState.value.selectedBgm != selected) {
                AudioPlayer.getInstance().stop()
                model.updateState(uiState.value.copy(selectedBgm = selected, playingBgm = null, isPlaying = false))
                model.playPreview()
            }
            Unit
        }
        20 -> {
            val formState = target as CreateCaseFormState
            val text = p1 as String
            // Writes the text straight into the form's inputText value.
            formState.inputText.value = text
            Unit
        }
        21 -> {
            val height = target as i1_2
            val coordinates = p1 as androidx.compose.ui.layout.a0_2
            // Keeps the low 32 bits of coordinates.a() and passes them to height.h; a value whose
            // low half is 640 stores 640.
            height.h((coordinates.a() and 0xffffffffL).toInt())
            Unit
        }
        22 -> {
            val image = target as UploadedImage
            val map = p1 as CaseMap
            // Returns the copied map carrying the image's url, width and height.
            map.copy(imageUrl = image.url, imageWidth = image.width, imageHeight = image.height)
        }
        23 -> {
            val context = target as Context
            val volume = p1 as Float
            // Clamps to 0..1, so 1.4 becomes 1.0 and -0.2 becomes 0.0, before publishing;
            // SfxSettings.getVolume() is then persisted under sfx_volume with apply.
            val clamped = volume.coerceIn(0.0f, 1.0f)
            SfxSettings.volumeState.value = clamped
            SfxSettings.preferences(context).edit().putFloat("sfx_volume", SfxSettings.getVolume()).apply()
            Unit
        }
        24 -> {
            (target as InterrogateViewModel).onInputChanged(inputLength = (p1 as String).length)
            Unit
        }
        25 -> {
            val model = target as ForgotPasswordViewModel
            val text = p1 as String
            // Each text change is sent as an intent rather than written to state here.
            model.sendIntent(ResetPasswordAction.TextChanged(text))
            Unit
        }
        26 -> {
            val model = target as RegisterViewModel
            val text = p1 as String
            model.sendIntent(RegisterAction.TextChanged(text))
            Unit
        }
        27 -> {
            val models = target as List<*>
            // An out-of-range index gives null and is ignored; refreshOnChange is set before
            // loading, so each model loads its list only once here.
            val model = models.getOrNull(p1 as Int) as CaseRecordViewModel?
            if (model != null && !model.refreshOnChange) {
                model.refreshOnChange = true
                model.loadListData()
            }
            Unit
        }
        28 -> {
            val model = target as ChangePasswordViewModel
            val text = p1 as String
            model.sendIntent(FormIntent.TextChanged(text))
            Unit
        }
        else -> {
            // Every kind not matched above ends here as a query change intent.
            val model = target as SearchViewModel
            val query = p1 as String
            model.sendIntent(SearchIntent.QueryChanged(query))
            Unit
        }
    }
}
