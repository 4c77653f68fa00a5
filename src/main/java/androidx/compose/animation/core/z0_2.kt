/*
 * Runs one of thirty behaviours, chosen by the integer tag a_5, on the captured value b and the
 * argument p0. Each branch casts b and p0 to the types it expects, so a value of the wrong type
 * fails at the cast. Branches include advancing per-frame animation state, clamping a scroll
 * delta, forwarding typed text as intents to view models, saving a sound setting and building a
 * text layout result. The tag is fixed at construction, so an instance always takes the same
 * branch. Most branches return Unit; a few return a computed value such as the consumed delta, a
 * copied map or a Boolean.
 */
package androidx.compose.animation.core

import android.content.Context
import android.os.Looper
import androidx.compose.material3.i8_2
import androidx.media3.ui.PlayerView
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case_.start.model.StartPlayDetective
import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel
import com.peldavex.ai.compose.feature.chat.view.component.ListItemLambda
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.LoginViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel
import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.mine.viewModel.ChangePasswordViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.RealNameAuthViewModel
import com.peldavex.ai.compose.feature.search.view.SquareItemComposable
import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel
import com.peldavex.ai.eventbus.EventBusEvent
import com.peldavex.ai.ui.activity.HomeActivity
import com.peldavex.ai.util.SfxManager
import com.peldavex.ai.util.SfxSettings
import com.peldavex.ai.util.VideoPlayerHolder
import kotlin.math.roundToLong
import ai.feature.mvi.CaseEvent
import app.ui.nav.IntCallback
import app.screen.Action
import app.screen.FormIntent
import search.SearchAction
import app.signup.LoginAction
import app.signup.RegisterAction
import app.signup.ResetPasswordAction

/**
 * b is the captured receiver or state for the chosen branch, and a_5 selects the branch; any tag
 * outside 0 to 28 falls through to the last branch.
 */
