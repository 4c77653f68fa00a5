/*
 * Draws one of three composables, picked by the constructor used: kind 0 the home retry button,
 * kind 1 the send-code button, kind 2 the case cover media. content holds an a_2 callback for
 * kinds 0 and 1 and a String for kind 2, and invoke casts it back to match.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.peldavex.ai.compose.core.ui.component.video.CaseCoverMediaKt;
import com.peldavex.ai.compose.feature.login.component.SendCodeButtonKt;
import fj.a_2;
import fj.p_2;

public final class HomeComposableLambda implements p_2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;
    public final boolean isEnabled;
    public final Object content;

    /**
     * Kind 0: content is the retry callback and changed is taken from i2.
     */
    public HomeComposableLambda(boolean z, a_2 onRetry, Modifier modifier, int i, int i2) {
        this.kind = 0;
        this.isEnabled = z;
        this.content = onRetry;
        this.modifier = modifier;
        this.changed = i2;
    }

    /**
     * Kind 1: changed is taken from the first int, and content is the callback given to the
     * send-code button.
     */
    public HomeComposableLambda(Modifier modifier, int i, boolean z, a_2 actionCallback, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.changed = i;
        this.isEnabled = z;
        this.content = actionCallback;
    }

    /**
     * Kind 2: content is the String handed to CaseCoverMedia.
     */
    public HomeComposableLambda(String str, boolean z, Modifier modifier, int i) {
        this.kind = 2;
        this.content = str;
        this.isEnabled = z;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                a_2 actionCallback = (a_2) this.content;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // The argument order differs from the field order: h.a(1) and changed come first,
                // then the composer, modifier, callback and enabled flag.
                HomeScreenKt.HomeRetryButton(androidx.compose.runtime.h.a(1), this.changed, composer2, this.modifier, actionCallback, this.isEnabled);
                return kotlin.Unit.INSTANCE;
            case 1:
                a_2 actionCallback2 = (a_2) this.content;
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();
                // Here changed comes before h.a(1), the reverse of the retry-button call, so these
                // two int positions must not be swapped.
                SendCodeButtonKt.SendCodeButton(this.changed, androidx.compose.runtime.h.a(1), composer3, this.modifier, actionCallback2, this.isEnabled);
                return kotlin.Unit.INSTANCE;
            default:
                String str = (String) this.content;
                Composer composer4 = (Composer) composer;
                ((Integer) changed).getClass();
                // Only this branch folds changed into h.a, as changed | 1; for example, 4 becomes
                // 5.
                CaseCoverMediaKt.CaseCoverMedia(str, this.isEnabled, this.modifier, composer4, androidx.compose.runtime.h.a(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
