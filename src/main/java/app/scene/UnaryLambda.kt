/*
 * Dispatches a one-argument callback to one of 28 bodies chosen by an integer selector, casting
 * the captured value and the argument to the types each body expects. Many cases wrap the argument
 * in an intent or update for a view model. Others change UI state objects in place, register
 * lazy-list items, or answer predicates used for matching and tree traversal. The fallback branch
 * registers the application in a module. Its definition is a BinaryLambda with selector 10, which
 * falls into BinaryLambda's else branch and returns the same application.
 */
package app.scene

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.CombinedClickableNode
import androidx.compose.foundation.lazy.d0_2
import androidx.compose.foundation.lazy.layout.a2_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SliderState
import androidx.compose.material3.b8_2
import androidx.compose.material3.e6_2
import androidx.compose.material3.k5_2
import androidx.compose.material3.v1_2
import androidx.compose.ui.graphics.o0_2
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.layout.j1_2
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.platform.i1_2
import com.peldavex.ai.app.AppApplication
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case_.view.CreateCaseFormState
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseIntent
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.compose.feature.chat.view.PlaybackVolumeUpdate
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.CaseRecordViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.EditProfileViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFansViewModel
import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel
import com.peldavex.ai.compose.feature.shop.view.CoinItemContent
import com.peldavex.ai.compose.feature.shop.view.CoinItemKeyLambda
import com.peldavex.ai.compose.feature.shop.view.CoinItemTypeLambda
import com.peldavex.ai.compose.feature.welfare.viewmodel.ActivitySubmitViewModel
import com.peldavex.ai.http.api.MusicLibraryOfficialApi
import com.peldavex.ai.http.api.TimbresApi
import com.peldavex.ai.util.BackgroundMusic
import app.compose.state.OverlayChain
import app.pages.FeedbackIntent
import app.screen.FollowIntent
import app.screen.ProfileIntent
import app.signup.ResetPasswordAction
import asset.AssetListUiState
import ai.feature.mvi.CaseMapAction
import me.SearchIntent

/** Several single-argument lambdas merged into one class; [type] selects the body that runs. */
class UnaryLambda(caller: Any?, type: Int) : Function1<Any?, Any?> {
    /**
     * Values 0 through 27 each have a branch, and any other value reaches the
     * application-registration branch.
     */
    @JvmField val type = type
    /**
     * Its runtime type depends on type, and a mismatch throws ClassCastException inside invoke.
     */
    @JvmField val caller = caller

