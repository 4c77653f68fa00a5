/*
 * Composable bodies for several screens, picked by switchId and fed from four Object slots whose
 * meaning depends on the case. The typed constructors fix switchId to 2, 4, 5 or 6. The general
 * constructor accepts any switchId and is the only route to cases 0, 1 and 3. invoke reads all
 * four slots first and casts them to the types its case expects. It then either forwards them to
 * another screen's composable with a fixed flag value or, in case 2 and the default, builds a
 * RefreshLayout list itself. A slot holding the wrong type for its case fails at the cast.
 */
package com.peldavex.ai.compose.feature.case_.view;

import asset.AssetListUiState;
import ai.feature.mvi.CaseRoleUiState;
import com.peldavex.ai.compose.core.state.UserState;
import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;
import com.peldavex.ai.compose.core.user.UserRepository;
import com.peldavex.ai.compose.feature.case_.component.SelectionCallbackAction;
import com.peldavex.ai.compose.feature.mine.model.CaseRecordItem;
import com.peldavex.ai.compose.feature.mine.view.CaseRecordPageState;
import com.peldavex.ai.compose.feature.mine.view.MineRouteProvider2;
import com.peldavex.ai.compose.feature.mine.view.SettingScreenKt;
import com.peldavex.ai.compose.feature.mine.viewModel.InviteCodeViewModel;
import com.peldavex.ai.compose.feature.rank.model.RankEntry;
import com.peldavex.ai.compose.feature.rank.model.RankTab;
import com.peldavex.ai.compose.feature.share.model.SharePosterData;
import com.peldavex.ai.compose.feature.share.view.component.SharePosterSheetKt;
import com.peldavex.ai.compose.feature.shop.view.AssetDetailScreenKt;
import com.peldavex.ai.compose.feature.update.repository.VersionRepository;
import dimens.ComposeDimenUtils;
import ranking.RankListState;
import app.rank.ui.RankComposables;
import app.resources.DimenIds;
import compose.theme.DimensionTokens;

import java.util.List;
import java.util.Map;

// Composable lambdas of several screens, selected by switchId.
public final class ScreenLambda implements functions.Function2 {

