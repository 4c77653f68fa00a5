/*
 * Two-argument callback shared by three screens, with kind choosing the body. Kind 0 renders
 * CaseSettingsComposables.IntroductionField for a String payload. Kind 1 renders
 * InterrogateScreenComponents.evidenceItemRow for an EvidenceItem. Kind 2 renders
 * MainScreenKt.MainContentBox, with the payload as an extra callback. The payload is stored as
 * Object and cast per kind, so a payload of the wrong type for its kind throws ClassCastException
 * at invoke.
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.compose.feature.chat.model.EvidenceItem;
import com.peldavex.ai.compose.feature.main.view.MainScreenKt;

import kotlin.Unit;

public final class ComposableContentLambda implements fj.p_2 {
    public final int kind;
    /**
     * Holds a String for kind 0, an EvidenceItem for kind 1 and an fj.l_2 for kind 2.
     */
    public final Object payload;
    public final boolean enabled;
    public final fj.l_2 onEvent;
    public final androidx.compose.ui.i_2 modifier;
    public final int changedFlags;

    /**
     * Always builds kind 2, with the payload typed as an fj.l_2 callback.
     */
    public ComposableContentLambda(int changedFlags, boolean enabled, fj.l_2 onEvent, fj.l_2 payload, androidx.compose.ui.i_2 modifier, int ignored) {
        this.kind = 2;
        this.changedFlags = changedFlags;
        this.enabled = enabled;
        this.onEvent = onEvent;
        this.payload = payload;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    String text = (String) this.payload;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Bit 0 is set on top of changedFlags before h.a; for example, a changedFlags
                    // of 6 passes 7.
                    int flags = androidx.compose.runtime.h.a(this.changedFlags | 1);
                    CaseSettingsComposables.IntroductionField(text, this.enabled, this.onEvent, this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    EvidenceItem evidenceItem = (EvidenceItem) this.payload;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = androidx.compose.runtime.h.a(this.changedFlags | 1);
                    InterrogateScreenComponents.evidenceItemRow(evidenceItem, this.enabled, this.onEvent, this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    fj.l_2 callback = (fj.l_2) this.payload;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Here changedFlags goes to MainContentBox as its first ordinary argument, and
                    // h.a gets a fixed 1 instead.
                    int flags = androidx.compose.runtime.h.a(1);
                    MainScreenKt.MainContentBox(this.changedFlags, this.enabled, this.onEvent, callback, this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor: kind picks the branch in invoke, and any value other than 0 or 1 falls
     * to the MainContentBox branch.
     */
    public ComposableContentLambda(Object payload, boolean enabled, fj.l_2 onEvent, androidx.compose.ui.i_2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
