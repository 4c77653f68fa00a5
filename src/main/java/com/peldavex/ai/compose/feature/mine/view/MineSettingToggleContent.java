/*
 * Shows SettingScreenKt.VerificationStatus for the captured boolean, with 0 as its last argument,
 * unless composer.B returns false, in which case composer.u() runs instead.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MineSettingToggleContent implements Function2 {

    public final boolean checked;

    public MineSettingToggleContent(boolean z) {
        super();
        this.checked = z;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l_2 composer = (l_2) object;
        int i = (Integer) object2;
        // The same test as in MineSectionContent: the second argument is false only when i & 3
        // equals 2.
        if (composer.B(i & 1, (i & 3) != 2)) {
            SettingScreenKt.VerificationStatus(this.checked, composer, 0);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