    /**
     * Values 0 to 5 select a case; any other value, including 6, falls through to the rank-list
     * default.
     */
    public final int switchId;
    /**
     * In the general and rank constructors the second slot is the last parameter, after the
     * fourth.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Record-page form: switchId 2, with the page state, refresh callback, load-more callback and
     * item-click callback in slots one to four.
     */
    public ScreenLambda(CaseRecordPageState firstArg, functions.ActionCallback secondArg, functions.ActionCallback thirdArg, functions.Function1 fourthArg) {
        this.switchId = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Slot values read from g are compared with this sentinel to decide whether a stored
        // action must be built.
        androidx.compose.runtime.l_2.a_2.a empty = androidx.compose.runtime.l_2.a_2.a;
        Object second = this.secondArg;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object first = this.firstArg;
        switch (this.switchId) {
            case 0:
                // Case 0: first, third and fourth are Strings and second is the callback, passed
                // in the order first, third, fourth, second.
                IdentitySelectScreenKt.SelectableField((String) first, (String) third, (String) fourth, (functions.ActionCallback) second, (androidx.compose.runtime.l_2) obj, androidx.compose.runtime.h.a(3463));
                break;
            case 1:
                // Case 1: the role state, a Map from the third slot and two Function1 callbacks,
                // with the fixed flag value h.a(3073).
                SwitchComposables.RoleSetupContent((CaseRoleUiState) first, (Map) third, (functions.Function1) fourth, (functions.Function1) second, (androidx.compose.runtime.l_2) obj, androidx.compose.runtime.h.a(3073));
                break;
            case 2: {
                CaseRecordPageState pageState = (CaseRecordPageState) first;
                functions.ActionCallback onRefresh = (functions.ActionCallback) second;
                functions.ActionCallback onLoadMore = (functions.ActionCallback) third;
                functions.Function1 onItemClick = (functions.Function1) fourth;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                int intValue = (Integer) obj2;
                // When B returns false only u is called; its second argument is false when the
                // changed value's low two bits equal 2.
                if (composer.B(1 & intValue, (intValue & 3) != 2)) {
                    androidx.compose.foundation.layout.k0_2 modifier = androidx.compose.foundation.layout.t2_2.c;
                    List<CaseRecordItem> records = pageState.records;
                    boolean isRefreshing = pageState.isRefreshing;
                    boolean isLoadingMore = pageState.isLoadingMore;
                    boolean hasMoreData = pageState.hasMoreData;
                    float base = DimensionTokens.defaultDp;
                    float start = ComposeDimenUtils.resolveDp(composer, DimenIds.dp_16);
                    float end = ComposeDimenUtils.resolveDp(composer, DimenIds.dp_16);
                    float top = ComposeDimenUtils.resolveDp(composer, DimenIds.dp_12);
                    float bottom = ComposeDimenUtils.resolveDp(composer, DimenIds.dp_24);
                    // Padding uses dp_16 at both sides, dp_12 at the top and dp_24 at the bottom.
                    androidx.compose.foundation.layout.i2_2 padding = new androidx.compose.foundation.layout.i2_2(start, top, end, bottom);
                    boolean changed = composer.l(pageState) | composer.M(onItemClick);
                    Object onRecordClick = composer.g();
                    // The click handler is built by q_2 from pageState, 12 and onItemClick when
                    // either check reports true or the slot is empty; otherwise the stored handler
                    // is reused.
                    if (changed || onRecordClick == empty) {
                        onRecordClick = new androidx.compose.foundation.q_2(pageState, 12, onItemClick);
                        composer.E(onRecordClick);
                    }
                    // The refreshing, loading-more and has-more flags come straight from
                    // pageState; slot two fills the refresh position and slot three the load-more
                    // position.
                    RefreshLayoutKt.RefreshLayout(modifier, records, false, null, isRefreshing, isLoadingMore, hasMoreData, onRefresh, onLoadMore, padding, null, null, false, null, null, null, (functions.Function1) onRecordClick, composer, 6, 0, 520476);
                } else {
                    composer.u();
                }
                break;
            }
            case 3:
                // Case 3 ignores the incoming changed value and passes h.a(1); the UserRepository
                // from the second slot is given last.
                SettingScreenKt.SettingRoute((UserState) first, (InviteCodeViewModel) third, (VersionRepository) fourth, (UserRepository) second, (androidx.compose.runtime.l_2) obj, androidx.compose.runtime.h.a(1));
                break;
            case 4:
                // Case 4 passes the third slot first as poster data, then the String from the
                // first slot and the i_2 from the second.
                SharePosterSheetKt.PosterContent((SharePosterData) third, (String) first, (functions.Function1) fourth, (androidx.compose.ui.i_2) second, (androidx.compose.runtime.l_2) obj, androidx.compose.runtime.h.a(385));
                break;
            case 5:
                // Case 5: asset state and three callbacks, passed in slot order.
                AssetDetailScreenKt.VipRecordList((AssetListUiState) first, (functions.ActionCallback) second, (functions.ActionCallback) third, (functions.ActionCallback) fourth, (androidx.compose.runtime.l_2) obj, androidx.compose.runtime.h.a(9));
                break;
            default: {
                // Default rank list: the second slot is the item-click callback, the third is
                // wrapped into the refresh action and the fourth supplies the tab.
                RankListState rankState = (RankListState) first;
                functions.Function1 onLoadMoreRank = (functions.Function1) third;
                RankTab tab = (RankTab) fourth;
                functions.Function1 onRankClick = (functions.Function1) second;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                int intValue = (Integer) obj2;
                if (composer.B(1 & intValue, (intValue & 3) != 2)) {
                    androidx.compose.foundation.layout.k0_2 modifier = androidx.compose.foundation.layout.t2_2.c;
                    List<RankEntry> entries = rankState.entries;
                    boolean isRefreshing = rankState.isRefreshing;
                    float base = DimensionTokens.defaultDp;
                    float start = ComposeDimenUtils.resolveDp(composer, DimenIds.dp_16);
                    float end = ComposeDimenUtils.resolveDp(composer, DimenIds.dp_16);
                    float top = ComposeDimenUtils.resolveDp(composer, DimenIds.dp_4);
                    // Top padding is dp_4, bottom padding is dp_96, and item spacing comes from
                    // d_2.h(0).
                    float bottom = ComposeDimenUtils.resolveDp(composer, DimenIds.dp_96);
                    androidx.compose.foundation.layout.i2_2 padding = new androidx.compose.foundation.layout.i2_2(start, top, end, bottom);
                    androidx.compose.foundation.layout.d_2.i_2 arrangement = androidx.compose.foundation.layout.d_2.h(0);
                    boolean refreshChanged = composer.M(onLoadMoreRank);
                    Object onRefresh = composer.g();
                    // The refresh action is rebuilt only when the third-slot callback is reported
                    // changed or the slot is empty.
                    if (refreshChanged || onRefresh == empty) {
                        onRefresh = new SelectionCallbackAction(11, onLoadMoreRank);
                        composer.E(onRefresh);
                    }
                    functions.ActionCallback refreshAction = (functions.ActionCallback) onRefresh;
                    Object onLoadMore = composer.g();
                    // There is no change check here: MineRouteProvider2(11) is built once, when
                    // the slot is empty, and reused after that.
                    if (onLoadMore == empty) {
                        onLoadMore = new MineRouteProvider2(11);
                        composer.E(onLoadMore);
                    }
                    functions.ActionCallback loadMoreAction = (functions.ActionCallback) onLoadMore;
                    // The tab enters the check through its ordinal, so a tab change rebuilds the
                    // item handler, as do changes to rankState or onRankClick.
                    boolean itemChanged = composer.i(tab.ordinal()) | composer.l(rankState) | composer.M(onRankClick);
                    Object onItem = composer.g();
                    if (itemChanged || onItem == empty) {
                        onItem = new androidx.compose.foundation.gestures.l_2(rankState, 5, tab, onRankClick);
                        composer.E(onItem);
                    }
                    functions.Function1 itemAction = (functions.Function1) onItem;
                    // Unlike case 2, the loading-more and has-more positions get false, and items
                    // are drawn with RankComposables.rankItemLambda.
                    RefreshLayoutKt.RefreshLayout(modifier, entries, false, null, isRefreshing, false, false, refreshAction, loadMoreAction, padding, arrangement, null, false, null, RankComposables.rankItemLambda, null, itemAction, composer, 14155782, 12583302, 385308);
                } else {
                    composer.u();
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Poster form: switchId 4, with the String in the first slot and the poster data in the third.
     */
    public ScreenLambda(SharePosterData thirdArg, String firstArg, functions.Function1 fourthArg, androidx.compose.ui.i_2 secondArg, int i) {
        this.switchId = 4;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
    }

    /**
     * Rank form: switchId 6, handled by the default branch of invoke.
     */
    public ScreenLambda(RankListState firstArg, functions.Function1 thirdArg, RankTab fourthArg, functions.Function1 secondArg) {
        this.switchId = 6;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
    }

    /**
     * General form: the caller supplies switchId directly.
     */
    public ScreenLambda(Object firstArg, Object thirdArg, Object fourthArg, Object secondArg, int i, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
    }

    /**
     * Asset form: switchId 5.
     */
    public ScreenLambda(AssetListUiState firstArg, functions.ActionCallback secondArg, functions.ActionCallback thirdArg, functions.ActionCallback fourthArg, int i) {
        this.switchId = 5;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}
