/*
 * Calls InvitePosterSheetKt.InvitePosterSheet with a stored checked flag, four strings and a
 * callback, using the same fields and order as ItemRowContent. The stored $changed is ORed with 1
 * before h.a, so a stored 4 arrives as 5 and an odd value passes unchanged.
 */
package com.peldavex.ai.compose.feature.mine.view;

public final class StatusItemContent implements fj.p_2 {
    public final boolean checked;
    public final String label;
    public final fj.a_2 onCheckedChange;
    public final String description;
    public final String titleRes;
    public final String subtitleRes;
    public final int $changed;

    public StatusItemContent(boolean checked, String label, fj.a_2 onCheckedChange, String description, String titleRes, String subtitleRes, int changed) {
        this.checked = checked;
        this.label = label;
        this.onCheckedChange = onCheckedChange;
        this.description = description;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A null or non-Integer second argument throws on the unboxing that follows, before the
        // sheet is drawn.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        InvitePosterSheetKt.InvitePosterSheet(this.checked, this.label, this.onCheckedChange, this.description, this.titleRes, this.subtitleRes, composer, androidx.compose.runtime.h.a(this.$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
