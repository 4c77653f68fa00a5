/*
 * Packs many zero-argument lambdas into one function object bound to a single target, with
 * switchId choosing the action that each invoke runs on it. Actions include reading a value from
 * state, dispatching a fixed intent to a view model, running a callback, and building a fully
 * configured media player. The target is cast on every call, so a target of the wrong type for the
 * switchId fails only when invoked. Branches that end in Unit run only for their side effects,
 * while others return a Boolean, a Float or a built object. The player branch lazily creates a
 * video cache stored in AppSingleton, and every player it builds afterwards reuses that cache.
 */
package androidx.compose.foundation.lazy

import android.content.Context
import android.view.inputmethod.BaseInputConnection
import androidx.compose.foundation.gestures.u0_2
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.o2_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.o0_2
import androidx.compose.foundation.text.v1_2
import androidx.compose.material3.k5_2
import androidx.compose.runtime.State
import androidx.compose.runtime.i1_2
import androidx.media3.exoplayer.ExoPlayer
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.ShopViewModel
import com.peldavex.ai.compose.feature.welfare.viewmodel.ActivitySubmitViewModel
import com.peldavex.ai.util.AppSingleton
import com.peldavex.ai.util.VideoPlayerHolder
import forgotpassword.ForgotPasswordIntent
import mine.MineIntent
import rolesetup.RoleSetupIntent
import me.SearchIntent
import shop.ShopIntent
import welfare.ActivitySubmitIntent
import java.io.File
import java.util.Objects

/**
 * target and switchId are fixed at construction; each invoke repeats the same action on the same
 * target.
 */
