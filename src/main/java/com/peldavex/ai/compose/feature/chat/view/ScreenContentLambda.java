/*
 * Two-argument callback with two bodies, chosen by the constructor used. Kind 0 renders
 * CaseSettingsComposables.SwitchSettingRow with the boolean and a one-argument change callback.
 * Kind 1 renders SendCodeButtonKt.SendCodeButton with a zero-argument action. The two constructors
 * differ in argument order, and that order is what picks the kind.
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.compose.feature.login.component.SendCodeButtonKt;

import kotlin.Unit;

public final class ScreenContentLambda implements fj.p_2 {
    public final int kind;
    public final boolean visible;
    /**
     * Holds an fj.l_2 for kind 0 and an fj.a_2 for kind 1; invoke casts it back according to kind.
     */
    public final kotlin.Function content;
    public final int changedFlags;

    public ScreenContentLambda(boolean visible, fj.l_2 content, int changedFlags) {
        this.kind = 0;
        this.visible = visible;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    public ScreenContentLambda(int changedFlags, fj.a_2 content, boolean visible) {
        this.kind = 1;
        this.changedFlags = changedFlags;
        this.visible = visible;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    fj.l_2 onChange = (fj.l_2) this.content;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Bit 0 is added to changedFlags before h.a; for example, 4 becomes 5.
                    int flags = this.changedFlags | 1;
                    CaseSettingsComposables.SwitchSettingRow(this.visible, onChange, composer, androidx.compose.runtime.h.a(flags));
                    return Unit.INSTANCE;
                }
            default:
                {
                    fj.a_2 action = (fj.a_2) this.content;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Only kind 1 checks B; kind 0 always draws its row.
                    if (composer.B(changed & 1, (changed & 3) != 2)) {
                        // The button receives the inverse of visible, so a true visible passes
                        // false.
                        SendCodeButtonKt.SendCodeButton(this.changedFlags, 0, composer, null, action, !this.visible);
                    } else {
                        composer.u();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
