/*
 * Supplies the composable body for two screens, chosen by kind: kind 0 builds a route registry
 * once, remembers it and hosts the navigation content inside a keyboard-dismiss area, and every
 * other kind draws a share poster. Each instance holds four untyped captures that the chosen
 * branch casts to its own types, so a caller must pass them in that branch's order and types or a
 * ClassCastException is thrown. All remembered values are read and written through the composer
 * passed as the second invoke argument. Each pass must make the same remember calls in the same
 * order, because reordering them changes which slot each call reads.
 */
package com.peldavex.ai.compose.core.navigation

import account.AccountEditRoute
import account.AccountEditRouteKey
import account.AccountEntries
import account.AccountRoute
import account.AccountRouteKey
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.m3_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.lazy.grid.l0_2
import androidx.compose.foundation.text.h2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.l_2
import androidx.compose.ui.graphics.layer.b
import app.casefeature.navigation.CaseDetail
import cases.CaseDetailKeys
import app.casefeature.navigation.CaseEditorDestination
import cases.CaseEditorKeys
import cases.CaseEntries
import cases.CaseGuide
import cases.CaseMenu
import app.casefeature.navigation.CasePlay
import cases.CasePlayKey
import app.casefeature.navigation.CaseReport
import app.casefeature.navigation.CaseResult
import app.casefeature.navigation.CaseSubmitted
import cases.CaseSubmittedKeys
import app.casefeature.navigation.CurrentRoute
import app.misc.InterrogateRoute
import cases.InvestigateKeys
import cases.InvestigateRoute
import app.casefeature.navigation.SoundSelect
import chat.ChatState
import com.peldavex.ai.compose.core.ui.keyboard.KeyboardDismissArea
import com.peldavex.ai.compose.feature.mine.view.DrawWithContentAction
import com.peldavex.ai.compose.feature.share.model.SharePosterData
import com.peldavex.ai.compose.feature.share.view.component.PosterContent
import community.CommunityEntries
import community.CommunityPostRoute
import community.CommunityPostRouteKey
import community.CommunityRoute
import community.CommunityRouteKey
import community.CommunityTopicRoute
import community.CommunityTopicRouteKey
import composition.ComposableLambdas
import dimens.ComposeDimenUtils
import feedback.FeedbackEntries
import feedback.FeedbackHistoryRoute
import feedback.FeedbackHistoryRouteKey
import feedback.FeedbackRoute
import feedback.FeedbackRouteKey
import functions.Callback
import functions.ContentSlot
import help.HelpEntries
import help.HelpRoute
import help.HelpRouteKey
import app.screens.HomeDestination
import home.HomeDestinationKey
import home.HomeEntries
import app.rank.TaggedConstantFunction
import kotlin.collections.f0_2
import kotlin.jvm.internal.q0_2
import message.MessageDetailRoute
import message.MessageDetailRouteKey
import message.MessageEntries
import message.MessageListRoute
import message.MessageListRouteKey
import rank.ConstantValueFunction
import rank.RankEntries
import app.rank.RankRoute
import rank.RankRouteKey
import app.rank.RankRule
import rank.RankRuleKey
import app.resources.DimenIds
import search.SearchEntries
import search.SearchRoute
import search.SearchRouteKey
import settings.SettingsEntries
import settings.SettingsRoute
import settings.SettingsRouteKey
import shop.HeldValueFunction
import shop.ShopEntries
import shop.ShopOrderRoute
import shop.ShopOrderRouteKey
import model.asset.ShopRoute
import shop.ShopRouteKey
import shop.StoredValueFunction
import compose.theme.DimensionTokens
import user.BoundValueFunction
import user.CapturedValueFunction
import user.UserAboutKeys
import user.UserAboutRoute
import user.UserEntries
import user.UserHomeKeys
import user.UserHomeRoute
import user.UserInfoRoute
import user.UserLanguageRoute
import user.UserMessageRoute
import user.UserMessageRouteKey
import user.UserNoticeKeys
import user.UserNoticeRoute
import user.UserOrderRoute
import user.UserPrivacyRoute
import user.UserProfileRoute
import user.UserQuestionRoute
import user.UserSettingsKeys
import user.UserSettingsRoute
import wallet.WalletEntries
import wallet.WalletHistoryRoute
import wallet.WalletHistoryRouteKey
import wallet.WalletRoute
import wallet.WalletRouteKey

