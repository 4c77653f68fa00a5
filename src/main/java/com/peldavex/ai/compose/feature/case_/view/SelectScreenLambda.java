/*
 * A Function2 of a Composer and an Integer that draws a title and subtitle pair with one of two
 * composables chosen by screenId. It uses IdentitySelectScreenKt.TwoLineTitle for 0 and
 * SquareScreenKt.SquareBannerItem for any other value, and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.square.view.SquareScreenKt;
import kotlin.jvm.functions.Function2;

public final class SelectScreenLambda implements Function2 {
 public final int screenId;
   public final String title;
   public final String subtitle;

    public SelectScreenLambda(int unused, int screenId, String title, String subtitle) {
        this.screenId = screenId;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (screenId) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The constant 7 here, versus 1 in the default branch, goes to
                // androidx.compose.runtime.h.a; the Integer argument is only cast.
                int changedBits = androidx.compose.runtime.h.a(7);
                IdentitySelectScreenKt.TwoLineTitle(title, subtitle, composer, changedBits);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int changedBits = androidx.compose.runtime.h.a(1);
                SquareScreenKt.SquareBannerItem(title, subtitle, composer, changedBits);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
