/*
 * Renders a u_2.a layout whose first argument is built from EvidenceRewardDialogKt.scrimColor and
 * whose content is an EvidenceCardBody carrying all ten captured values. This happens only when
 * composer.B accepts the low bits of the change value; otherwise it calls composer.u().
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import androidx.compose.foundation.layout.t2_2;
import androidx.compose.ui.graphics.a1_2;

public final class ChatCardLambda implements fj.p_2 {
    public final fj.a_2 actionText;
    public final String actionTitle;
    public final String descriptionText;
    public final String evidencePaperTitle;
    public final fj.a_2 onClick;
    public final Object onDismiss;
    public final String onHomeDetailEventName;
    public final boolean selectedPrompt;
    public final boolean showVoice;
    public final String trailingText;

    /**
     * Values are stored unchanged and handed to EvidenceCardBody in this parameter order on every
     * render. onDismiss is kept as a plain Object with no type check here.
     */
    public ChatCardLambda(fj.a_2 onClick, boolean selectedPrompt, boolean showVoice, fj.a_2 actionText, String descriptionText, Object onDismiss, String actionTitle, String evidencePaperTitle, String onHomeDetailEventName, String trailingText) {
        this.onClick = onClick;
        this.selectedPrompt = selectedPrompt;
        this.showVoice = showVoice;
        this.actionText = actionText;
        this.descriptionText = descriptionText;
        this.onDismiss = onDismiss;
        this.actionTitle = actionTitle;
        this.evidencePaperTitle = evidencePaperTitle;
        this.onHomeDetailEventName = onHomeDetailEventName;
        this.trailingText = trailingText;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // The first argument is bit 0 and the second is whether the low two bits differ from 2. A
        // change value of 2 gives (0, false), 3 gives (1, true) and 0 gives (0, true).
        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            // A new EvidenceCardBody is created on each pass through this branch. o0.f_2.c wraps
            // it with a fixed key, and u_2.a receives it as its third argument together with the
            // constants 3078 and 6.
            androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.f_2.b(t2_2.c, EvidenceRewardDialogKt.scrimColor, a1_2.a), null, o0.f_2.c(1712177072, new EvidenceCardBody(this.onClick, this.selectedPrompt, this.showVoice, this.actionText, this.descriptionText, this.onDismiss, this.actionTitle, this.evidencePaperTitle, this.onHomeDetailEventName, this.trailingText), composer), composer, 3078, 6);
        } else {
            composer.u();
        }
        return kotlin.f0_2.a;
    }
}
