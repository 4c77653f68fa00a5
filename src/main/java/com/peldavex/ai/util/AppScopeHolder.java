/*
 * Builds one process-wide coroutine scope in the static initializer from a SupervisorJob and
 * Dispatchers.IO.
 */
package com.peldavex.ai.util;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * 全局协程域持有者。
 */
public final class AppScopeHolder {

    /**
     * Because its job is a SupervisorJob, one failing child coroutine does not cancel the scope or
     * its siblings.
     */
    public static final CoroutineScope scope;

    static {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Coroutines started here run on Dispatchers.IO unless they name their own dispatcher.
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
    }
}
