/*
 * Renders one composable body chosen by a fixed index. Indexes 0 and 3 to 6 each emit a route with
 * default arguments, 1 emits a text item with a fixed label, 2 emits a slider track styled from
 * fixed colors and a dimension, and every other index emits TeenModeRoute for a password key. Each
 * branch reads p2 as the Composer and p3 as the changed-flags Int, and only emits its content when
 * composer.B returns true.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.t2_2
import androidx.compose.material3.SliderState
import androidx.compose.material3.k7_2
import androidx.compose.material3.u5_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.casefeature.navigation.DraftsViewModel
import app.rank.RankRule
import colorutils.ComposeColorUtils
import com.peldavex.ai.compose.feature.case_.view.DraftsRoute
import com.peldavex.ai.compose.feature.feedback.view.FeedbackRoute
import com.peldavex.ai.compose.feature.main.view.MainRoute
import com.peldavex.ai.compose.feature.mine.view.ChangePasswordRoute
import com.peldavex.ai.compose.feature.rank.view.RankScreenEntry
import com.peldavex.ai.compose.feature.teen.view.TeenModeRoute
import app.resources.DimenIds
import dimenutils.ComposeDimenUtils
import feedback.navigation.FeedbackModel
import functions.ContentSlot
import mine.RepositoryResult
import teen.PasswordKeyItem
import compose.theme.DimensionTokens

/**
 * 按 index 选择对应页面内容的可组合 lambda。
 */
class ScreenContentLambda(val index: Int) : ContentSlot {
    /**
     * Always returns Unit, and the index fixed at construction picks the branch, so an instance
     * always renders the same content. p1 must have the type its branch expects, p2 must be a
     * Composer and p3 an Int, or the casts throw.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val destination = p1 as HomeDestination
                val composer = p2 as Composer
                val changed = p3 as Int
                // The first argument keeps bit 0 of changed, and the second is true unless the
                // 0x11 bits equal exactly 0x10. For example, changed = 0x10 gives (0, false) and
                // changed = 0x11 gives (1, true); when B returns false only composer.u runs.
                if (composer.B(changed and 1, changed and 0x11 != 0x10)) {
                    MainRoute(null, null, null, null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.B(changed and 1, changed and 0x11 != 0x10)) {
                    val color = ComposeColorUtils.l(0xFFC59A6F)
                    DimensionTokens.sizeLarge
                    // Receives the fixed label, the color above, a value read through the composer
                    // for DimenIds.sp_14, defaults for the other parameters, and fixed trailing
                    // integers.
                    k7_2.b(
                        "确定",
                        null,
                        color,
                        ComposeColorUtils.d0(composer, DimenIds.sp_14),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        390,
                        0,
                        262122,
                    )
                } else {
                    composer.u()
                }
                return Unit
            }
            2 -> {
                val sliderState = p1 as SliderState
                val composer = p2 as Composer
                val changed = p3 as Int
                // 尚未确定参数是否变化时，向 composer 查询 sliderState 并补充标志位
                val dirtyChanged = changed or when {
                    // When any of bits 0b110 is already set, changed is ORed with itself and stays
                    // unchanged, so the composer is not queried.
                    changed and 0b110 != 0 -> changed
                    // Otherwise bit 0b1000 selects the query: M when it is clear, l when it is
                    // set. A true result adds 4 and a false one adds 2, so changed = 0 with M true
                    // gives dirtyChanged = 4.
                    changed and 0b1000 == 0 -> if (composer.M(sliderState)) 4 else 2
                    else -> if (composer.l(sliderState)) 4 else 2
                }
                // The mask is 0x13 rather than 0x11, so bit 1 also counts. dirtyChanged = 4 gives
                // 4 and 0x13 = 0, which differs from 0x12, so the second argument is true;
                // dirtyChanged = 0x12 makes it false.
                if (composer.B(dirtyChanged and 1, dirtyChanged and 0x13 != 0x12)) {
                    DimensionTokens.sizeLarge
                    // The track height is read through the composer for DimenIds.dp_4 and applied
                    // to a Modifier by t2_2.f.
                    val trackHeight = ComposeDimenUtils.q0(composer, DimenIds.dp_4)
                    // Receives the slider state, the sized Modifier, false, a value built from two
                    // fixed hex colors, and the flags 0x6000008 or (dirtyChanged and 0xe), which
                    // forward bits 1 to 3; dirtyChanged = 4 yields 0x600000C.
                    u5_2.a_5.a(
                        sliderState,
                        t2_2.f(Modifier, trackHeight),
                        false,
                        u5_2.c(
                            0L,
                            ComposeColorUtils.l(0xFFBF996F),
                            ComposeColorUtils.l(0xFF353438),
                            0L,
                            0L,
                            0L,
                            composer,
                            1013,
                        ),
                        null,
                        null,
                        0.0f,
                        0.0f,
                        composer,
                        0x6000008 or (dirtyChanged and 0xe),
                        244,
                    )
                } else {
                    composer.u()
                }
                return Unit
            }
            3 -> {
                val repositoryResult = p1 as RepositoryResult
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.B(changed and 1, changed and 0x11 != 0x10)) {
                    ChangePasswordRoute(null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }
            4 -> {
                val authApi = p1 as RankRule
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.B(changed and 1, changed and 0x11 != 0x10)) {
                    RankScreenEntry(null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }
            5 -> {
                val draftsScreenModel = p1 as DraftsViewModel
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.B(changed and 1, changed and 0x11 != 0x10)) {
                    DraftsRoute(null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }
            6 -> {
                val feedbackRoute = p1 as FeedbackModel
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.B(changed and 1, changed and 0x11 != 0x10)) {
                    FeedbackRoute(null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }
            else -> {
                // Any index outside 0..6, negative ones included, ends up here, so p1 must then be
                // a PasswordKeyItem.
                val passwordKey = p1 as PasswordKeyItem
                val composer = p2 as Composer
                val changed = p3 as Int
                // 尚未确定参数是否变化时，向 composer 查询 key 并补充标志位
                val dirtyChanged = changed or when {
                    // Unlike index 2 there is no bit-0b1000 path: when bits 0b110 are clear, M
                    // alone decides between adding 4 and adding 2.
                    changed and 0b110 != 0 -> changed
                    else -> if (composer.M(passwordKey)) 4 else 2
                }
                if (composer.B(dirtyChanged and 1, dirtyChanged and 0x13 != 0x12)) {
                    // TeenModeRoute receives passwordKey.value with 0 flags, whereas the
                    // single-route branches pass null.
                    TeenModeRoute(passwordKey.value, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }
        }
    }
}
