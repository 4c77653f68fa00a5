/*
 * Renders a row of title, subtitle and click callback through one of two composables picked by
 * mode: mode 0 calls HomeDetailScreenKt.DetailTitleRow, and any other mode calls
 * MineReviewScreenKt.StatItem. Both calls take the same arguments in the same order, so the
 * branches differ only in their target.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import com.peldavex.ai.compose.feature.mine.view.MineReviewScreenKt;

import kotlin.Unit;

public final class HomeTitleContent implements fj.p_2 {
    public final String title;

    public final String subtitle;

    public final fj.a_2 onClick;

    public final int padding;

    public final int flags;

    // Selects which composable invoke() renders.
    public final int mode;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0: {
                l_2 composer = (l_2) first;
                ((Integer) second).getClass();
                // padding has its lowest bit set and goes through h.a, while flags is passed
                // unchanged as the last argument.
                HomeDetailScreenKt.DetailTitleRow(title, subtitle, onClick, composer, h.a(padding | 1), flags);
                return Unit.INSTANCE;
            }
            default: {
                l_2 composer = (l_2) first;
                ((Integer) second).getClass();
                MineReviewScreenKt.StatItem(title, subtitle, onClick, composer, h.a(padding | 1), flags);
                return Unit.INSTANCE;
            }
        }
    }

    public HomeTitleContent(String title, String subtitle, fj.a_2 onClick, int padding, int flags, int mode) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.padding = padding;
        this.flags = flags;
    }
}
