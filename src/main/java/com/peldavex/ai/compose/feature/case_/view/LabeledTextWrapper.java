/*
 * Passes seven captured values to CasePlayKt.CasePlayScreen, three strings, a click callback and
 * three more strings, together with flags derived from the captured value.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import kotlin.Unit;

public final class LabeledTextWrapper implements fj.p_2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final fj.a_2 onClick;
    public final String hint;
    public final String content;
    public final String description;
    public final int flags;

    /**
     * The constructor order matches the argument order of CasePlayScreen, so a swapped string pair
     * would compile and silently show the wrong text.
     */
    public LabeledTextWrapper(
            final String title,
            final String subtitle,
            final String label,
            final fj.a_2 onClick,
            final String hint,
            final String content,
            final String description,
            final int flags
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.onClick = onClick;
        this.hint = hint;
        this.content = content;
        this.description = description;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the captured flags is forced on; a value of 8 becomes 9 before h.a.
        int changedFlags = h.a(flags | 1);
        CasePlayKt.CasePlayScreen(this.title, this.subtitle, this.label, this.onClick, this.hint, this.content, this.description, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
