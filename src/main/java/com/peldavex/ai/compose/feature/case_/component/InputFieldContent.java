/*
 * Stores five arguments and forwards them unchanged to AiImageGenerateDialogKt.AiGenerateButton
 * with the composer passed to invoke.
 */
package com.peldavex.ai.compose.feature.case_.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders the generate button with the captured arguments.
 */
public final class InputFieldContent implements Function2 {

    public final boolean enabled;
    public final String text;
    public final boolean checked;
    public final androidx.compose.ui.i_2 modifier;
    public final Function0 onClick;

    /**
     * The trailing changed parameter is accepted but not stored.
     */
    public InputFieldContent(boolean enabled, String text, boolean checked,
                             androidx.compose.ui.i_2 modifier, Function0 onClick, int changed) {
        this.enabled = enabled;
        this.text = text;
        this.checked = checked;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.l_2 composerImpl = (androidx.compose.runtime.l_2) composer;
        ((Integer) changed).getClass();
        // Flags come from androidx.compose.runtime.h.a(1), not from changed, which invoke only
        // casts to Integer, throwing ClassCastException for other types.
        int changedFlags = androidx.compose.runtime.h.a(1);
        AiImageGenerateDialogKt.AiGenerateButton(enabled, text, checked, modifier, onClick, composerImpl, changedFlags);
        return Unit.INSTANCE;
    }
}