class z0_2(@JvmField val b: Any?, @JvmField val a_5: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (a_5) {
            0 -> {
                val st = b as a1_2
                val frameTimeNanos = p0 as Long
                // The elapsed time is measured against the previous frame stored in st.l, which is
                // then overwritten so the next frame measures from this one.
                val dt = frameTimeNanos - st.l
                st.l = frameTimeNanos
                // The elapsed nanoseconds are divided by st.p and rounded; for example dt
                // 16_000_000 with st.p 1_000_000 gives fd 16.
                val fd = (dt.toDouble() / st.p).roundToLong()
                val ac = st.m
                if (ac.e()) {
                    val snap = ac.a_5
                    var i = 0
                    // The count is read before the loop, so only entries present at this point are
                    // advanced and flagged.
                    val count = ac.b
                    while (i < count) {
                        val j = snap[i] as a1_2.a_2
                        a1_2.m(j, fd)
                        // Setting the flag marks the entry for removal by the compaction below.
                        j.c = true
                        i++
                    }
                    st.e?.q()
                    // Compact the backing array, dropping every entry whose flag is set
                    val listSize = ac.b
                    val backingArray = ac.a_5
                    var writeIndex = 0
                    for (idx in 0 until listSize) {
                        backingArray[idx - writeIndex] = backingArray[idx]
                        val element = backingArray[idx] as a1_2.a_2
                        if (element.c) writeIndex++
                    }
                    // Nulls the vacated tail slots so they no longer hold removed entries.
                    backingArray.fill(null, listSize - writeIndex, listSize)
                    ac.b -= writeIndex
                }

                val curSpec = st.n
                if (curSpec != null) {
                    // The current spec gets st.f before it is advanced by the same fd as the list
                    // entries.
                    curSpec.g = st.f
                    a1_2.m(curSpec, fd)
                    st.p(curSpec.d)
                    // Cleared only when d reaches exactly 1f, before st.o() runs, so o sees the
                    // finished state.
                    if (curSpec.d == 1f) st.n = null
                    st.o()
                }

                Unit
            }
            1 -> {
                val f = b as (androidx.compose.ui.input.pointer.x_2, Float) -> Any?
                val block = p0 as androidx.compose.ui.input.pointer.x_2
                // The low 32 bits of the returned value are read as a Float bit pattern, and
                // block.a() runs only after f has used that value.
                val t = Float.fromBits(androidx.compose.ui.input.pointer.p0_2.f(block, false).toInt())
                f.invoke(block, t)
                block.a()
                Unit
            }

            2 -> {
                val f = b as r0.g_2?
                f?.a(p0) ?: true
            }

            3 -> {
                val st = b as androidx.compose.foundation.text.k1_2
                st.r.b((p0 as androidx.compose.ui.text.input.p_2).a)
                Unit
            }

            // Clamps the delta so the value stays between 0 and the maximum
            4 -> {
                val state = b as androidx.compose.foundation.text.o2_2
                val delta = p0 as Float
                val old = state.a.q()
                val notConsumed = old + delta
                // Example with a 10 and b 50: delta 45 gives 55, so 40 is consumed and a becomes
                // 50; delta -15 gives -5, so -10 is consumed and a becomes 0.
                val consumed = if (notConsumed > state.b.q()) {
                    state.b.q() - state.a.q()
                } else if (notConsumed < 0f) {
                    -state.a.q()
                } else {
                    delta
                }
                state.a.h(state.a.q() + consumed)
                // The amount actually applied is returned, not the requested delta.
                consumed
            }

            // Runs the action directly on the view's looper thread, otherwise posts it to the view's handler
            5 -> {
                val st = b as androidx.compose.foundation.text.contextmenu.internal.d_2
                val action = p0 as () -> Any?
                if (st.a.handler?.looper != Looper.myLooper()) {
                    st.a.handler?.post({
                        action.invoke()
                    })
                } else {
                    action.invoke()
                }
                Unit
            }

            // Always throws
            6 -> {
                val st = b as androidx.compose.foundation.text.input.internal.selection.e_2
                val error = p0 as Throwable?
                throw NullPointerException()
            }

            7 -> {
                (b as i8_2).b(((p0 as h).e.value as Number).toFloat())
                Unit
            }

            8 -> {
                val state = b as androidx.compose.runtime.g1_2
                val value = p0 as androidx.compose.runtime.h1_2
                // Returns whatever st.a.a gives for the value's e field.
                state.a.a(value.e)
            }

            9 -> {
                val st = b as androidx.room.r_2
                val config = p0 as androidx.room.c_2
                throw NotImplementedError()
            }

            10 -> {
                val callback = b as IntCallback
                // The incoming Int is only cast and never used; the callback always receives 1.
                p0 as Int
                callback.onResult(1)
                Unit
            }

            11 -> {
                val st = b as VideoPlayerHolder
                val ui = p0 as PlayerView
                // The holder's player is passed to the view's f.
                ui.f(st.player)
                Unit
            }

            12 -> {
                val st = b as ImageLibraryViewModel
                val aiPrompt = p0 as String
                // The typed prompt goes to the view model as a CaseEvent instead of changing state
                // directly.
                st.handleIntent(CaseEvent.ChangeAiPrompt(aiPrompt))
                Unit
            }

            13 -> {
                val st = b as StartPlayViewModel
                val detective = p0 as DetectiveIdentity
                // Fields are copied one to one, except avatarModel, which is kept only when it is
                // a String and otherwise, including null, becomes an empty string.
                st.startPlay(StartPlayDetective(
                    name = detective.name,
                    avatarBaseUrl = detective.avatarBaseUrl,
                    avatarModel = detective.avatarModel as? String ?: "",
                    gender = detective.gender,
                    rank = detective.rank,
                    intro = detective.intro,
                    style = detective.style
                ))
                Unit
            }

            14 -> {
                val placeable = b as androidx.compose.ui.layout.u1_2
                val scope = p0 as androidx.compose.ui.layout.u1_2.a_2
                // The y offset uses integer division, so b_3 of 41 gives -20.
                androidx.compose.ui.layout.u1_2.a_2.q(scope, placeable, 0, (-placeable.b_3 / 2))
                Unit
            }

            15 -> {
                val markerToAdd = b as MapMarker
                val map = p0 as CaseMap
                // Returns a new map with the marker appended at the end; the input map is left as
                // is, and no duplicate check is made.
                map.copy(markers = map.markers + listOf(markerToAdd))
            }

            16 -> {
                val context = b as Context
                val enabled = p0 as Boolean
                // The in-memory setting is updated before it is written to preferences under
                // special_sfx_enabled.
                SfxSettings.specialSfxEnabled.setValue(enabled)
                val prefs = SfxSettings.getPreferences(context)
                prefs.edit().putBoolean("special_sfx_enabled", enabled).apply()
                // The click sounds only when enabling, so switching off is silent.
                if (enabled) SfxManager.instance.playClick()
                Unit
            }

            17 -> {
                val st = b as ForgotPasswordViewModel
                val smsCode = p0 as String
                // The SMS code is wrapped in a reset-password intent and handed to the view model.
                st.handleIntent(ResetPasswordAction.ChangeSmsCode(smsCode))
                Unit
            }

            18 -> {
                val st = b as LoginViewModel
                val mobile = p0 as String
                // The mobile number is sent as a login intent.
                st.handleIntent(LoginAction.ChangeMobile(mobile))
                Unit
            }

            19 -> {
                val st = b as RegisterViewModel
                val password = p0 as String
                // The entered text is sent as the confirm-password change for registration.
                st.handleIntent(RegisterAction.ChangeConfirmPassword(password))
                Unit
            }

            20 -> {
                val jd = b as androidx.compose.runtime.j1_2
                // A null value is passed through unchanged.
                jd.r(p0 as Int?)
                Unit
            }

            21 -> {
                val identifiable = b as androidx.compose.runtime.i1_2
                // The a field of p0 is narrowed with toInt before being passed to h.
                identifiable.h((p0 as t1.l_2).a.toInt())
                Unit
            }

            22 -> {
                val st = b as ChangePasswordViewModel
                val password = p0 as String
                st.handleIntent(FormIntent.ChangePassword(password))
                Unit
            }

            23 -> {
                val st = b as MessageViewModel
                (p0 as MessageType?)?.let { st.markAllAsRead(it) }
                Unit
            }

            24 -> {
                val st = b as RealNameAuthViewModel
                val idCard = p0 as String
                // The ID card text is sent as a form intent.
                st.handleIntent(Action.ChangeIdCard(idCard))
                Unit
            }

            25 -> {
                val st = b as SearchViewModel
                val searchText = p0 as String
                // Each change of the search text triggers a search intent.
                st.handleIntent(SearchAction.Search(searchText))
                Unit
            }

            26 -> {
                val authors = b as List<*>
                val scope = p0 as androidx.compose.foundation.lazy.staggeredgrid.f0_2
                // The item count equals authors.size, so an empty list adds no items; the same
                // list backs both the item lambda and the composable.
                scope.b(authors.size, null, ListItemLambda(authors, 1), o0.e_2(SquareItemComposable(authors), true, -334987442))
                Unit
            }

            27 -> {
                val emptyDrawScope = b as androidx.compose.ui.graphics.drawscope.b
                val canvasDrawScope = p0 as androidx.compose.ui.graphics.drawscope.d_2
                // The canvas scope argument is cast but not used; only W1 on b runs.
                emptyDrawScope.W1()
                Unit
            }

            28 -> {
                // Returns whatever the activity's handler returns for the event.
                HomeActivity.handleKeyValueEvent(b as HomeActivity, p0 as EventBusEvent.KeyValueEvent)
            }

            // Builds a layout result from the cached state and adds it to the list when all inputs are present
            else -> {
                val state = b as g0.r_2
                val list = p0 as MutableList<Any?>
                val textFieldState = state.q2()
                // The colour falls back to b0_2.h_3 when state.v is null.
                val bgColor = j1.i0_2.e(
                    state.p,
                    state.v?.b() ?: androidx.compose.ui.graphics.b0_2.h_3,
                    0L, null, null, null, 0L, null, 0, 0L, 16777214
                )
                // A result is built only when o and i are non-null and j and n are both set; the
                // constraints value is p with bits 2 through 32 cleared and the other bits kept.
                val paragraph = textFieldState.o?.let { fontFamily ->
                        textFieldState.i?.let { density ->
                            j1.b(textFieldState.a)
                                .takeIf { textFieldState.j != null && textFieldState.n != null }
                                ?.let { annotatedString ->
                                    val constraints = textFieldState.p and 0x1fffffffcL.inv()
                                    j1.f0_2(
                                        j1.e0_2(
                                            annotatedString,
                                            bgColor,
                                            emptyList(),
                                            textFieldState.f,
                                            textFieldState.e,
                                            textFieldState.d,
                                            density,
                                            fontFamily,
                                            textFieldState.c,
                                            constraints,
                                        ),
                                        j1.l_2(
                                            j1.m_2(annotatedString, bgColor, emptyList(), density, textFieldState.c),
                                            constraints,
                                            textFieldState.f,
                                            textFieldState.d,
                                        ),
                                        textFieldState.l,
                                    )
                                }
                        }
                    }
                // Returns true exactly when a result was built and added, regardless of what add
                // reports.
                paragraph?.let { list.add(it) } != null
            }
        }
    }
}
