/*
 * Draws SettingScreenKt.VerificationStatus with a checked flag fixed at construction, always
 * passing the constant 1 to h.a and ignoring the incoming flag word.
 */
package com.peldavex.ai.compose.feature.mine.view;

public final class SettingToggleContent implements fj.p_2 {
    public final boolean $checked;

    public SettingToggleContent(int changed, boolean checked) {
        this.$checked = checked;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        SettingScreenKt.VerificationStatus(this.$checked, composer, androidx.compose.runtime.h.a(1));
        return kotlin.Unit.INSTANCE;
    }
}
