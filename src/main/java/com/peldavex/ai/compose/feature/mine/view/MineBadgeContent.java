/*
 * Stores the arguments for a MineSummaryRow call and replays them, with the composer passed to
 * invoke, each time it is called, returning Unit. The second invoke argument is only checked to be
 * an Integer. Every call passes h.a(14380465) as the final argument.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MineBadgeContent implements Function2 {

    public final int index;

    public final long startColor;

    public final long endColor;

    public final long textColor;

    public final String text;

    public final long iconColor;

    public final String iconText;

    public final long borderColor;

    public final Function0 onClick;

    public MineBadgeContent(
            int i,
            long j,
            long j2,
            long j3,
            String str,
            long j4,
            String str2,
            long j5,
            Function0 actionCallback,
            int i2) {
        super();
        this.index = i;
        this.startColor = j;
        this.endColor = j2;
        this.textColor = j3;
        this.text = str;
        this.iconColor = j4;
        this.iconText = str2;
        this.borderColor = j5;
        this.onClick = actionCallback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l_2 composer = (l_2) object;
        ((Integer) object2).getClass();
        // A non-Integer second argument fails the cast on the line above before this call. The
        // nine stored values go to MineSummaryRow in the order they were given to the constructor.
        MineCreationItemsKt.MineSummaryRow(
                this.index,
                this.startColor,
                this.endColor,
                this.textColor,
                this.text,
                this.iconColor,
                this.iconText,
                this.borderColor,
                this.onClick,
                composer,
                h.a(14380465)
        );
        return Unit.INSTANCE;
    }
}