    override fun invoke(p1: Any?): Any? {
        when (type) {
            // Compares keys only, so two different OverlayChain instances with equal keys count as
            // a match.
            0 -> return (p1 as OverlayChain).key == (caller as OverlayChain).key
            // Registers list.size items on the lazy scope. The key, content-type and content
            // lambdas all read the same records list, and the content lambda also receives the
            // whole ui state.
            23 -> return (caller as AssetListUiState).records.let { list ->
                p1 as d0_2
                val selector = androidx.compose.foundation.lazy.grid.l_2(14)
                val count = list.size
                val keyLambda = CoinItemKeyLambda(selector, list)
                val typeLambda = CoinItemTypeLambda(list)
                val contentLambda = CoinItemContent(list, caller as AssetListUiState)
                val itemContent = o0.e_2(contentLambda, true, 2039820996)
                p1.a(count, keyLambda, typeLambda, itemContent)
                Unit
            }
            // The argument packs two ints into one long: the high 32 bits go to i and the low 32
            // bits to j. For example, 0x0000000500000003 writes 5 and 3.
            6 -> return (caller as SliderState).run {
                p1 as t1.l_2
                i.r((p1.a shr 32).toInt())
                j.r((p1.a and 0xffffffffL).toInt())
                Unit
            }

            22 -> return (caller as SearchViewModel).run {
                // The Int argument is treated as a tab index.
                handleIntent((p1 as Int).let { SearchIntent.SelectTab(it) })
                Unit
            }
            // Passes the Uri in its string form, not the Uri object.
            15 -> return (caller as CaseSettingsViewModel).run {
                uploadAvatar((p1 as Uri).toString())
                Unit
            }
            // Checks equality with ==, not identity.
            7 -> return (p1 as v1_2).a == caller as e6_2
            // The argument is ignored; only the captured object is cancelled.
            25 -> return (caller as ek.j_2).let {
                it.cancel()
                Unit
            }
            // Skips the optional callback c0 when it is null. The second step runs only when d0 is
            // true.
            1 -> return (caller as CombinedClickableNode).run {
                c0?.invoke()
                if (d0) {
                    (androidx.compose.ui.node.i_2.a(this, i1_2.l_3) as x0.a_2).a(0)
                }
                Unit
            }

            // Returns a changed copy of the state and never mutates it. With a selected id of 3,
            // choosing timbre 3 gives null, while choosing timbre 5 gives 5.
            14 -> return (caller as TimbresApi.SystemTimbre).let { selectedSystemTimbre ->
                (p1 as SoundLibraryState).let { state ->
                    SoundSelectViewModel.MODELS
                    // 切换选中逻辑：已选中则取消，否则选中当前模型
                    state.copy(selectedSystemTimbreId = if (state.selectedSystemTimbreId == selectedSystemTimbre.id) null else selectedSystemTimbre.id)
                }
            }

            // The result stays null when m.d or handle.c() is null. When both exist, it falls back
            // to u0.c_2.e if either e() check is false.
            4 -> return (caller as TextFieldSelectionManager).let { m: TextFieldSelectionManager ->
                p1 as a0_2
                val l2 = m.n()
                var result: Any? = null
                m.d?.let { handle ->
                    handle.c()?.let {
                        result = if (it.e() && p1.e()) {
                            val topLeft = l2.d()
                            lh.b.d(p1.t(j1_2.c(it), topLeft), l2.c())
                        } else {
                            u0.c_2.e
                        }
                    }
                }
                result
            }


            // The topic text goes straight into ChangeTopic without validation.
            24 -> return (caller as ActivitySubmitViewModel).run {
                handleIntent((p1 as String).let {
                    FeedbackIntent.ChangeTopic(it)
                })
                Unit
            }

            21 -> return (caller as androidx.compose.ui.graphics.drawscope.b).run {
                W1()
                Unit
            }

            // Updates the substituted text of a text node and invalidates its layout, semantics and drawing
            27 -> return (caller as g0.o_2).let { node ->
                val text = p1 as j1.b
                // Three paths lead here: no substitution yet, so one is created with a new cache;
                // same text, so nothing changes; or new text, so the cache is rewritten. The
                // invalidations at the end run on every path.
                val substitution = node.L
                if (substitution != null) {
                    if (text != substitution.b) {
                        substitution.b = text
                        val cache = substitution.d
                        if (cache != null) {
                            val style = node.p
                            val resolver = node.q
                            val overflow = node.s
                            val softWrap = node.t
                            val maxLines = node.u
                            val minLines = node.v
                            cache.a = text
                            // When the style differs, q is shifted an extra time. For example, q =
                            // 1 becomes 4 here and then (16 or 2) = 18 below.
                            val sameLayout = style.c(cache.k)
                            cache.k = style
                            if (!sameLayout) {
                                cache.q = cache.q shl 2
                                cache.l = null
                                cache.n = null
                                cache.p = -1
                                cache.o = -1
                            }
                            cache.b_3 = resolver
                            cache.c = overflow
                            cache.d = softWrap
                            cache.e = maxLines
                            cache.f = minLines
                            cache.g = emptyList()
                            // This runs whether or not the style changed, so cached layout fields
                            // are always cleared after a text change.
                            cache.q = (cache.q shl 2) or 2L
                            cache.l = null
                            cache.n = null
                            cache.p = -1
                            cache.o = -1
                        }
                    }
                } else {
                    val newSubstitution = g0.o_2.a_2(node.o, text)
                    val cache = g0.e_2(text, node.p, node.q, node.s, node.t, node.u, node.v, emptyList())
                    // Receives j from r2() when it is created, while the update path above never
                    // sets it again.
                    cache.d(node.r2().j)
                    newSubstitution.d = cache
                    node.L = newSubstitution
                }
                // The node is returned as handled with true whatever path was taken.
                androidx.compose.ui.node.k_2.f(node).T()
                androidx.compose.ui.node.k_2.f(node).S()
                androidx.compose.ui.node.r_2.a(node)
                true
            }

            // Collects the prefetch state of every traversed node into the captured list
            2 -> return (caller as kotlin.jvm.internal.Ref.ObjectRef<Any?>).let { ref ->
                val prefetchState = (p1 as a2_2).o
                // The first visit creates a one-element list and later visits append to it. The
                // returned value skips this node's children but continues the traversal.
                val list = ref.element as MutableList<Any?>?
                if (list != null) {
                    list.add(prefetchState)
                    ref.element = list
                } else {
                    ref.element = a.a_2.a1(arrayOf(prefetchState))
                }
                e2_2.SkipSubtreeAndContinueTraversal
            }

            10 -> return (caller as BgmSelectViewModel).run {
                // The selected track is passed unchanged, and the view model decides whether to
                // start or stop it.
                togglePlay(p1 as MusicLibraryOfficialApi.Data)
                Unit
            }
            13 -> return (caller as CaseMapAction).let { action ->
                (p1 as CaseMap).let { map ->
                    map.copy(markers = map.markers.map { marker ->
                        val markerId = marker.id
                        // The cast happens per marker, so with an empty marker list any action
                        // passes and an unchanged copy is returned. Only the marker with the
                        // matching id is replaced.
                        val update = action as CaseMapAction.UpdateMarker
                        if (markerId == update.marker.id) update.marker else marker
                    })
                }
            }

            11 -> return (caller as CaseViewModel).run {
                // The whole candidate id list is sent as one SelectAll intent.
                handleIntent((p1 as List<String>).let { candidateIds ->
                    CaseIntent.SelectAll(candidateIds)
                })
                Unit
            }

            12 -> return (caller as CreateCaseFormState).let {
                // Writes the occupation state directly, bypassing any view model.
                it.occupationState.value = p1 as String
                Unit
            }

            9 -> return (caller as androidx.compose.ui.focus.o_2).let {
                it.k(false)
                Unit
            }
            17 -> return (caller as ForgotPasswordViewModel).run {
                handleIntent((p1 as String).let { phone ->
                    ResetPasswordAction.ChangeMobile(phone)
                })
                Unit
            }

            20 -> return (caller as FollowFansViewModel).run {
                handleIntent((p1 as String).let { userId ->
                    FollowIntent.ToggleFollow(userId, false)
                })
                Unit
            }

            16 -> return (caller as CasePlaySettingsStore).run {
                val volume = p1 as Float
                // The store is updated before the player volume, and both receive the same float.
                update(PlaybackVolumeUpdate(volume))
                BackgroundMusic.setVolume(volume)
                Unit
            }

            18 -> return (caller as List<CaseRecordViewModel?>).let { list ->
                (list.getOrNull(p1 as Int))?.loadMore()
                Unit
            }

            3 -> return (caller as androidx.compose.foundation.text.input.internal.i_2).run {
                p1 as MutableList<Any?>
                // Returns true and appends the layout result's a field only when s.d() is
                // non-null. Otherwise the list is left unchanged and false is returned.
                if (s.d() != null) {
                    val layoutResult = s.d()!!
                    p1.add(layoutResult.a)
                    true
                } else {
                    false
                }
            }

            // Scales the content vertically by how far it is dragged past its anchor
            5 -> return (caller as k5_2).run {
                p1 as o0_2
                val offset = d.j.q()
                val anchor = d.e().a()
                // Overshoot is positive only when offset is below anchor. If the low 32 bits of
                // p1.d() read as 200f and overshoot is 50, the factor is 200/250 = 0.8; with no
                // overshoot it stays 1.
                val overshoot = if (offset < anchor) anchor - offset else 0f
                p1.o(
                    if (overshoot > 0f) 1 / ((Float.fromBits((p1.d() and 0xffffffffL).toInt()) + overshoot)
                            / Float.fromBits((p1.d() and 0xffffffffL).toInt())) else 1f
                )
                app.form.D1(th.a_2.o(0.5f, 0f))
                Unit
            }

            19 -> return (caller as EditProfileViewModel).run {
                handleIntent((p1 as String).let { nickname ->
                    ProfileIntent.ChangeNickname(nickname)
                })
                Unit
            }

            // Uses identity (===), so an equal but different object does not match.
            26 -> return p1 === caller
            8 -> return androidx.activity.compose.e_2(caller as b8_2, 2)
            // Registers the application as a singleton that is also bound to Context
            else -> return (caller as AppApplication).let { application ->
                val module = p1 as al.a_2
                // Definition selector 10 has no case in BinaryLambda, so it reaches the else
                // branch there and returns the captured application.
                val definition = BinaryLambda(application, 10)
                val kind = wk.b.Singleton
                val rootQualifier = el.b.c
                val beanDefinition = wk.a_2(rootQualifier, Application::class, definition, kind, emptyList())
                val factory = yk.e_2(beanDefinition)
                module.a(factory)
                val contextClass = Context::class
                // Adds Context as a secondary type, so a second key made of Context's class name,
                // "::" and the root qualifier maps to the same factory.
                beanDefinition.e = beanDefinition.e + contextClass
                val key = gl.a_2.a(contextClass) + "::" + rootQualifier
                module.c.put(key, factory)
                Unit
            }
        }
    }

}
