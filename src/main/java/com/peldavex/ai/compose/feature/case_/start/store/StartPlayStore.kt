/*
 * Starts coroutine blocks in a caller's scope and suspends until saveIdFlow emits a non-blank save
 * id within a timeout.
 */
package com.peldavex.ai.compose.feature.case_.start.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class StartPlayStore {

    private fun CoroutineScope.launchInit(block: suspend CoroutineScope.() -> Unit): Job {
        return launch { block() }
    }

    /**
     * 在作用域内启动准备阶段的协程块。
     */
    private fun CoroutineScope.launchPrepare(block: suspend CoroutineScope.() -> Unit): Job {
        return launch { block() }
    }

    /** 在超时时间内等待 `saveId` 变为非空白值并返回。 */
    suspend fun awaitSaveId(timeoutMillis: Long = 0L): String {
        // withTimeout throws TimeoutCancellationException if no non-blank value arrives in time;
        // first stops collecting after the first match.
        return withTimeout(timeoutMillis) {
            saveIdFlow
                .first { it.isNotBlank() }
        }
    }


}
