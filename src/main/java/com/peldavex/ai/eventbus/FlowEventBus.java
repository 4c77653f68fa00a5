/*
 * Creates process-wide event flows when the class loads: eventFlow from w1_2.a(0, 64, null, 4),
 * exposed through the r1_2 wrapper events, and stickyEventFlow from w1_2.a(1, 0, null, 6). It also
 * builds eventScope.
 */
package com.peldavex.ai.eventbus;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.flow.r1_2;
import kotlinx.coroutines.flow.v1_2;
import kotlinx.coroutines.flow.w1_2;
import kotlinx.coroutines.o0_2;
import kotlinx.coroutines.t1_2;

import scopes.AppScope;

public final class FlowEventBus {
    public static final v1_2 eventFlow = w1_2.a(0, 64, null, 4);
    public static final r1_2 events = new r1_2<>(FlowEventBus.eventFlow);
    public static final v1_2 stickyEventFlow = w1_2.a(1, 0, null, 6);
    /**
     * Built in the static block from o0_2.a combined with a new job from kotlinx.coroutines.e_2.a.
     */
    public static final AppScope eventScope;

    static {
        new r1_2<>(stickyEventFlow);
        t1_2 job = kotlinx.coroutines.e_2.a();
        eventScope = a0_2.a(kotlin.coroutines.f_2.a_2.a_3.d(o0_2.a, job));
    }
}
