/*
 * PlayerDialog builds a DailyCheckinContent from its arguments, wraps it with o0.f_2.c, and passes
 * it along with actionCallback and an m_2(true, true, false) to window a_2.a. Afterwards, if
 * restartComposer.Y() returns a scope, a MineDialogContent holding the same arguments is stored in
 * that scope's d field. That object calls PlayerDialog again when invoked.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;

import com.peldavex.ai.compose.core.ui.component.video.DailyCheckinContent;
import kotlin.jvm.functions.Function0;

public final class PlayerDialogHost {
    public static final void PlayerDialog(int i, boolean z, Function0 actionCallback, Function0 actionCallback2, l_2 composer, int i6) {
        j2_2 scope;
        n_2 restartComposer = composer.p(-1683139552);
        // i contributes 4 or 2 and z contributes 32 or 16; both are ORed into i6 without first
        // checking its bits.
        int dirty = (restartComposer.i(i) ? 4 : 2) | i6 | (restartComposer.d(z) ? 32 : 16);
        // actionCallback2 adds 2048 or 1024 only when neither bit of 3072 is set in i6.
        if ((i6 & 3072) == 0) {
            dirty |= restartComposer.l(actionCallback2) ? 2048 : 1024;
        }
        // 1171 is 1024+128+16+2+1 and 1170 is the same without bit 1, so the second argument is
        // false only when bits 2, 16, 128 and 1024 are set and bit 1 is clear.
        if (restartComposer.B(dirty & 1, (dirty & 1171) != 1170)) {
            DailyCheckinContent dialogContent = new DailyCheckinContent(actionCallback, z, actionCallback2, i, 1);
            androidx.compose.ui.window.a_2.a(
                actionCallback,
                new androidx.compose.ui.window.m_2(true, true, false),
                o0.f_2.c(513122551, dialogContent, restartComposer),
                restartComposer,
                438,
                0
            );
        } else {
            restartComposer.u();
        }
        // Runs after both branches, so the restart object is stored whether the dialog was drawn
        // or skipped.
        scope = restartComposer.Y();
        if (scope != null) {
            scope.d = new MineDialogContent(i, z, actionCallback, actionCallback2, i6);
        }
    }
}
