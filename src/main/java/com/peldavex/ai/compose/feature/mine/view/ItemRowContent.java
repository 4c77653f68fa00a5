/*
 * Calls InvitePosterSheetKt.InvitePosterSheet with a stored checked flag, four strings and one
 * callback on each invoke. The stored $changed word is ORed with 1 before reaching h.a, so a
 * stored 0 arrives as 1 and a stored 6 arrives as 7. The incoming flag word is only unboxed.
 * StatusItemContent holds the same fields and makes the same call.
 */
package com.peldavex.ai.compose.feature.mine.view;

public final class ItemRowContent implements fj.p_2 {
    public final boolean checked;
    public final String label;
    public final fj.a_2 onCheckedChange;
    public final String description;
    /**
     * Holds a String, not a resource id, and is forwarded unchanged.
     */
    public final String titleRes;
    public final String subtitleRes;
    public final int $changed;

    public ItemRowContent(boolean checked, String label, fj.a_2 onCheckedChange, String description, String titleRes, String subtitleRes, int changed) {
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
        // A null or non-Integer second argument throws on the unboxing that follows.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        InvitePosterSheetKt.InvitePosterSheet(this.checked, this.label, this.onCheckedChange, this.description, this.titleRes, this.subtitleRes, composer, androidx.compose.runtime.h.a(this.$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
