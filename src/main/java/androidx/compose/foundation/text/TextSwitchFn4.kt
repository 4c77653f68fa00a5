/*
 * Supplies three-argument composable bodies chosen by kind. One forwards to a wrapped content
 * lambda, one shows a fixed text label in a row, one adds a spacer between lazy items, and the
 * rest show settings, rule, case and interrogation screens for their nav entries. Each branch
 * casts arg1 to the Composer and arg2 to an Int flag word, emits its content only when composer.B
 * returns true for the low bit and a mask test, and otherwise calls composer.u. Branches that
 * depend on arg0 first derive bits 0x6 from a composer check on it.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.k7_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.casefeature.navigation.CaseResult
import caseroutes.CloseCaseNavEntry
import app.casefeature.navigation.CurrentRoute
import app.misc.InterrogateRoute
import com.peldavex.ai.compose.feature.case_.view.CaseResultScreen
import com.peldavex.ai.compose.feature.case_.view.CloseCaseScreen
import com.peldavex.ai.compose.feature.case_.view.IdentitySelectRoute
import com.peldavex.ai.compose.feature.chat.view.interrogateScreen
import com.peldavex.ai.compose.feature.mine.view.RuleScreen
import com.peldavex.ai.compose.feature.mine.view.SettingRoute
import ai.ComposeColorUtils
import functions.ContentSlot
import functions.Function2
import mineroutes.RuleNavEntry
import mineroutes.SettingNavEntry
import app.resources.DimenIds
import spacer.SpacerComposables
import compose.theme.DimensionTokens

class TextSwitchFn4(
    val kind: Int,
) : ContentSlot {
    /**
     * Every branch returns Unit.
     */
    override fun invoke(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val lockingSheet = arg0 as Function2
                val bottomPadding = arg1 as Composer
                var contentPadding18828 = arg2 as Int
                // When bits 0x6 are clear, 4 is ORed in if bottomPadding.l(lockingSheet) returns
                // true, else 2. With flags 0 and a false check the word becomes 2, and 2 and 0x13
                // is not 0x12, so the lambda still runs.
                if (contentPadding18828 and 0x6 == 0
                ) {
                    contentPadding18828 =
                        contentPadding18828 or
                            if (bottomPadding.l(lockingSheet)
                            ) {
                                4
                            } else {
                                2
                            }
                }
                if (bottomPadding.B(
                        contentPadding18828 and 0x1,
                        contentPadding18828 and 0x13 != 0x12,
                    )
                ) {
                    // The wrapped lambda receives only bits 0xe of the updated flags.
                    lockingSheet.invoke(bottomPadding, contentPadding18828 and 0xe)
                } else {
                    bottomPadding.u()
                }
                Unit
            }

            1 -> {
                val rowScope = arg0 as RowScope

                val parent = arg1 as Composer

                val p0 = arg2 as Int

                if (parent.B(p0 and 0x1, p0 and 0x11 != 0x10)) {
                    val baseDimension = DimensionTokens.base
                    // The font size is read from DimenIds.sp_14 through the composer and the
                    // weight is FontWeight.e. The remaining slots are null, zero or false, and the
                    // trailing ints are passed as they stand.
                    val fontSize = ComposeColorUtils.spResource(parent, DimenIds.sp_14)
                    val fontWeight = FontWeight.e
                    k7_2.b(
                        "\u786e\u8ba4\u9009\u62e9\u6b64\u97f3\u4e50",
                        null,
                        ComposeColorUtils.color(4278782219L),
                        fontSize,
                        null,
                        fontWeight,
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
                        parent,
                        1_573_254,
                        0,
                        262_058,
                    )
                } else {
                    parent.u()
                }
                Unit
            }

            2 -> {
                val lazyItemScope = arg0 as LazyItemScope
                val composer = arg1 as Composer
                val fastFlingThresh = arg2 as Int

                // This has the same shape as the other lazy spacer slot but uses DimenIds.dp_20;
                // the flag word is only tested, never used for sizing.
                if (composer.B(fastFlingThresh and 0x1, fastFlingThresh and 0x11 != 0x10)) {
                    val baseDimension = DimensionTokens.base
                    SpacerComposables.dimenSpacer(DimenIds.dp_20, composer, Modifier, composer)
                } else {
                    composer.u()
                }
                Unit
            }

            3 -> {
                val settingNavEntry = arg0 as SettingNavEntry

                val composer = arg1 as Composer

                val settingRouteSettingscreen = arg2 as Int

                if (composer.B(
                        settingRouteSettingscreen and 0x1,
                        settingRouteSettingscreen and 0x11 != 0x10,
                    )
                ) {
                    // The entry is not read; SettingRoute gets null for all four leading arguments
                    // and flags 0.
                    SettingRoute(null, null, null, null, composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }

            4 -> {
                val navEntry = arg0 as RuleNavEntry

                val composer = arg1 as Composer

                val glbRuleb = arg2 as Int

                if (composer.B(glbRuleb and 0x1, glbRuleb and 0x11 != 0x10)) {
                    // RuleScreen gets null and flags 0; the entry is not read.
                    RuleScreen(null, composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }

            5 -> {
                val navEntry = arg0 as CloseCaseNavEntry

                val composer = arg1 as Composer

                val glbRouteClosecasescreenclosecase = arg2 as Int

                if (composer.B(
                        glbRouteClosecasescreenclosecase and 0x1,
                        glbRouteClosecasescreenclosecase and 0x11 != 0x10,
                    )
                ) {
                    // CloseCaseScreen receives four nulls, so only the composer and flags 0 are
                    // real inputs.
                    CloseCaseScreen(null, null, null, null, composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }

            6 -> {
                val navEntry = arg0 as CaseResult

                val composer = arg1 as Composer

                var glbViewsCaseresultitemsItemcaseresultitem = arg2 as Int

                // The result screen receives navEntry, so the 0x6 field is filled from
                // composer.M(navEntry) and the 0x13 mask is used.
                if (glbViewsCaseresultitemsItemcaseresultitem and 0x6 == 0) {
                    glbViewsCaseresultitemsItemcaseresultitem =
                        glbViewsCaseresultitemsItemcaseresultitem or
                            if (composer.M(navEntry)) {
                                4
                            } else {
                                2
                            }
                }
                if (composer.B(
                        glbViewsCaseresultitemsItemcaseresultitem and 0x1,
                        glbViewsCaseresultitemsItemcaseresultitem and 0x13 != 0x12,
                    )
                ) {
                    // Only bits 0xe reach the screen: a word of 5 passes 4.
                    CaseResultScreen(
                        navEntry,
                        null,
                        null,
                        composer,
                        glbViewsCaseresultitemsItemcaseresultitem and 0xe,
                    )
                } else {
                    composer.u()
                }
                Unit
            }

            7 -> {
                val navEntry = arg0 as CurrentRoute

                val composer = arg1 as Composer

                val flags = arg2 as Int

                if (composer.B(
                        flags and 0x1,
                        flags and 0x11 != 0x10,
                    )
                ) {
                    // CurrentRoute is accepted but not read.
                    IdentitySelectRoute(null, null, null, composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }

            else -> {
                val route = arg0 as InterrogateRoute

                val composer = arg1 as Composer

                var flags = arg2 as Int
                // The 0x6 field is computed from composer.M(route) the same way, but
                // interrogateScreen is called with flags 0, so the field only affects the
                // composer.B test.
                if (flags and 0x6 == 0
                ) {
                    flags = flags or
                        if (composer.M(route)
                        ) {
                            4
                        } else {
                            2
                        }
                }
                if (composer.B(
                        flags and 0x1,
                        flags and 0x13 != 0x12,
                    )
                ) {
                    interrogateScreen(
                        route.caseId,
                        route.suspectId,
                        route.saveId,
                        route.autoVoice,
                        route.detectiveAvatar,
                        route.maxRoleRound,
                        route.readOnly,
                        route.caseStoryId,
                        composer,
                        0,
                    )
                } else {
                    composer.u()
                }
                Unit
            }
        }
}
