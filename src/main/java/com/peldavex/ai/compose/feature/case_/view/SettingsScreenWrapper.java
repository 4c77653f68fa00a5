/*
 * Serves five button-like composables from one class, picked by kind, each given the captured
 * click callback. Kind 0 checks the incoming flags and either draws a material3 component with
 * CaseSectionLambdas.footerLambda as content or calls composer.u. Kinds 1 to 3 and any other value
 * call a screen-specific composable with fixed flags from h.a.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import com.peldavex.ai.compose.feature.chat.view.InterrogateScreenComponents;
import com.peldavex.ai.compose.feature.mine.view.MineReviewScreenKt;
import com.peldavex.ai.compose.feature.mine.view.SettingScreenKt;
import com.peldavex.ai.compose.feature.welfare.view.ActivitySubmitScreenKt;
import kotlin.Unit;

public final class SettingsScreenWrapper implements fj.p_2 {
    /**
     * Kind values are 0 to 3 with set targets; any other value selects AddImageButton.
     */
    public final int kind;
    public final fj.a_2 onClick;

    /**
     * The one-argument constructor always yields kind 0.
     */
    public SettingsScreenWrapper(final fj.a_2 onClick) {
        this.kind = 0;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            case 0:
                final l_2 composer = (l_2) composerArg;
                final int changedFlags = (Integer) changedArg;
                // Only kind 0 reads changedFlags; when composer.B returns false, the material3
                // call is skipped and composer.u runs.
                if (composer.B(changedFlags & 1, (changedFlags & 3) != 2)) {
                    androidx.compose.material3.j0_2.c(this.onClick, null, false, null, null, null, CaseSectionLambdas.footerLambda, composer, 805306368, 510);
                } else {
                    composer.u();
                }
                // Kind 0 returns here directly; the other kinds reach the shared return after the
                // switch.
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                InterrogateScreenComponents.retryPrompt(this.onClick, (l_2) composerArg, h.a(1));
                break;
            case 2:
                ((Integer) changedArg).getClass();
                // SignInBanner gets h.a(7), while the other fixed-flag kinds get h.a(1).
                MineReviewScreenKt.SignInBanner(this.onClick, (l_2) composerArg, h.a(7));
                break;
            case 3:
                ((Integer) changedArg).getClass();
                SettingScreenKt.CancelAccountButton(this.onClick, (l_2) composerArg, h.a(1));
                break;
            default:
                ((Integer) changedArg).getClass();
                ActivitySubmitScreenKt.AddImageButton(this.onClick, (l_2) composerArg, h.a(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The flags argument is not stored; only kind and onClick are kept.
     */
    public SettingsScreenWrapper(final fj.a_2 onClick, final int flags, final int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }
}
