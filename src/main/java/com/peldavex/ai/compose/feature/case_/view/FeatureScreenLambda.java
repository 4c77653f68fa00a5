/*
 * Wraps one no-argument callback and a set of change flags into a Function2 of a Composer and an
 * Integer. It draws one of four screens picked by screenId: ReportReadyContent for 0, the
 * sound-selection TopBar for 1, RealNameTopBar for 2 and RankScreen for any other value. Every
 * branch passes the same callback, derives its flags the same way and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.mine.view.RealNameAuthScreen;
import com.peldavex.ai.compose.feature.rank.view.RankScreenKt2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeatureScreenLambda implements Function2 {
  public final int screenId;

    public final Function0 onAction;

    /**
     * Flags captured at construction. Each branch ORs in 1 and passes the result through
     * androidx.compose.runtime.h.a instead of using the Integer argument, so 0 becomes 1 and 4
     * becomes 5.
     */
    public final int changedBits;

    public FeatureScreenLambda(Function0 onAction, int changedBits, int screenId) {
        this.screenId = screenId;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (screenId) {
            case 0: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed = androidx.compose.runtime.h.a(changedBits | 1);
                CaseResultComposables.ReportReadyContent(onAction, $composer, $changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed = androidx.compose.runtime.h.a(changedBits | 1);
                SoundSelectComponents.TopBar(onAction, $composer, $changed);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed = androidx.compose.runtime.h.a(changedBits | 1);
                RealNameAuthScreen.RealNameTopBar(onAction, $composer, $changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed = androidx.compose.runtime.h.a(changedBits | 1);
                RankScreenKt2.RankScreen(onAction, $composer, $changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