class g_2(
    val target: Any?,
    val switchId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (switchId) {
            0 -> (target as LazyListState).j().e()
            1 -> target as j1.b
            2 -> (target as o0_2).b()
            3 -> o2_2(target as u0_2)
            4 -> {
                (target as v1_2).a()
                Unit
            }

            5 -> {
                val scope = target as TextLinkScope
                val text = scope.b_3
                // The layout result may be null, and then layoutText is null too.
                val layoutResult = scope.a.value as j1.f0_2?
                val layoutText = layoutResult?.a_5?.a
                // True only when the scope's current text equals the text recorded in its latest
                // layout result.
                text == layoutText
            }

            6 -> {
                (target as d0.g_2).close()
                Unit
            }

            7 -> {
                (target as androidx.compose.foundation.text.input.internal.i_2).x.m(true)
                true
            }

            // Passing false to BaseInputConnection marks the connection as not a full editor.
            8 -> BaseInputConnection((target as androidx.compose.foundation.text.input.internal.z_2).a, false)
            9 -> {
                // Unwraps the packed long from the state and wraps it again, giving a new u0.b
                // with the same bits.
                val packed = ((target as State<*>).value as u0.b).a
                u0.b(packed)
            }

            10 -> {
                (target as TextFieldSelectionManager).g?.invoke()
                Unit
            }

            11 -> {
                androidx.compose.ui.node.r_2.a(target as androidx.compose.material.ripple.a_2)
                Unit
            }

            12 -> (target as k5_2).c
            13 -> {
                val state = target as androidx.compose.material3.internal.h
                // start and the end position are both mapped through e().d from the anchor values
                // held in g and i.
                val start = state.e().d(state.g.value)
                val distance = state.e().d(state.i.value) - start
                val absDistance = Math.abs(distance)
                // Progress between the two anchors, clamped to [0, 1]
                val fraction: Float
                // For example start 100, end 300 and current position 150 give distance 200 and
                // progress 0.25; a distance that is NaN or at most 1e-6 always gives 1.0.
                if (!absDistance.isNaN() && absDistance > 1e-06f) {
                    val progress = (state.g() - start) / distance
                    // Values within 1e-6 of either end snap to exactly 0 or 1.
                    fraction = if (progress < 1e-06f) {
                        0.0f
                    } else if (progress > 0.999999f) {
                        1.0f
                    } else {
                        progress
                    }
                } else {
                    fraction = 1.0f
                }
                fraction
            }

            14 -> {
                target as androidx.room.h
                Unit
            }

            // ":memory:" is SQLite's name for a database held only in memory.
            15 -> (target as androidx.room.a_2.a_3).c(":memory:")
            16 -> {
                (target as BgmSelectViewModel).loadData()
                Unit
            }

            17 -> {
                (target as RoleSetupViewModel).dispatch(RoleSetupIntent.SwitchPanel)
                Unit
            }

            18 -> ai.a_2.v0((target as md.k_2).a)
            19 -> {
                val flow = (target as InterrogateViewModel).showDialog
                flow.l(null, false)
                Unit
            }

            20 -> ai.a_2.v0(target as String)
            // True only above 0.15; for example 0.2 gives true and exactly 0.15 gives false.
            21 -> (target as i1_2).q() > 0.15f
            22 -> {
                (target as ForgotPasswordViewModel).dispatch(ForgotPasswordIntent.SendCode)
                Unit
            }

            23 -> {
                (target as MineViewModel).dispatch(MineIntent.Refresh)
                Unit
            }

            24 -> {
                (target as bd.c_2).a(1)
                Unit
            }

            25 -> {
                (target as SearchViewModel).dispatch(SearchIntent.DeleteAll)
                Unit
            }

            26 -> {
                (target as ShopViewModel).dispatch(ShopIntent.Refresh)
                Unit
            }

            27 -> {
                (target as ActivitySubmitViewModel).dispatch(ActivitySubmitIntent.Submit)
                Unit
            }

            28 -> {
                val holder = target as VideoPlayerHolder
                // The builder and the context both come from the holder's application.
                val builder = ExoPlayer.b(holder.application)
                val context: Context = holder.application
                // Shared on-disk cache for video playback, created once
                var cache = AppSingleton.videoCache
                // The first read happens outside the lock, and the second read inside it makes
                // sure only one thread creates the cache when two see null at once.
                if (cache == null) {
                    synchronized(AppSingleton) {
                        cache = AppSingleton.videoCache
                        if (cache == null) {
                            x3.p_2.j
                            // The cache lives in a video_cache folder under the app's cache
                            // directory.
                            val cacheDir = File(context.cacheDir, "video_cache")
                            val evictor = x3.m_2()
                            val databaseProvider = v3.b(context.applicationContext, "exoplayer_internal.db", null, 1)
                            cache = x3.p_2(cacheDir, evictor, databaseProvider)
                            AppSingleton.videoCache = cache
                        }
                    }
                }
                val dataSourceFactory = x3.c_2.a_2()
                dataSourceFactory.b = w3.n_2.a_2()
                // Every data source this factory makes reads through the shared cache.
                dataSourceFactory.a = cache
                dataSourceFactory.c = w3.j_2.a_2(context)
                dataSourceFactory.d = 2
                val extractorsFactory = m4.k_2()
                val mediaSourceFactory = f4.m_2(dataSourceFactory, extractorsFactory)
                // builder.z must still be false when the media source factory is set; it is then
                // set to true before the player is built from this builder.
                com.google.common.base.l_2.p(!builder.z)
                builder.d = androidx.media3.exoplayer.m_2(mediaSourceFactory, 0)
                com.google.common.base.l_2.p(!builder.z)
                builder.z = true
                val player = androidx.media3.exoplayer.e0_2(builder)
                player.z0()
                val volume = t3.i0_2.g(0.0f, 0.0f, 1.0f)
                // The volume is stored and sent to the internal player and listeners only when it
                // differs from the current X.
                if (player.X != volume) {
                    player.X = volume
                    player.l.g.m(32, volume).b()
                    player.m.d(22, androidx.media3.exoplayer.v_2(volume))
                }
                player.F(1)
                val audioAttributes = androidx.media3.common.b(3)
                val listeners = player.m
                player.z0()
                // New audio attributes are stored and announced to listeners only when they differ
                // from the current W.
                if (!Objects.equals(player.W, audioAttributes)) {
                    player.W = audioAttributes
                    player.r0(audioAttributes, 1, 3)
                    listeners.c(20, androidx.compose.ui.graphics.colorspace.r_2(audioAttributes, 1))
                }
                val internalPlayer = player.l
                val currentAttributes = player.W
                // The current attributes are then sent to the internal player, and the queued
                // listener events are flushed.
                internalPlayer.g.a(currentAttributes, 31, 0).b()
                listeners.b()
                // A listener tied to the holder is registered before the player is returned; each
                // call builds a new player while the cache stays shared.
                val listener = VideoPlayerHolder.PlayerListener(holder)
                player.m.a(listener)
                player
            }

            else -> (target as g0.i_2).d.b
        }
    }

}
