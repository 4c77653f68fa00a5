/*
 * Wraps a long as a two-argument callback that passes the value, the composer cast from its first
 * argument, and h.a(1) to ArrayLists.rollbackContent, then returns Unit.
 */
package app.resultpage;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import app.common.ArrayLists;
import fj.p_2;

import kotlin.Unit;

public final class RollbackAction implements p_2 {
    public final long value;

    public RollbackAction(long value, int i) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object newStage, Object obj) {
        l_2 composer = (l_2) newStage;
        ((Integer) obj).intValue();
        ArrayLists.rollbackContent(this.value, composer, h.a(1));
        return Unit.INSTANCE;
    }
}