/**
 * Only kind 0 selects the navigation branch; any other value, not only 1, falls through to the
 * poster branch.
 */
class SharedTransitionLambda(@JvmField val capture0: Any?, @JvmField val capture1: Any?, @JvmField val capture2: Any?, @JvmField val capture3: Any?, @JvmField val kind: Int) : ContentSlot {
    /**
     * Both branches return Unit. The navigation branch casts all three arguments, while the poster
     * branch casts only p1 and p2.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (kind) {
            0 -> {
                val isKeyboardVisible = capture0 as i3_2
                val chatState = capture1 as ChatState
                val modifier = capture2 as Modifier
                val navigator = capture3 as Navigator
                val sharedScope = p1 as SharedTransitionScope
                val comp = p2 as Composer
                // Held in a var because the block below may add change bits before the value is
                // tested.
                var flags = p3 as Int

            // The scope's change bits are not known yet, so ask the composer.
            if ((flags and 6) == 0) {
                // Bits 2 and 4 are filled in only when both are clear, so a caller that already
                // set either one is trusted. For example, flags 0 becomes 4 when comp.M returns
                // true and 2 otherwise.
                flags = flags or if (comp.M(sharedScope)) 4 else 2
            }

                // The second argument is false only when the bits under mask 0x13 equal exactly 18
                // (bits 16 and 2 set, bit 1 clear). With flags 4 the masked value is 0, which
                // differs from 18, so true is passed.
                if (comp.B(flags and 1, (flags and 0x13) != 18)) {
                    // True only when bit 4 is the only one set among 2, 4 and 8. For example,
                    // flags 4 gives 4 and recreates the registry, while flags 2 or 6 keeps the
                    // remembered one.
                    val recreateLambda = ((flags and 0xe) == 4)
                    var onNavigate = comp.rememberedValue()
                    // The registry is rebuilt either when the scope bit requests it or on the
                    // first pass, when the slot still holds Composer.Empty.
                    if (recreateLambda || onNavigate === Composer.Empty) {

            // Registers every route with its content key, metadata and screen content.
            onNavigate = q0_2(l0_2(8).apply {
                // Each call takes a route class, its key, a new function object made from
                // f0_2.b1() and a small integer, and the content entry for that route. The same
                // integer appears with several function classes, and each class appears with
                // several integers.
                a(HomeDestination::class, HomeDestinationKey, TaggedConstantFunction(f0_2.b1(), 0), HomeEntries.homeContent)
                a(AccountRoute::class, AccountRouteKey, StoredValueFunction(f0_2.b1(), 1), AccountEntries.accountContent)
                a(AccountEditRoute::class, AccountEditRouteKey, HeldValueFunction(f0_2.b1(), 1), AccountEntries.accountEditContent)
                a(RankRoute::class, RankRouteKey, TaggedConstantFunction(f0_2.b1(), 1), RankEntries.rankContent)
                a(RankRule::class, RankRuleKey, ConstantValueFunction(f0_2.b1(), 0), RankEntries.ruleContent)
                a(SearchRoute::class, SearchRouteKey, ValueFunction(f0_2.b1(), 4), SearchEntries.searchContent)
                a(SettingsRoute::class, SettingsRouteKey, CapturedValueFunction(f0_2.b1(), 6), SettingsEntries.settingsContent)
                a(CaseDetail::class, CaseDetailKeys.caseDetail, TaggedConstantFunction(f0_2.b1(), 3), CaseEntries.caseDetailContent)
                a(InterrogateRoute::class, CaseDetailKeys.interrogate, ConstantValueFunction(f0_2.b1(), 3), CaseEntries.interrogateContent)
                a(CaseEditorDestination::class, CaseEditorKeys.editor, CapturedValueFunction(f0_2.b1(), 4), CaseEntries.editorContent)
                a(CaseSubmitted::class, CaseSubmittedKeys.submitted, BoundValueFunction(f0_2.b1(), 4), CaseEntries.submittedContent)
                a(InvestigateRoute::class, InvestigateKeys.investigate, HeldValueFunction(f0_2.b1(), 3), CaseEntries.investigateContent)
                a(CasePlay::class, CasePlayKey, TaggedConstantFunction(f0_2.b1(), 2), CaseEntries.playContent)
                a(CurrentRoute::class, CaseDetailKeys.current, ConstantValueFunction(f0_2.b1(), 1), CaseEntries.currentContent)
                a(SoundSelect::class, CaseEditorKeys.soundSelect, CapturedValueFunction(f0_2.b1(), 2), CaseEntries.soundSelectContent)
                a(CaseGuide::class, CaseSubmittedKeys.guide, BoundValueFunction(f0_2.b1(), 2), CaseEntries.guideContent)
                a(CaseMenu::class, InvestigateKeys.menu, ConstantValueFunction(f0_2.b1(), 2), CaseEntries.menuContent)
                a(CaseResult::class, CaseEditorKeys.result, CapturedValueFunction(f0_2.b1(), 3), CaseEntries.resultContent)
                a(CaseReport::class, CaseSubmittedKeys.report, BoundValueFunction(f0_2.b1(), 3), CaseEntries.reportContent)
                a(MessageListRoute::class, MessageListRouteKey, CapturedValueFunction(f0_2.b1(), 5), MessageEntries.listContent)
                a(MessageDetailRoute::class, MessageDetailRouteKey, BoundValueFunction(f0_2.b1(), 5), MessageEntries.detailContent)
                a(CommunityRoute::class, CommunityRouteKey, StoredValueFunction(f0_2.b1(), 6), CommunityEntries.communityContent)
                a(CommunityPostRoute::class, CommunityPostRouteKey, HeldValueFunction(f0_2.b1(), 4), CommunityEntries.postContent)
                a(CommunityTopicRoute::class, CommunityTopicRouteKey, TaggedConstantFunction(f0_2.b1(), 4), CommunityEntries.topicContent)
                a(WalletRoute::class, WalletRouteKey, ValueFunction(f0_2.b1(), 5), WalletEntries.walletContent)
                a(WalletHistoryRoute::class, WalletHistoryRouteKey, StoredValueFunction(f0_2.b1(), 5), WalletEntries.historyContent)
                a(FeedbackRoute::class, FeedbackRouteKey, ConstantValueFunction(f0_2.b1(), 4), FeedbackEntries.feedbackContent)
                a(FeedbackHistoryRoute::class, FeedbackHistoryRouteKey, CapturedValueFunction(f0_2.b1(), 7), FeedbackEntries.historyContent)
                a(UserHomeRoute::class, UserHomeKeys.home, CapturedValueFunction(f0_2.b1(), 1), UserEntries.homeContent)
                a(UserSettingsRoute::class, UserSettingsKeys.settings, BoundValueFunction(f0_2.b1(), 1), UserEntries.settingsContent)
                a(UserProfileRoute::class, UserHomeKeys.profile, ValueFunction(f0_2.b1(), 3), UserEntries.profileContent)
                a(UserAboutRoute::class, UserAboutKeys.about, StoredValueFunction(f0_2.b1(), 4), UserEntries.aboutContent)
                a(UserNoticeRoute::class, UserNoticeKeys.notice, CapturedValueFunction(f0_2.b1(), 0), UserEntries.noticeContent)
                a(UserPrivacyRoute::class, UserSettingsKeys.privacy, BoundValueFunction(f0_2.b1(), 0), UserEntries.privacyContent)
                a(UserQuestionRoute::class, UserHomeKeys.question, ValueFunction(f0_2.b1(), 1), UserEntries.questionContent)
                a(UserInfoRoute::class, UserAboutKeys.info, StoredValueFunction(f0_2.b1(), 2), UserEntries.infoContent)
                a(UserLanguageRoute::class, UserNoticeKeys.language, HeldValueFunction(f0_2.b1(), 2), UserEntries.languageContent)
                a(UserMessageRoute::class, UserMessageRouteKey, ValueFunction(f0_2.b1(), 2), UserEntries.messageContent)
                a(UserOrderRoute::class, UserAboutKeys.order, StoredValueFunction(f0_2.b1(), 3), UserEntries.orderContent)
                a(ShopRoute::class, ShopRouteKey, StoredValueFunction(f0_2.b1(), 0), ShopEntries.shopContent)
                a(ShopOrderRoute::class, ShopOrderRouteKey, HeldValueFunction(f0_2.b1(), 0), ShopEntries.orderContent)
                a(HelpRoute::class, HelpRouteKey, TaggedConstantFunction(f0_2.b1(), 5), HelpEntries.helpContent)
                // This registration is the only one whose content comes from NavigationDefaults
                // rather than a feature entries object. The filled builder goes to q0_2 together
                // with 2.
                a(WebPage::class, WebPageKey, ValueFunction(f0_2.b1(), 0), NavigationDefaults.webPageContent)
            }, 2)

            // The slot is stored so that later passes reuse all 43 registrations instead of
            // building them again, unless the recreate bit is set.
            comp.updateRememberedValue(onNavigate)
                    }
            // The stored value must be a Callback. It is handed to NavigationLambda, which
            // receives it alongside the chat state, modifier and navigator.
            val entryProvider = onNavigate as Callback
            // Keyboard visibility is read from its state on every pass through this branch, so a
            // change is picked up the next time this body runs. The constant 1421698037 is the key
            // under which the wrapped NavigationLambda is remembered, and 48 is passed as the
            // flags.
            KeyboardDismissArea(
                isKeyboardVisible.getValue() as Boolean,
                ComposableLambdas.rememberLambda(
                    1421698037,
                    NavigationLambda(chatState, modifier, navigator, entryProvider, 0),
                    comp
            ),
                comp,
                    48
        )
                } else {
                    // On a skipped pass nothing in this branch is read or rebuilt, including
                    // keyboard visibility and the registry; the content already produced stays as
                    // it was.
                    comp.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // The captures must arrive in this order: poster data, layer, invite-code state,
                // then offset state.
                val data = capture0 as SharePosterData
                val layer = capture1 as b
                val inviteCodeState = capture2 as l1_2
                val offsetState = capture3 as l1_2
                val animScope = p1 as AnimatedVisibilityScope
                val comp = p2 as Composer
                // Read on every pass, so a new invite code reaches PosterContent as soon as this
                // body runs again. The value must be a String or the cast throws.
                val inviteCode = inviteCodeState.getValue() as String
                var cachedHandler = comp.rememberedValue()
                // The handler has no key, so it is built from the first offsetState seen and
                // reused on every later pass.
                if (cachedHandler === Composer.Empty) {
                    cachedHandler = h2_2(offsetState, 10)
                    comp.updateRememberedValue(cachedHandler)
                }
                val onOffset = cachedHandler as Callback
                // The modifier chain is rebuilt on every pass. The dimension lookups take the
                // composer, so they are resolved during composition.
                val fillModifier = m3_2.d(Modifier)
                val sizeLargeToken = DimensionTokens.sizeLarge
                // The dp_38 dimension is passed as the second numeric argument to e2_2.k along
                // with 13, and the 345 value is resolved with 6 before being handed to t2_2.p.
                val sheetModifier = t2_2.p(e2_2.k(fillModifier, 0.0f, ComposeDimenUtils.dimensionDp(comp, DimenIds.dp_38), 0.0f, 0.0f, 13), DimensionTokens.resolveDpValue(345, comp, 6))
                // The layer is a remember key: a new layer gets a new draw action.
                val layerChanged = comp.l(layer)
                var cachedLayer = comp.rememberedValue()
                if (layerChanged || cachedLayer === Composer.Empty) {
                    cachedLayer = DrawWithContentAction(layer, 1)
                    comp.updateRememberedValue(cachedLayer)
                }
                // The remembered draw action is chained onto the sheet modifier through l_2.c, and
                // the result goes to PosterContent along with the data, the invite code, the
                // offset handler and flags 384.
                PosterContent(data, inviteCode, onOffset, l_2.c(sheetModifier, cachedLayer as Callback), comp, 384)
                return Unit
            }
        }
    }
}
