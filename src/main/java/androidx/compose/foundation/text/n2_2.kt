/*
 * Runs one of many unrelated two-argument bodies, chosen by the integer fixed at construction. The
 * bodies cover saving paragraph and platform text attributes into positional lists, unwrapping
 * small value wrappers, building view models from a DependencyScope, folding VIP records and
 * emitting composable screen content. Each branch casts its arguments to the types it expects, so
 * callers must pass values that match the kind; a mismatch throws ClassCastException. Branches
 * that emit UI take a composer as first and either ignore second or read it as an Int change mask.
 * Every branch returns a value, and the UI branches return Unit.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.gestures.u0_2
import androidx.compose.material3.k7_2
import androidx.compose.runtime.h
import androidx.compose.runtime.l_2
import androidx.compose.ui.text.font.p_2
import com.peldavex.ai.compose.feature.case_.component.ImageLibrarySheetKt
import com.peldavex.ai.compose.feature.case_.repository.CaseRepository
import com.peldavex.ai.compose.feature.case_.view.CaseScreenParts
import com.peldavex.ai.compose.feature.case_.view.CaseViewParts
import com.peldavex.ai.compose.feature.case_.view.HelpCenterScreenKt
import com.peldavex.ai.compose.feature.case_.view.IdentitySelectScreenKt
import com.peldavex.ai.compose.feature.chat.data.ChatDataRepository
import com.peldavex.ai.compose.feature.chat.view.ChatPanelParts
import com.peldavex.ai.compose.feature.chat.view.ChatViewParts
import com.peldavex.ai.compose.feature.chat.view.EvidenceTabScreenKt
import com.peldavex.ai.compose.feature.chat.view.SuspectTabScreenKt
import com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel
import com.peldavex.ai.compose.feature.mine.repository.MineRepository
import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendViewModel
import com.peldavex.ai.compose.feature.rank.model.RankRuleData
import com.peldavex.ai.compose.feature.rank.view.RankViewParts
import com.peldavex.ai.compose.feature.shop.view.component.ShopComponentParts
import com.peldavex.ai.compose.feature.square.view.SquareScreenKt
import com.peldavex.ai.compose.feature.welfare.repository.WelfareRepository
import com.peldavex.ai.http.api.UserVipRecordsApi
import composables.ContentLambdas
import dimens.DimenResources
import intl.PlatformLocale
import parameter.ParameterList
import app.resources.DimenIds
import saveable.SaveScope
import scope.DependencyScope
import style.AlignKind
import style.BreakKind
import style.DirectionKind
import style.HyphenKind
import style.LineStyle
import textlayout.ExtraTextSavers
import textlayout.ParagraphAttributes
import textlayout.PlatformAttributes
import textlayout.SupportKind
import textlayout.TextSavers
import theme.AppThemes
import unit.TextLength
import unit.UnitType
import util.SaverValues

/** Several two-argument lambdas merged into one class; [a_5] selects which one runs. */
class n2_2(val a_5: Int) : (Any?, Any?) -> Any? {

