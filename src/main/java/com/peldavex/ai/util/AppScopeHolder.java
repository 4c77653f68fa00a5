package com.peldavex.ai.util;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.o0_2;
import kotlinx.coroutines.t1_2;

/**
 * 全局协程域持有者。
 */
public final class AppScopeHolder {

    public static final pj.d_2 scope;

    static {
        // Built once when the class loads, so every caller shares the same scope.
        t1_2 job = kotlinx.coroutines.e_2.a();
        rj.c_2 dispatcher = o0_2.a;
        scope = a0_2.a(kotlin.coroutines.f_2.a_2.a_3.d(rj.b.c, job));
    }
}
