/*
 * Renders CaseReportScreenKt.ReportItem from a title, a text and a size, using the constant flag
 * value h.a(3079) on every call.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import kotlin.Unit;

public final class TextWrapper implements fj.p_2 {
    public final String title;
    public final String text;
    public final float size;

    /**
     * Parameter order is size, flags, title, text; flags is not stored, and the fields are passed
     * on as title, text, size.
     */
    public TextWrapper(float size, int flags, String title, String text) {
        this.title = title;
        this.text = text;
        this.size = size;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).getClass();
        CaseReportScreenKt.ReportItem(this.title, this.text, this.size, composer, h.a(3079));
        return Unit.INSTANCE;
    }
}
