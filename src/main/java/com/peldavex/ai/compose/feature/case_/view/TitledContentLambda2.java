/*
 * Holds a title, a subtitle and two ints, and on invoke renders IntroStepComponents.TitledContent
 * with them.
 */
package com.peldavex.ai.compose.feature.case_.view;

import fj.p_2;

public final class TitledContentLambda2 implements p_2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaultMask;

    public TitledContentLambda2(int changed, int defaultMask, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // The stored changed value gets bit 0 set before h.a, so 0 becomes 1 and 6 becomes 7.
        int changedFlags = androidx.compose.runtime.h.a(this.changed | 1);
        // defaultMask is passed last, after the flags, exactly as given at construction.
        IntroStepComponents.TitledContent(this.title, subtitle, composer, changedFlags, defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}