    /**
     * Takes an extra leading Int and discards it; only kind is stored in a_5, so n2_2(x, 3)
     * behaves exactly like n2_2(3).
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(first: Any?, second: Any?): Any? {
        // Every kind from 0 to 23 has its own branch; any other value, such as 24 or -1, reaches
        // the final else branch.
        when (a_5) {
            21 -> {
                val saveScope = first as SaveScope
                val paragraph = second as ParagraphAttributes
                // Saves nine paragraph attributes through TextSavers.save with the given scope in
                // this fixed order: align, direction, line height, indent, platform, line style,
                // line break, hyphens and motion. The list carries no keys, so each value is
                // identified only by its position.
                return SaverValues.ofAll(*arrayOf(
                    TextSavers.save(AlignKind(paragraph.align), TextSavers.alignSaver, saveScope),
                    TextSavers.save(DirectionKind(paragraph.direction), TextSavers.directionSaver, saveScope),
                    TextSavers.save(TextLength(paragraph.lineHeight), TextSavers.textLengthSaver, saveScope),
                    TextSavers.save(paragraph.indent, TextSavers.indentSaver, saveScope),
                    TextSavers.save(paragraph.platform, ExtraTextSavers.platformSaver, saveScope),
                    TextSavers.save(paragraph.lineStyle, TextSavers.lineStyleSaver, saveScope),
                    TextSavers.save(BreakKind(paragraph.lineBreak), ExtraTextSavers.breakSaver, saveScope),
                    TextSavers.save(HyphenKind(paragraph.hyphens), TextSavers.hyphenSaver, saveScope),
                    TextSavers.save(paragraph.motion, ExtraTextSavers.motionSaver, saveScope)
                ))
            }
            22 -> {
                val saveScope = first as SaveScope
                val platform = second as PlatformAttributes
                // Builds a two-entry list: the raw flag stored as is, then the support value
                // wrapped in SupportKind and saved with the scope. The same positional rule
                // applies here.
                return SaverValues.ofAll(*arrayOf(
                    platform.flag,
                    TextSavers.save(SupportKind(platform.support), ExtraTextSavers.supportSaver, saveScope)
                ))
            }
            18 -> {
                val raw = (second as UnitType).raw
                return when {
                    // Compares the raw value with two constants through UnitType.isSame and
                    // returns 0 for the first match and 1 for the second; any other raw value
                    // yields false.
                    UnitType.isSame(raw, 8589934592L) -> 0
                    UnitType.isSame(raw, 4294967296L) -> 1
                    else -> false
                }
            }
            // Kinds 20, 17 and 19 ignore first and return the plain value held inside second.
            20 -> {
                val value = (second as LineStyle.Setting).value
                return value
            }
            17 -> {
                val value = (second as p_2).a
                return value
            }
            19 -> {
                // Converts the wrapped locale to its language tag string.
                val languageTag = (second as PlatformLocale).locale.toLanguageTag()
                return languageTag
            }
            16 -> {
                val dependencies = first as DependencyScope
                // Ignores second. The two repositories are resolved from the scope in this order
                // and passed, together with true, to a new InviteFriendViewModel on each call.
                val mineRepository = dependencies.resolve(MineRepository::class) as MineRepository
                val welfareRepository = dependencies.resolve(WelfareRepository::class) as WelfareRepository
                return InviteFriendViewModel(mineRepository, welfareRepository, true)
            }
            15 -> {
                // Each screen-content branch passes the composer and h.a(1) and ignores second, so
                // the caller's change mask is not forwarded.
                SquareScreenKt.SquareContent(first as l_2, h.a(1))
                return Unit
            }
            14 -> {
                ShopComponentParts.ShopComponentContent(first as l_2, h.a(1))
                return Unit
            }
            13 -> {
                val accumulated = first as Int
                val item = second as UserVipRecordsApi.Data
                val level = item.level
                // Acts as a fold step over UserVipRecordsApi.Data items: a record with a non-null
                // level replaces the running value, and otherwise the running value passes
                // through. For example, starting at 0 over levels null, 3 and null gives 0, 3, 3.
                return level ?: accumulated
            }
            12 -> {
                RankViewParts.RankViewContent(first as l_2, h.a(1))
                return Unit
            }
            11 -> {
                val composer = first as l_2
                val changed = second as Int
                // Content is emitted only when composer.B returns true for the low bit of changed
                // and the test that its low two bits are not 2. For changed = 2 the arguments are
                // 0 and false; for changed = 3 they are 1 and true. When B returns false,
                // composer.u() is called instead and nothing is emitted.
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    // Emits one RuleItem per entry of RankRuleData.rules, in list order; an empty
                    // list emits nothing but still returns Unit.
                    for (rule in RankRuleData.rules) {
                        RankViewParts.RuleItem(rule, composer, 0)
                    }
                } else {
                    composer.u()
                }
                return Unit
            }
            10 -> {
                SuspectTabScreenKt.SuspectTabContent(first as l_2, h.a(1))
                return Unit
            }
            9 -> {
                ChatPanelParts.ChatPanelContent(first as l_2, h.a(1))
                return Unit
            }
            8 -> {
                ChatViewParts.ChatViewContent(first as l_2, h.a(1))
                return Unit
            }
            7 -> {
                EvidenceTabScreenKt.EvidenceTabContent(first as l_2, h.a(1))
                return Unit
            }
            6 -> {
                CaseScreenParts.CaseScreenContent(first as l_2, h.a(1))
                return Unit
            }
            5 -> {
                CaseViewParts.CaseViewContent(first as l_2, h.a(1))
                return Unit
            }
            4 -> {
                HelpCenterScreenKt.HelpCenterContent(first as l_2, h.a(1))
                return Unit
            }
            3 -> {
                val composer = first as l_2
                val changed = second as Int
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    // Behind the same gate as kind 11, draws a single fixed title through k7_2.b,
                    // using IdentitySelectScreenKt.TITLE_COLOR and a size read from DimenIds.sp_8
                    // through the composer.
                    k7_2.b(
                        "调查风格",
                        null,
                        IdentitySelectScreenKt.TITLE_COLOR,
                        DimenResources.spResource(composer, DimenIds.sp_8),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        390,
                        24576,
                        245738
                    )
                } else {
                    composer.u()
                }
                return Unit
            }
            2 -> {
                ImageLibrarySheetKt.ImageLibraryContent(first as l_2, h.a(1))
                return Unit
            }
            0 -> {
                val state = second as o2_2
                // Ignores first and saves the o2_2 state as two positional values: the result of
                // state.a.q() and whether state.f currently holds u0_2.Vertical.
                return SaverValues.of(state.a.q(), state.f.value == u0_2.Vertical)
            }
            23 -> {
                val dependencies = first as DependencyScope
                val parameters = second as ParameterList
                // The id must be the first parameter. It is read before either repository is
                // resolved and is passed last to EvidenceViewModel.
                val id = parameters.valueAt(0, String::class) as String
                val chatRepository = dependencies.resolve(ChatDataRepository::class) as ChatDataRepository
                val caseRepository = dependencies.resolve(CaseRepository::class) as CaseRepository
                return EvidenceViewModel(chatRepository, caseRepository, id)
            }
            1 -> {
                val composer = first as l_2
                val changed = second as Int
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    // Behind the same gate, wraps ContentLambdas.themeContent in
                    // AppThemes.AppTheme with false as the first argument.
                    AppThemes.AppTheme(false, ContentLambdas.themeContent, composer, 384)
                } else {
                    composer.u()
                }
                return Unit
            }
            else -> {
                val composer = first as l_2
                val changed = second as Int
                // Kinds outside 0 to 23 run only the gate: composer.u() is called when B returns
                // false, and nothing is emitted when it returns true.
                if (!composer.B(changed and 1, (changed and 3) != 2)) {
                    composer.u()
                }
                return Unit
            }
        }
    }
}
