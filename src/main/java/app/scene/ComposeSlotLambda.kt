/*
 * Bundles seven Compose slot bodies behind one function type, chosen by kind. Kind 0 runs a passed
 * content lambda, kind 1 builds a modifier, and kind 2 draws a fixed-size shape. Kinds 3 to 5, and
 * every other value, show a screen for the route given as the first argument. Each call casts its
 * three arguments to the slot value, the Composer and an Int of flags, so callers must pass them
 * in that order and with those types. Every flag test and g/E pair runs against the Composer
 * passed in, in the order written.
 */
package app.scene

import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.text.selection.l1_2
import androidx.compose.foundation.text.selection.m1_2
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.b0_2
import app.casefeature.navigation.CaseReport
import app.casefeature.navigation.SoundSelect
import app.mine.RealNameAuthRoute
import app.rank.RankRoute
import app.resources.DimenIds
import shapes.ShapeTokens
import compose.theme.DimensionTokens
import dimens.ComposeDimenUtils
import com.peldavex.ai.compose.feature.case_.view.SoundSelectComponents
import com.peldavex.ai.compose.feature.case_.view.CaseReportScreenKt
import com.peldavex.ai.compose.feature.case_.viewmodel.DispatchLambda
import com.peldavex.ai.compose.feature.mine.view.RealNameAuthScreen
import com.peldavex.ai.compose.feature.rank.view.NavigationRouteSupplier
import com.peldavex.ai.compose.feature.rank.view.RankScreenKt

/**
 * Composable slot bodies sharing one class; [kind] selects which body runs.
 * Arguments are the slot value, the composer and the change flags.
 */
