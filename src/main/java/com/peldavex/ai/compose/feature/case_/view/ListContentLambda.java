/*
 * Composable body for two screens, chosen by caseId, which only the constructors set. The first
 * constructor sets 0, and invoke then lays out a sound-library lazy list. The second sets 1, and
 * invoke forwards the stored values to SquareScreenKt.SquareScreen. Fields are typed Object so
 * both argument sets fit, and invoke casts them back per case. A field therefore holds a different
 * kind of value depending on the constructor; onLoad, for example, is a Function2 for case 0 and a
 * Function4 for case 1.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.foundation.lazy.LazyListState;

import com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState;
import com.peldavex.ai.compose.feature.square.view.SquareScreenKt;
import dimens.ComposeDimenUtils;
import app.resources.DimenIds;
import square.SquareContract;
import compose.theme.DimensionTokens;

import java.util.List;

public final class ListContentLambda implements functions.Function2 {
    /**
     * Either 0 or 1; the switch in invoke sends anything other than 0 to the SquareScreen branch.
     */
    public final int caseId;
    public final Object viewModel;
    public final Object rankList;
    public final Object records;
    public final Object listState;
    public final int selectedIndex;
    public final functions.ActionCallback onRetry;
    public final Object items;
    public final functions.Function1 onItemClick;
    public final kotlin.Function onLoad;
    public final functions.Function1 onSelect;
    public final Object roles;

    public ListContentLambda(androidx.compose.foundation.lazy.LazyListState listState, int selectedIndex, com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState viewModel, functions.Function1 onItemClick, functions.Function2 onLoad, functions.Function1 onSelect, functions.Function1 roles, functions.ActionCallback onRetry, functions.Function1 items, functions.Function1 rankList, functions.Function1 records) {
        this.caseId = 0;
        this.listState = listState;
        this.selectedIndex = selectedIndex;
        this.viewModel = viewModel;
        this.onItemClick = onItemClick;
        this.onLoad = onLoad;
        this.onSelect = onSelect;
        this.roles = roles;
        this.onRetry = onRetry;
        this.items = items;
        this.rankList = rankList;
        this.records = records;
    }

    /**
     * Arguments for SquareScreen, stored so that case 1 can pass them back in the same order.
     */
    public ListContentLambda(int selectedIndex, SquareContract.FilterState listState, List viewModel, List roles, List items, List rankList, List records, functions.Function1 onItemClick, functions.Function4 onLoad, functions.Function1 onSelect, functions.ActionCallback onRetry, int i) {
        this.caseId = 1;
        this.selectedIndex = selectedIndex;
        this.listState = listState;
        this.viewModel = viewModel;
        this.roles = roles;
        this.items = items;
        this.rankList = rankList;
        this.records = records;
        this.onItemClick = onItemClick;
        this.onLoad = onLoad;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) p0;
        switch (this.caseId) {
            case 0: {
                LazyListState state = (LazyListState) this.listState;
                SoundLibraryState soundState = (SoundLibraryState) this.viewModel;
                functions.Function2 onLoad = (functions.Function2) this.onLoad;
                functions.Function1 onRoles = (functions.Function1) this.roles;
                functions.Function1 onItems = (functions.Function1) this.items;
                functions.Function1 onRankList = (functions.Function1) this.rankList;
                functions.Function1 onRecords = (functions.Function1) this.records;
                int intValue = (Integer) p1;
                // When B returns false only u is called; its second argument is false when the low
                // two bits of the changed value equal 2 (for example 2 or 6).
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    androidx.compose.foundation.layout.k0_2 modifier = androidx.compose.foundation.layout.t2_2.c;
                    float base = DimensionTokens.defaultDp;
                    float horizontal = ComposeDimenUtils.resolveDp(composer, DimenIds.dp_16);
                    float vertical = ComposeDimenUtils.resolveDp(composer, DimenIds.dp_12);
                    // Built with the dp_16 value in both horizontal positions and the dp_12 value
                    // in both vertical positions.
                    androidx.compose.foundation.layout.i2_2 padding = new androidx.compose.foundation.layout.i2_2(horizontal,
                            vertical, horizontal, vertical);
                    androidx.compose.foundation.layout.d_2.e_2 arrangement = androidx.compose.foundation.layout.d_2.a;
                    // The resolved dp_10 value goes through d_2.h to form the spacing argument of
                    // the list.
                    androidx.compose.foundation.layout.d_2.i_2 spacing = androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.resolveDp(composer,
                            DimenIds.dp_10));
                    int selectedIndex = this.selectedIndex;
                    // changed gathers checks on every value the SoundLibraryItems content
                    // captures; the non-short-circuit | makes each check run on every pass.
                    boolean changed = composer.i(selectedIndex) | composer.l(soundState);
                    functions.Function1 onItemClick = this.onItemClick;
                    changed = changed | composer.M(onItemClick) | composer.M(onLoad);
                    functions.Function1 onSelect = this.onSelect;
                    changed = changed | composer.M(onSelect) | composer.M(onRoles);
                    functions.ActionCallback onRetry = this.onRetry;
                    changed = changed | composer.M(onRetry) | composer.M(onItems) | composer.M(onRankList) | composer.M(onRecords);
                    Object content = composer.g();
                    // The content is rebuilt when any check reports true or the slot holds the
                    // empty sentinel; otherwise the stored SoundLibraryItems is reused, so it sees
                    // new values only after a check reports a change.
                    if (changed || content == androidx.compose.runtime.l_2.a_2.a) {
                        content = new SoundLibraryItems(selectedIndex, soundState, onItemClick, onLoad, onSelect, onRoles, onRetry, onItems, onRankList, onRecords);
                        composer.E(content);
                    }
                    // Only modifier, state, padding, spacing and content carry values; the other
                    // positions get null or false, with 6 and 488 as flag values.
                    androidx.compose.foundation.lazy.d_2.a(modifier, state, padding, spacing, null, null, false, null, (functions.Function1) content,
                            composer, 6, 488);
                } else {
                    composer.u();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // This branch ignores the incoming changed value and passes h.a(2097153) instead.
                int changed = androidx.compose.runtime.h.a(2097153);
                // Each field is cast back to the type the second constructor received; objects
                // from the first constructor never reach this branch because their caseId is 0.
                SquareScreenKt.SquareScreen(this.selectedIndex, (SquareContract.FilterState) this.listState, (List) this.viewModel, (List) this.roles, (List) this.items, (List) this.rankList, (List) this.records, this.onItemClick, (functions.Function4) this.onLoad, this.onSelect, this.onRetry, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
