/*
 * Renders a help section by passing all thirteen captured values and the composer to
 * HelpCenterScreenKt.HelpSection on each invoke. The constructor flags are kept as a field and
 * used to build the changed value handed to the section.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.i_2;
import fj.p_2;
import kotlin.Unit;

import java.util.List;

public final class HelpCenterScreenContent implements p_2 {
    public final String title;
    public final int index;
    public final long backgroundColor;
    public final long titleColor;
    public final List items;
    public final long dividerColor;
    public final List tags;
    public final int count;
    public final long iconColor;
    public final String subtitle;
    public final long subtitleColor;
    public final long tagColor;
    public final i_2 modifier;
    /**
     * flags is the only field not passed to HelpSection directly. In invoke it is or-ed with 1 and
     * run through updateChangedFlags.
     */
    public final int flags;

    public HelpCenterScreenContent(String title, int index, long backgroundColor, long titleColor, List items, long dividerColor, List tags, int count, long iconColor, String subtitle, long subtitleColor, long tagColor, i_2 modifier, int flags) {
        this.title = title;
        this.index = index;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.items = items;
        this.dividerColor = dividerColor;
        this.tags = tags;
        this.count = count;
        this.iconColor = iconColor;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.tagColor = tagColor;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // fj.p_2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed flags come from the flags passed to the constructor.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments follow the constructor's parameter order. Several of them share the type long,
        // so swapping two of them in either place would still compile but put values in the wrong
        // slots.
        HelpCenterScreenKt.HelpSection(this.title, this.index, this.backgroundColor, this.titleColor, this.items, this.dividerColor, this.tags, this.count, this.iconColor, this.subtitle, this.subtitleColor, this.tagColor, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
