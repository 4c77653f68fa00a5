/*
 * Draws a top bar chosen by a kind number fixed at construction: kind 0 calls
 * CaseRecordViewsKt.CaseRecordTopBar and any other value calls BackTopBarKt.BackTopBar. Both
 * receive h.a of the stored $changed with bit 0 set, then the composer, the modifier and the back
 * callback, which is not the constructor's parameter order.
 */
package com.peldavex.ai.compose.feature.mine.view;

public final class MineComposeWrapper implements fj.p_2 {
    public final int kind;
    public final androidx.compose.ui.i_2 $modifier;
    public final fj.a_2 $onBack;
    public final int $changed;

    public MineComposeWrapper(androidx.compose.ui.i_2 modifier, fj.a_2 onBack, int changed, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
        this.$onBack = onBack;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        // Values such as 1 or -5 both fall to the default branch.
        switch (kind) {
            case 0:
                CaseRecordViewsKt.CaseRecordTopBar(androidx.compose.runtime.h.a(this.$changed | 1), composer, this.$modifier, this.$onBack);
                return kotlin.Unit.INSTANCE;
            default:
                topbar.BackTopBarKt.BackTopBar(androidx.compose.runtime.h.a(this.$changed | 1), composer, this.$modifier, this.$onBack);
                return kotlin.Unit.INSTANCE;
        }
    }
}
