/*
 * Serves three different recompose lambdas with one class: each constructor stores its six
 * arguments in untyped fields together with a fixed mode. invoke switches on that mode, casts the
 * fields back and calls MentionList, EvidenceMessage or a refreshable message list. Only the mode
 * 2 branch reads changedInt and may skip its work; the other two always call their composable with
 * a mask built from 1. Which field a value lands in differs per constructor, so a constructor and
 * its invoke branch must be changed together.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.foundation.layout.i2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;
import com.peldavex.ai.compose.feature.case_.model.MentionType;
import com.peldavex.ai.compose.feature.chat.model.PlayerSendState;
import com.peldavex.ai.compose.feature.chat.view.component.InvestChatComponentsKt;
import com.peldavex.ai.compose.feature.mine.model.MessageItem;
import com.peldavex.ai.compose.feature.mine.model.MessageType;
import com.peldavex.ai.compose.feature.mine.view.MessageListPage;
import com.peldavex.ai.compose.feature.mine.view.MineLambdaHolder;
import com.peldavex.ai.compose.feature.mine.viewModel.MessageTabState;

import dimens.ComposeDimenUtils;

import functions.ActionCallback;
import functions.Function1;
import functions.Function2;

import kotlin.Unit;

import app.resources.DimenIds;

import compose.theme.DimensionTokens;

import java.util.List;
import java.util.Set;

// mode 作为分支标记，多个重组 lambda 共用此类：
//   mode 0 → 提及列表
//   mode 1 → 证据消息
//   mode 2 → 消息分页列表
public final class ListModeContent implements Function2 {
    /**
     * The six Object fields carry different values per mode; each constructor sets the mapping,
     * and invoke casts them back with the same mapping.
     */
    public final Object secondary;
    public final Object tertiary;
    public final Object primary;
    public final Object quaternary;
    public final Object quinary;
    public final Object senary;
    public final int mode;

    public ListModeContent(MentionType mentionType, String query, List candidates,
                          List mentionedPlayerItems, Set excludeIds,
                          Function1 onResult, int changedFlags) {
        this.mode = 0;
        this.primary = mentionType;
        this.secondary = query;
        this.tertiary = candidates;
        this.quaternary = mentionedPlayerItems;
        this.quinary = excludeIds;
        this.senary = onResult;
    }

    /**
     * identityType is stored in primary although it is not the first parameter; invoke passes it
     * on uncast as the third EvidenceMessage argument.
     */
    public ListModeContent(String evidencePaper, List images, Object identityType,
                          PlayerSendState sendState, ActionCallback onAction,
                          Modifier modifier, int changedFlags) {
        this.mode = 1;
        this.secondary = evidencePaper;
        this.tertiary = images;
        this.primary = identityType;
        this.quaternary = sendState;
        this.quinary = onAction;
        this.senary = modifier;
    }

    public ListModeContent(MessageTabState messageTabState, LazyListState listState,
                          ActionCallback onRefresh, ActionCallback onLoadMore,
                          MessageType messageType, Function1 onItemClick) {
        this.mode = 2;
        this.primary = messageTabState;
        this.secondary = listState;
        this.tertiary = onRefresh;
        this.quaternary = onLoadMore;
        this.quinary = messageType;
        this.senary = onItemClick;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changedInt) {
        // Any mode other than 0 or 1 falls to the message list branch, and the constructors only
        // ever produce 2 there.
        switch (this.mode) {
            case 0:
                MentionType mentionType = (MentionType) this.primary;
                String query = (String) this.secondary;
                List candidates = (List) this.tertiary;
                List mentionedPlayerItems = (List) this.quaternary;
                Set excludeIds = (Set) this.quinary;
                Function1 onResult = (Function1) this.senary;
                Composer composer2 = (Composer) composer;
                CloseCaseScreen.MentionList(mentionType, query, candidates, mentionedPlayerItems, excludeIds, onResult, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                String str = (String) this.secondary;
                List list = (List) this.tertiary;
                PlayerSendState playerSendState = (PlayerSendState) this.quaternary;
                ActionCallback actionCallback = (ActionCallback) this.quinary;
                Modifier modifier = (Modifier) this.senary;
                Composer composer3 = (Composer) composer;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // primary is passed without a cast, so whatever type was given as identityType
                // reaches EvidenceMessage unchanged.
                InvestChatComponentsKt.EvidenceMessage(str, list, this.primary, playerSendState, actionCallback, modifier, composer3, changedFlags);
                break;
            default:
                MessageTabState tabState = (MessageTabState) this.primary;
                LazyListState lazyListState = (LazyListState) this.secondary;
                ActionCallback onRefresh = (ActionCallback) this.tertiary;
                ActionCallback onLoadMore = (ActionCallback) this.quaternary;
                MessageType type2 = (MessageType) this.quinary;
                Function1 onItemClick = (Function1) this.senary;
                Composer composer4 = (Composer) composer;
                // Unboxing throws a NullPointerException if changedInt is null and a
                // ClassCastException if it is not an Integer; only this branch touches changedInt.
                int intValue = (Integer) changedInt;
                // 参数无变化且可跳过时直接跳到分组末尾
                if (composer4.B(1 & intValue, (intValue & 3) != 2)) {
                    k0_2 layoutModifier = t2_2.c;
                    // The list data and three loading flags are read once from tabState here, so
                    // RefreshLayout sees the state as of this pass.
                    List<MessageItem> listData = tabState.listData;
                    boolean isRefreshing = tabState.isRefreshing;
                    boolean isLoadingMore = tabState.isLoadingMore;
                    boolean hasMoreData = tabState.hasMoreData;
                    float sizeLarge = DimensionTokens.sizeLarge;
                    float horizontalPadding = ComposeDimenUtils.resolveDp(composer4, DimenIds.dp_16);
                    float verticalPadding = ComposeDimenUtils.resolveDp(composer4, DimenIds.dp_12);
                    // Built from the horizontal, vertical, horizontal and vertical values in that
                    // order, both resolved against the current Composer.
                    i2_2 contentPadding = new i2_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    // The non-short-circuit | runs all three checks on every pass and in the same
                    // order, even when an earlier check already reports a change.
                    boolean changedAny = composer4.l(tabState) | composer4.changed(type2.ordinal()) | composer4.M(onItemClick);
                    Object rememberedValue = composer4.rememberedValue();
                    // A new MessageListPage is built when a check reports a change or the
                    // remembered value equals Composer.a_2.a; otherwise the stored instance is
                    // reused, so RefreshLayout receives the same click callback across passes.
                    if (changedAny || rememberedValue == Composer.a_2.a) {
                        rememberedValue = new MessageListPage(tabState, type2, onItemClick);
                        composer4.updateRememberedValue(rememberedValue);
                    }
                    Function1 onItemClick2 = (Function1) rememberedValue;
                    // RefreshLayout does not get the raw onItemClick but the remembered
                    // MessageListPage, plus MineLambdaHolder.lambda$trigger, with the refreshing,
                    // loading and has-more flags taken from the snapshot above.
                    RefreshLayoutKt.RefreshLayout(layoutModifier, listData, false, lazyListState, isRefreshing, isLoadingMore, hasMoreData, onRefresh, onLoadMore, contentPadding, null, null, false, null, MineLambdaHolder.lambda$trigger, null, onItemClick2, composer4, 6, 12582912, 389396);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
