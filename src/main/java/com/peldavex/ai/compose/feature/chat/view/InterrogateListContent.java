/*
 * Body of the interrogation list. It reads the paged results state, builds the refresh callback
 * and the per-item content, and passes them to RefreshLayout with dp_16 padding and spacing. The
 * view model, the shared input and evidence states and the send flags are captured at construction
 * and forwarded to ProfileListContent, which builds the item content. Objects are kept through g
 * and E and rebuilt only when their inputs change, so later passes reuse the same refresh and item
 * objects.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.foundation.layout.i2_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.i3_2;

import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel;
import com.peldavex.ai.compose.feature.chat.viewmodel.PagedState;

import dimens.ComposeDimenUtils;
import app.resources.DimenIds;
import compose.theme.DimensionTokens;

import java.util.List;

import kotlin.Unit;
import kotlin.reflect.KFunction;

public final class InterrogateListContent implements fj.p_2 {
    public final InterrogateViewModel viewModel;
    public final LazyListState listState;
    public final androidx.compose.runtime.l1_2 resultsState;
    public final androidx.compose.runtime.l1_2 inputState;
    public final String inputText;
    public final boolean expanded;
    public final i3_2 evidenceState;
    public final boolean canSend;
    public final i3_2 statusState;

    public InterrogateListContent(InterrogateViewModel viewModel, LazyListState listState, androidx.compose.runtime.l1_2 resultsState, androidx.compose.runtime.l1_2 inputState, String inputText, boolean expanded, i3_2 evidenceState, boolean canSend, i3_2 statusState) {
        this.viewModel = viewModel;
        this.listState = listState;
        this.resultsState = resultsState;
        this.inputState = inputState;
        this.inputText = inputText;
        this.expanded = expanded;
        this.evidenceState = evidenceState;
        this.canSend = canSend;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        int changed = (Integer) changedArg;
        // When B returns false, the whole body is skipped and u is called instead.
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            androidx.compose.foundation.layout.k0_2 layoutModifier = t2_2.c;
            // listData, isRefreshing and hasMoreData come from three separate reads of
            // resultsState during this pass.
            List listData = ((PagedState) this.resultsState.getValue()).listData;
            boolean isRefreshing = ((PagedState) this.resultsState.getValue()).isRefreshing;
            boolean hasMoreData = ((PagedState) this.resultsState.getValue()).hasMoreData;
            InterrogateViewModel interrogateViewModel = this.viewModel;
            boolean viewModelChanged = composer.l(interrogateViewModel);
            Object refreshRef = composer.g();
            androidx.compose.runtime.l_2.a_2.a empty = androidx.compose.runtime.l_2.a_2.a;
            // OnRefreshRef is rebuilt only when l reports a different view model or g returns the
            // a sentinel; otherwise the earlier object from g is reused.
            if (viewModelChanged || refreshRef == empty) {
                refreshRef = new OnRefreshRef(interrogateViewModel);
                composer.E(refreshRef);
            }
            KFunction kFunction = (KFunction) refreshRef;
            float sizeLarge = DimensionTokens.sizeLarge;
            float padding = ComposeDimenUtils.toDp(composer, DimenIds.dp_16);
            // The same dp_16 value is used on all four sides, and again for the spacing below.
            i2_2 contentPadding = new i2_2(padding, padding, padding, padding);
            androidx.compose.foundation.layout.d_2.e_2 arrangement = androidx.compose.foundation.layout.d_2.a;
            androidx.compose.foundation.layout.d_2.i_2 spacing = androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.toDp(composer, DimenIds.dp_16));
            // The cached object is cast to both KFunction and fj.a_2, so OnRefreshRef must be
            // both, or these casts throw.
            fj.a_2 onRefresh = (fj.a_2) kFunction;
            Object rememberedAction = composer.g();
            // This action depends on no input, so it is created only when g returns the sentinel
            // and is kept on every later pass.
            if (rememberedAction == empty) {
                rememberedAction = new androidx.compose.animation.core.o1_2(15);
                composer.E(rememberedAction);
            }
            fj.a_2 staticAction = (fj.a_2) rememberedAction;
            // Bitwise | instead of || makes every M, d and l call run on each pass in this fixed
            // order, even after an earlier one has reported a change.
            boolean inputsChanged = composer.M(this.resultsState) | composer.M(this.inputState) | composer.M(this.inputText) | composer.d(this.expanded) | composer.l(this.viewModel) | composer.M(this.evidenceState) | composer.d(this.canSend) | composer.M(this.statusState);
            Object itemContent = composer.g();
            // ProfileListContent receives all eight inputs, so a change to any one of them
            // produces a new item content object.
            if (inputsChanged || itemContent == empty) {
                ProfileListContent profileListContent = new ProfileListContent(this.resultsState, this.inputText, this.expanded, this.viewModel, this.canSend, this.inputState, this.evidenceState, this.statusState);
                composer.E(profileListContent);
                itemContent = profileListContent;
            }
            // listState is passed through unchanged, so the scroll state stays owned by the
            // caller.
            RefreshLayoutKt.RefreshLayout(layoutModifier, listData, false, this.listState, isRefreshing, false, hasMoreData, onRefresh, staticAction, contentPadding, spacing, null, true, null, null, null, (fj.l_2) itemContent, composer, 6, 24582, 500052);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
