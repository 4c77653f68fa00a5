/*
 * Adapts one of two composable calls to the Function2 shape. The constructor used fixes mode, and
 * invoke casts the shared Object and Function fields back to that constructor's types. It then
 * calls SharePosterSheetKt.PosterListSection for mode 0 or RankComposablesKt.RankEntryItem for
 * mode 1. The first invoke argument serves as the Composer and the second is ignored.
 */
package com.peldavex.ai.compose.feature.share.view.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.peldavex.ai.compose.feature.rank.model.RankEntry;
import com.peldavex.ai.compose.feature.rank.model.RankTab;

import app.rank.ui.RankComposablesKt;

import fj.Function0;
import fj.Function1;
import fj.Function2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;

public final class RankSheetComposable implements Function2 {
    /**
     * Set only by the constructors, so the casts in invoke always match the types stored. The
     * default branch serves mode 1.
     */
    public final int mode;
    public final Object key;
    public final Function callback;
    public final Object item;
    public final Modifier modifier;
    public final int index;
    public final int changed;

    public RankSheetComposable(RankTab rankTab, RankEntry rankEntry, int index, Function1 onAction, Modifier modifier, int changed) {
        this.mode = 1;
        this.key = rankTab;
        this.item = rankEntry;
        this.index = index;
        this.callback = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // fj.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String label = (String) this.key;
                List entries = (List) this.item;
                Function0 onAction = (Function0) this.callback;
                Composer composer = (Composer) obj;
                // The stored changed value gets its lowest bit set before going through
                // androidx.compose.runtime.h.a. For example, a stored 4 is passed in as 5.
                int updatedChanged = androidx.compose.runtime.h.a(this.changed | 1);
                SharePosterSheetKt.PosterListSection(label, this.index, entries, onAction, this.modifier, composer, updatedChanged);
                return Unit.a;
            default:
                RankTab tab = (RankTab) this.key;
                RankEntry entry = (RankEntry) this.item;
                Function1 onAction2 = (Function1) this.callback;
                Composer composer2 = (Composer) obj;
                int updatedChanged2 = androidx.compose.runtime.h.a(this.changed | 1);
                // Arguments follow the callee's order: index sits between the entry and the
                // callback, then come modifier, composer and the adjusted flags.
                RankComposablesKt.RankEntryItem(tab, entry, this.index, onAction2, this.modifier, composer2, updatedChanged2);
                return Unit.a;
        }
    }

    public RankSheetComposable(String label, int index, List entries, Function0 onAction, Modifier modifier, int changed) {
        this.mode = 0;
        this.key = label;
        this.index = index;
        this.item = entries;
        this.callback = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }
}
