/*
 * Stores the arguments of one of two composable calls and replays that call when invoke receives a
 * Composer; the constructor used fixes variant. The share constructor (variant 0) keeps a String
 * label, an index, a List, an ActionCallback and a modifier for InvitePosterSheetKt.ShareOption.
 * The rank constructor (variant 1) keeps a RankTab, a RankEntry, an index and a Function1 for
 * RankComposablesKt.showRankEntry. The fields typed Object or Function hold either set, and invoke
 * casts them back by variant.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h;
import androidx.compose.ui.i_2;

import com.peldavex.ai.compose.feature.rank.model.RankEntry;
import com.peldavex.ai.compose.feature.rank.model.RankTab;

import fj.ActionCallback;
import fj.Function1;
import fj.Function2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;

import app.rank.ui.RankComposablesKt;

public final class RankEntryContent implements Function2 {
    // 0 renders a share option, 1 renders a rank entry.
    public final int $variant;
    /**
     * Holds the String label in variant 0 and the RankTab in variant 1.
     */
    public final Object $label;
    /**
     * Holds the List in variant 0 and the RankEntry in variant 1.
     */
    public final Object $items;
    public final int $index;
    /**
     * An ActionCallback in variant 0 and a Function1 in variant 1; a wrong pairing fails with
     * ClassCastException inside invoke.
     */
    public final Function $action;
    public final i_2 $modifier;
    public final int $$changed;

    public RankEntryContent(String label, int index, List items, ActionCallback action, i_2 modifier, int changed) {
        this.$variant = 0;
        this.$label = label;
        this.$index = index;
        this.$items = items;
        this.$action = action;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int variant = this.$variant;
        Object label = this.$label;
        i_2 modifier = this.$modifier;
        int changed = this.$$changed;
        Function action = this.$action;
        Object items = this.$items;
        int index = this.$index;
        switch (variant) {
            case 0:
                String str = (String) label;
                List list = (List) items;
                ActionCallback actionCallback = (ActionCallback) action;
                // Both branches pass the stored changed value with its lowest bit set, so a stored
                // 6 goes into h.a as 7.
                InvitePosterSheetKt.ShareOption(str, index, list, actionCallback, modifier, (Composer) rawComposer, h.a(changed | 1));
                return Unit.INSTANCE;
            default:
                RankComposablesKt.showRankEntry((RankTab) label, (RankEntry) items, index, (Function1) action, modifier, (Composer) rawComposer, h.a(changed | 1));
                return Unit.INSTANCE;
        }
    }

    public RankEntryContent(RankTab rankTab, RankEntry rankEntry, int index, Function1 action, i_2 modifier, int changed) {
        this.$variant = 1;
        this.$label = rankTab;
        this.$items = rankEntry;
        this.$index = index;
        this.$action = action;
        this.$modifier = modifier;
        this.$$changed = changed;
    }
}
