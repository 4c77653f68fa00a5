/*
 * Composable callback that renders ApplyButton with a captured title and click action.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TitleContent implements fj.p_2 {

    public final String title;

    public final fj.a_2 onClick;

    public final int changedFlags;

    public TitleContent(String title, fj.a_2 onClick, int changedFlags) {
        this.title = title;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags with its lowest bit set goes through updateChangedFlags on every call; the
        // integer given to invoke is unboxed and ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SoundSelectComponents.ApplyButton(this.title, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
