/*
 * Wraps one callback and, when invoked with a composer, draws
 * CaseReportScreenKt.EmptyReviewSection for switchId 0 or MineComposables.MessageDetailBar for any
 * other value. Both calls pass the callback and h.a(7) as flags, and the second argument of invoke
 * is not read.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.mine.view.MineComposables;

public final class ReviewOrMessageLambda implements functions.Function2 {
    public final int switchId;
    public final functions.ActionCallback callback;

    public ReviewOrMessageLambda(functions.ActionCallback callback, int i, int switchId) {
        this.switchId = switchId;
        this.callback = callback;
    }

    @Override // functions.Function2
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) p0;
        switch (this.switchId) {
            case 0:
                CaseReportScreenKt.EmptyReviewSection(callback, composer, androidx.compose.runtime.h.a(7));
                break;
            default:
                MineComposables.MessageDetailBar(callback, composer, androidx.compose.runtime.h.a(7));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
