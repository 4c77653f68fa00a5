/*
 * Renders the home detail title bar by passing the title, elevation, enabled flag and the click
 * and cancel callbacks to HomeDetailScreenKt.HomeDetailTitleBar, with changed | 1 through h.a.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.Composer;
import fj.a_2;
import fj.p_2;

public final class HomeTitleLambda implements p_2 {
    public final String title;
    public final float elevation;
    public final boolean isEnabled;
    public final a_2 onClick;
    public final a_2 onCancel;
    public final int changed;

    public HomeTitleLambda(String str, float f, boolean z, a_2 actionCallback, a_2 actionCallback2, int i) {
        this.title = str;
        this.elevation = f;
        this.isEnabled = z;
        this.onClick = actionCallback;
        this.onCancel = actionCallback2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // onClick and onCancel share a type, so their order here decides which one the bar
        // receives in each position.
        HomeDetailScreenKt.HomeDetailTitleBar(this.title, this.elevation, this.isEnabled, this.onClick, this.onCancel, composer2, androidx.compose.runtime.h.a(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
