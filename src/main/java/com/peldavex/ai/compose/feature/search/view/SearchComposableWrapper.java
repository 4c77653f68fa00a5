/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer. The constructor that is used fixes variant, and with it the type stored in content.
 * The five-argument constructor sets variant 0 with an l_2 for SearchScreenKt.SearchTabs. The
 * four-argument one sets variant 1 with a String for AssetDetailScreenKt.AssetDetailLabel.
 */
package com.peldavex.ai.compose.feature.search.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.peldavex.ai.compose.feature.shop.view.AssetDetailScreenKt;

import kotlin.Unit;

import fj.l_2;
import fj.p_2;

public final class SearchComposableWrapper implements p_2 {
    public final int variant;
    /**
     * This shared slot is cast back per variant, and the cast only succeeds because each
     * constructor pairs it with its own variant.
     */
    public final Object content;
    public final boolean enabled;
    public final int changed;
    public final int modifier;

    public SearchComposableWrapper(boolean z, int i, int i2, l_2 onSelect, int i3) {
        this.variant = 0;
        this.enabled = z;
        this.modifier = i;
        this.changed = i2;
        this.content = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                l_2 onSelect = (l_2) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming changed argument is only cast to Integer, so a non-Integer throws
                // ClassCastException; it is otherwise ignored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // In this branch the stored changed field goes to SearchTabs as an ordinary
                // argument, and the flags are always updateChangedFlags(1).
                SearchScreenKt.SearchTabs(this.enabled, this.modifier, this.changed, onSelect, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here the stored changed value is OR'd with 1 before updateChangedFlags, so for
                // example 6 becomes 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetDetailScreenKt.AssetDetailLabel(this.modifier, flags, composer, text, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }

    public SearchComposableWrapper(int i, int i2, String str, boolean z) {
        this.variant = 1;
        this.content = str;
        this.modifier = i;
        this.enabled = z;
        this.changed = i2;
    }
}
