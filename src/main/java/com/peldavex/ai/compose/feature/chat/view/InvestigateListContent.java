/*
 * Two-argument callback with two unrelated bodies, chosen by the constructor used. Kind 0 draws
 * the investigation list. It reads the paged state, caches a RefreshInvestigateAction for the view
 * model and caches item content built from the list, the title and two states. It then hands these
 * to RefreshLayout with dp_16 padding and spacing. Kind 1 forwards a UiState and six callbacks to
 * RealNameAuthScreen.RealNameAuthContent. Both kinds reuse the seven Object fields, so each branch
 * casts them back to its own types.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.foundation.layout.i2_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.i3_2;

import dimens.ComposeDimenUtils;
import app.resources.DimenIds;
import app.screen.UiState;
import compose.theme.DimensionTokens;

import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel;
import com.peldavex.ai.compose.feature.chat.viewmodel.PagedState;
import com.peldavex.ai.compose.feature.mine.view.RealNameAuthScreen;

import java.util.List;

import kotlin.Unit;
import kotlin.reflect.KFunction;

public final class InvestigateListContent implements fj.p_2 {
    public final int kind;
    /**
     * Meaning of the shared fields by kind: model is the InvestigateViewModel or the UiState;
     * listState is the LazyListState or the first action; items is the list or the second action;
     * title is the String or the third action; statusState and evidenceState are i3_2 states or
     * the two fj.l_2 handlers; onItemClick is the paged l1_2 state or the last action.
     */
    public final Object model;
    public final Object listState;
    public final Object items;
    public final Object title;
    public final Object statusState;
    public final Object evidenceState;
    public final Object onItemClick;

    /**
     * The paged state is the last parameter and is stored in onItemClick.
     */
    public InvestigateListContent(InvestigateViewModel viewModel, LazyListState lazyListState, List list, String title, i3_2 statusState, i3_2 evidenceState, androidx.compose.runtime.l1_2 pagedState) {
        this.kind = 0;
        this.model = viewModel;
        this.listState = lazyListState;
        this.items = list;
        this.title = title;
        this.statusState = statusState;
        this.evidenceState = evidenceState;
        this.onItemClick = pagedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    InvestigateViewModel investigateViewModel = (InvestigateViewModel) this.model;
                    LazyListState lazyListState = (LazyListState) this.listState;
                    List list = (List) this.items;
                    String text = (String) this.title;
                    i3_2 statusValue = (i3_2) this.statusState;
                    i3_2 evidenceValue = (i3_2) this.evidenceState;
                    androidx.compose.runtime.l1_2 pagedState = (androidx.compose.runtime.l1_2) this.onItemClick;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                    int changed = (Integer) changedArg;
                    // When B returns false, the list body is skipped and u is called instead.
                    if (composer.B(changed & 1, (changed & 3) != 2)) {
                        androidx.compose.foundation.layout.k0_2 layoutModifier = t2_2.c;
                        // The rows shown by RefreshLayout come from the paged state, while the
                        // list argument only feeds the item content built below.
                        List listData = ((PagedState) pagedState.getValue()).listData;
                        boolean isRefreshing = ((PagedState) pagedState.getValue()).isRefreshing;
                        boolean hasMoreData = ((PagedState) pagedState.getValue()).hasMoreData;
                        boolean viewModelChanged = composer.l(investigateViewModel);
                        Object refreshRef = composer.g();
                        androidx.compose.runtime.l_2.a_2.a empty = androidx.compose.runtime.l_2.a_2.a;
                        // A new RefreshInvestigateAction is made only when l reports a different
                        // view model or g returns the a sentinel.
                        if (viewModelChanged || refreshRef == empty) {
                            refreshRef = new RefreshInvestigateAction(investigateViewModel);
                            composer.E(refreshRef);
                        }
                        KFunction kFunction = (KFunction) refreshRef;
                        float sizeLarge = DimensionTokens.sizeLarge;
                        float padding = ComposeDimenUtils.toDp(composer, DimenIds.dp_16);
                        i2_2 contentPadding = new i2_2(padding, padding, padding, padding);
                        androidx.compose.foundation.layout.d_2.e_2 arrangement = androidx.compose.foundation.layout.d_2.a;
                        androidx.compose.foundation.layout.d_2.i_2 spacing = androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.toDp(composer, DimenIds.dp_16));
                        fj.a_2 onRefresh = (fj.a_2) kFunction;
                        Object rememberedAction = composer.g();
                        // Built once, when g returns the sentinel, with a fixed argument, and
                        // reused on every later pass.
                        if (rememberedAction == empty) {
                            rememberedAction = new androidx.activity.compose.b(11);
                            composer.E(rememberedAction);
                        }
                        fj.a_2 staticAction = (fj.a_2) rememberedAction;
                        // Bitwise | runs all five checks on every pass; the paged state is not
                        // among them because the item content does not take it.
                        boolean inputsChanged = composer.l(list) | composer.M(text) | composer.M(statusValue) | composer.l(investigateViewModel) | composer.M(evidenceValue);
                        Object itemContent = composer.g();
                        if (inputsChanged || itemContent == empty) {
                            // The item content is rebuilt from the list, title, view model and
                            // both states whenever any of the five checks above reports a change.
                            itemContent = new androidx.compose.foundation.text.w1_2(list, text, investigateViewModel, statusValue, evidenceValue, 1);
                            composer.E(itemContent);
                        }
                        RefreshLayoutKt.RefreshLayout(layoutModifier, listData, false, lazyListState, isRefreshing, false, hasMoreData, onRefresh, staticAction, contentPadding, spacing, null, true, null, null, null, (fj.l_2) itemContent, composer, 6, 24582, 500052);
                    } else {
                        composer.u();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 1 reads the fields with new types, and each cast must match what the
                    // second constructor stored, or it throws ClassCastException.
                    UiState uiState = (UiState) this.model;
                    fj.a_2 firstAction = (fj.a_2) this.listState;
                    fj.a_2 secondAction = (fj.a_2) this.items;
                    fj.a_2 thirdAction = (fj.a_2) this.title;
                    fj.l_2 firstHandler = (fj.l_2) this.statusState;
                    fj.l_2 secondHandler = (fj.l_2) this.evidenceState;
                    fj.a_2 lastAction = (fj.a_2) this.onItemClick;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flags value is fixed rather than derived from changedArg.
                    int flags = androidx.compose.runtime.h.a(3505);
                    RealNameAuthScreen.RealNameAuthContent(uiState, firstAction, secondAction, thirdAction, firstHandler, secondHandler, lastAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Always builds kind 1, storing the UiState and the six callbacks in the same order in which
     * they are passed to RealNameAuthContent.
     */
    public InvestigateListContent(UiState uiState, fj.a_2 firstAction, fj.a_2 secondAction, fj.a_2 thirdAction, fj.l_2 firstHandler, fj.l_2 secondHandler, fj.a_2 lastAction, int ignored) {
        this.kind = 1;
        this.model = uiState;
        this.listState = firstAction;
        this.items = secondAction;
        this.title = thirdAction;
        this.statusState = firstHandler;
        this.evidenceState = secondHandler;
        this.onItemClick = lastAction;
    }
}
