/*
 * Recomposition callback that replays one ToggleRow call with the stored Integer, label, enabled
 * flag and Function1, plus the composer supplied at invoke.
 */
package com.peldavex.ai.compose.feature.chat.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionPickerContent implements Function2 {
    public final Integer selected;
    public final boolean enabled;
    public final int flags;
    public final String label;
    public final Function1 onSelect;

    public OptionPickerContent(Integer selected, String label, boolean enabled, Function1 onSelect, int flags) {
        this.selected = selected;
        this.label = label;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Integer)changed).intValue();
        // Bit 0 is set on the stored flags before h.a, so 0 becomes 1 and 8 becomes 9. The second
        // argument must be an Integer, but its value is not read.
        final int updatedFlags = androidx.compose.runtime.h.a(this.flags | 1);
        CaseSettingsComposables.ToggleRow(this.selected, this.label, this.enabled, this.onSelect, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
