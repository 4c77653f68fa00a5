/*
 * Function object that calls CreatorScreenKt.WorkCountHeader again with the captured count.
 */
package com.peldavex.ai.compose.feature.creator.view;

import fj.p_2;

import kotlin.Unit;

public final class CreatorSectionLambda implements p_2 {
    public final int count;

    public CreatorSectionLambda(int count, int changed) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).getClass();
        int flags = androidx.compose.runtime.h.a(1);
        // WorkCountHeader takes the flags before the composer, the reverse of the other calls
        // shown here.
        CreatorScreenKt.WorkCountHeader(this.count, flags, composer);
        return Unit.INSTANCE;
    }
}
