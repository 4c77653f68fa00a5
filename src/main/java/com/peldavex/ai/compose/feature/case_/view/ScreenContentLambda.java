/*
 * A Function2 of a Composer and an Integer that draws one of two labelled items chosen by
 * screenId: HelpCenterScreenKt.CategoryTab for 0 and InvestChatComponentsKt.InvestIconLabel for
 * any other value. Both receive the title resource id, subtitle, enabled flag and click callback
 * in the same argument order, and the call returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.chat.view.component.InvestChatComponentsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int screenId;
   public final int titleRes;
   public final String subtitle;
   public final boolean enabled;
   public final Function0 onClick;

    public ScreenContentLambda(int titleRes, String subtitle, boolean enabled, Function0 onClick, int flags, int screenId) {
        this.screenId = screenId;
        this.titleRes = titleRes;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (screenId) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The branches also differ in the constant given to androidx.compose.runtime.h.a:
                // 1 here and 49 in the default branch.
                int changedBits = androidx.compose.runtime.h.a(1);
                HelpCenterScreenKt.CategoryTab(titleRes, changedBits, composer, onClick, subtitle, enabled);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int changedBits = androidx.compose.runtime.h.a(49);
                InvestChatComponentsKt.InvestIconLabel(titleRes, changedBits, composer, onClick, subtitle, enabled);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
