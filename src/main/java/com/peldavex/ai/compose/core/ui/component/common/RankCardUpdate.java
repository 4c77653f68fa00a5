/*
 * Stores the ten arguments of an ExpandableTextKt.ExpandableText call, together with its changed
 * and defaults masks, and repeats that call when invoked with a composer. The ten are a title,
 * modifier, rank, five color longs, subtitle and footer.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import kotlin.Unit;

public final class RankCardUpdate implements fj.p_2 {
    public final String title;
    public final androidx.compose.ui.i_2 modifier;
    public final int rank;
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final String subtitle;
    public final String footer;
    public final int changed;
    public final int defaults;

    public RankCardUpdate(String title, androidx.compose.ui.i_2 modifier, int rank, long color1, long color2,
            long color3, long color4, long color5, String subtitle, String footer, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.rank = rank;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.subtitle = subtitle;
        this.footer = footer;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Number) changedArg).intValue();
        // Arguments are forwarded in their stored order. changed goes through h.a with bit 0 set,
        // so 0x30 becomes 0x31, while defaults is passed as captured; the second invoke argument
        // is ignored after unboxing.
        ExpandableTextKt.ExpandableText(this.title, this.modifier, this.rank, this.color1, this.color2, this.color3,
                this.color4, this.color5, this.subtitle, this.footer, composer,
                androidx.compose.runtime.h.a(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
