/*
 * Renders one of two composables, chosen by mode, which the constructor fixes. Mode 0 shows
 * HomeDetailScreenKt.DetailBody for a HomeDetail, and mode 1 shows SendCodeButtonKt.SendCodeButton
 * driven by a callback. detailOrContent holds the HomeDetail or the callback. showIndicator is
 * passed straight through in mode 0 but inverted in mode 1.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import com.peldavex.ai.compose.feature.home.model.HomeDetail;
import com.peldavex.ai.compose.feature.login.component.SendCodeButtonKt;

import kotlin.Unit;

public final class HomeDetailWrapper implements fj.p_2 {
    public final Object detailOrContent;

    public final boolean showIndicator;

    public final int flags;

    // Selects which composable invoke() renders.
    public final int mode;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0: {
                HomeDetail detail = (HomeDetail) detailOrContent;
                l_2 composer = (l_2) first;
                ((Integer) second).getClass();
                HomeDetailScreenKt.DetailBody(detail, showIndicator, composer, h.a(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                fj.a_2 content = (fj.a_2) detailOrContent;
                l_2 composer = (l_2) first;
                int changed = (Integer) second;
                // The body runs only if composer.B returns true. Its second argument is false only
                // when the low two bits of changed equal 2: changed 2 gives false, while 0 or 3
                // gives true.
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    // A true showIndicator disables the button.
                    boolean enabled = !showIndicator;
                    SendCodeButtonKt.SendCodeButton(flags, 0, composer, null, content, enabled);
                } else {
                    composer.u();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public HomeDetailWrapper(HomeDetail detail, boolean showIndicator, int flags) {
        mode = 0;
        detailOrContent = detail;
        this.showIndicator = showIndicator;
        this.flags = flags;
    }

    public HomeDetailWrapper(int flags, fj.a_2 content, boolean showIndicator) {
        mode = 1;
        this.flags = flags;
        this.showIndicator = showIndicator;
        detailOrContent = content;
    }
}