class ComposeSlotLambda(val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Returns Unit for every kind except 1, which returns the combined Modifier. A cast throws
     * ClassCastException when an argument does not match the type that kind expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Modifier here is the companion object, used as the empty start of each modifier chain
        // built below.
        val emptyModifier = Modifier
        // Composer.Empty is compared by identity with what g returns. A match means no value is
        // stored yet, so a new one is built and passed to E.
        val nothing = Composer.Empty
        return when (kind) {
            0 -> {
                val content = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var flags = p3 as Int
                // When neither bit 2 nor bit 4 of flags is set, l(content) adds 4 if true or 2 if
                // false. For example, flags 0 becomes 4 or 2, while flags that already hold 2 or 4
                // are kept as they are.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.l(content)) 4 else 2)
                }
                // The second argument to B is false only when bits 0x10 and 0x2 are set and 0x1 is
                // clear. Flags 18 gives 18 and 0x13 = 18, so false, while flags 4 gives 0, so
                // true. When B returns false, u runs instead of the content.
                if (composer.B(flags and 0x1, (flags and 0x13) != 18)) {
                    // Only bits 0x2, 0x4 and 0x8 are passed on, so flags 0x13 becomes 0x2.
                    content.invoke(composer, flags and 0xe)
                } else {
                    composer.u()
                }
                Unit
            }
            1 -> {
                val obj = p1 as Modifier
                val projectTheme = p2 as Composer
                p3 as Int
                // This N call is matched by the C call just before the result, with the read, the
                // j test and the g/E pair between them.
                projectTheme.N(-2126899193)
                // Reads the value for key m1_2.a from the Composer and takes its a field. The cast
                // fails if the stored value is not an l1_2.
                val fontScale = (projectTheme.O(m1_2.a) as l1_2).a
                val used = projectTheme.j(fontScale)
                var remembered = projectTheme.g()
                // A new d_2 value is built and stored when j reports true for fontScale or nothing
                // is stored yet. Otherwise the value from g is reused as it is.
                if (used || remembered === nothing) {
                    remembered = androidx.compose.foundation.text.d_2(fontScale, 0)
                    projectTheme.E(remembered)
                }
                // The incoming modifier comes first, so the l_2.b element built from the stored
                // function is appended after whatever obj already holds.
                val modifierThen = obj.then(androidx.compose.ui.draw.l_2.b(
                    emptyModifier,
                    remembered as Function1<Any?, Unit>
                ))
                projectTheme.C()
                modifierThen
            }
            2 -> {
                val content = p1 as SliderState
                val changed = p2 as Composer
                val flags = p3 as Int
                // This kind and kind 3 skip the bit 2/4 derivation, so the raw flags decide.
                // (flags and 0x11) is 16 only when 0x10 is set and 0x1 is clear, which makes the
                // second argument false.
                if (changed.B(flags and 0x1, (flags and 0x11) != 16)) {
                    val dimens = DimensionTokens.defaultSize
                    // The shape's width comes from the dp_16 dimension, resolved through the
                    // Composer.
                    val modifier = t2_2.l(
                        emptyModifier,
                        ComposeDimenUtils.dimenToDp(changed, DimenIds.dp_16)
                    )
                    // The b0_2.d value and ShapeTokens.shape are applied to the sized modifier
                    // before it goes to l_2.a with flags 0.
                    androidx.compose.foundation.layout.l_2.a(
                        androidx.compose.foundation.f_2.b(
                            modifier,
                            b0_2.d,
                            ShapeTokens.shape
                        ), changed, 0
                    )
                } else {
                    changed.u()
                }
                Unit
            }
            3 -> {
                val actionCallback = p1 as RealNameAuthRoute
                val changed = p2 as Composer
                val flags = p3 as Int
                if (changed.B(flags and 0x1, (flags and 0x11) != 16)) {
                    val realnameAuthScreen = RealNameAuthScreen.Content(null, changed, 0)
                } else {
                    changed.u()
                }
                Unit
            }
            4 -> {
                val content = p1 as RankRoute
                val changed = p2 as Composer
                var flags = p3 as Int
                // Same derivation as kind 0, except that M(content) picks 4 or 2.
                if ((flags and 0x6) == 0) {
                    flags = flags or (if (changed.M(content)) 4 else 2)
                }
                if (changed.B(flags and 0x1, (flags and 0x13) != 18)) {
                    // Only initialTab is taken from the route, and the screen gets flags 0 rather
                    // than the derived value.
                    val rankScreen = RankScreenKt.RankScreen(content.initialTab, null, changed, 0)
                } else {
                    changed.u()
                }
                Unit
            }
            5 -> {
                val content = p1 as CaseReport
                val changed = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (changed.M(content)) 4 else 2)
                }
                if (changed.B(flags and 0x1, (flags and 0x13) != 18)) {
                    // Unlike kind 4, this passes the whole route and the masked flags (bits 0x2 to
                    // 0x8) on to the screen.
                    val caseReportScreen = CaseReportScreenKt.CaseReportScreen(content, null, null, changed, flags and 0xe)
                } else {
                    changed.u()
                }
                Unit
            }
            else -> {
                // Every kind other than 0 to 5, negative ones included, lands here and expects a
                // SoundSelect.
                val content = p1 as SoundSelect
                val changed = p2 as Composer
                var flags = p3 as Int
                if ((flags and 0x6) == 0) {
                    flags = flags or (if (changed.M(content)) 4 else 2)
                }
                if (changed.B(flags and 0x1, (flags and 0x13) != 18)) {
                    val roleId = content.roleId
                    // Two g/E pairs run in this order, and their results are cast to Function0 and
                    // then Function1 in the same order. Each value is built only when g returns
                    // Composer.Empty.
                    var rememberedAction = changed.g()
                    if (rememberedAction === nothing) {
                        rememberedAction = NavigationRouteSupplier(9)
                        changed.E(rememberedAction)
                    }
                    val action = rememberedAction as Function0<Unit>
                    var rememberedHandler = changed.g()
                    if (rememberedHandler === nothing) {
                        rememberedHandler = DispatchLambda(10)
                        changed.E(rememberedHandler)
                    }
                    // The screen gets the fixed flags 0x6c00, roleId from the route, and null for
                    // its second and third arguments.
                    val soundSelectScreen = SoundSelectComponents.SoundSelectScreen(
                        roleId,
                        null,
                        null,
                        action,
                        rememberedHandler as Function1<Any?, Unit>,
                        changed,
                        0x6c00
                    )
                } else {
                    changed.u()
                }
                Unit
            }
        }
    }
}
