/*
 * Wraps one of two text composables as a (composer, Integer) callback. Mode 0 passes the text to
 * InviteFriendScreenKt.rewardTip with h.a(1). Any other mode passes it to
 * SettingScreenKt.SectionHeader with h.a(7).
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import functions.Function2;
import kotlin.f0_2;

public final class TextSwitchLambda implements Function2 {
    public final String text;

    public TextSwitchLambda(String text, int changed, int mode) {
        // mode is assigned here even though its field is declared below the constructor. A final
        // field only has to be assigned once before the constructor ends, so the declaration order
        // does not matter.
        this.mode = mode;
        this.text = text;
    }

    public final int mode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                l_2 inviteComposer = (l_2) obj;
                ((Integer) obj2).intValue();
                int inviteFlags = h.a(1);
                InviteFriendScreenKt.rewardTip(this.text, inviteComposer, inviteFlags);
                return f0_2.a;
            default:
                l_2 settingComposer = (l_2) obj;
                ((Integer) obj2).intValue();
                int settingFlags = h.a(7);
                SettingScreenKt.SectionHeader(this.text, settingComposer, settingFlags);
                return f0_2.a;
        }
    }
}
