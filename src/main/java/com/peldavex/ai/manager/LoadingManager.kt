/*
 * Counts nested loading requests and exposes one StateFlow of visibility plus message, shared
 * eagerly on the main dispatcher. show and hide change the counter under a lock, and withLoading
 * pairs them around a suspend block. Visibility turns on only after 300 ms, so quick requests
 * never show it.
 */
package com.peldavex.ai.manager

import android.os.SystemClock
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

object LoadingManager {
    /**
     * Outstanding show calls; any value above zero means loading is wanted.
     */
    private val loadingCount = MutableStateFlow(0)

    // Loading 开始展示的时间
    @Volatile
    private var visibleSince: Long = 0

    private val lock = Any()

    private val message = MutableStateFlow("生成中...")

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * distinctUntilChanged reacts only to zero-to-positive and back, so a nested show doesn't
     * restart the delay; flatMapLatest cancels a pending delayed show if the count returns to zero
     * within 300 ms, so nothing appears.
     */
    val state: StateFlow<LoadingUiState> = combine(
        loadingCount
            .map { it > 0 }
            .distinctUntilChanged()
            .flatMapLatest { visible ->
                if (visible) {
                    flow {
                        delay(300) // 加载时 延时300ms 展示Loading 
                        visibleSince = SystemClock.uptimeMillis()
                        emit(true)
                    }
                } else {
                    flow {
                        // 关闭时确保 Loading 已展示 minVisibleMs，避免闪烁
                        val elapsed = if (visibleSince > 0L) {
                            SystemClock.uptimeMillis() - visibleSince
                        } else {
                            0L
                        }
                        val minVisibleMs = 0L
                        // With minVisibleMs at 0, remaining is never positive and false is emitted
                        // at once; at 500 with 200 ms elapsed it would wait 300 ms.
                        val remaining = minVisibleMs - elapsed
                        if (visibleSince > 0L && remaining > 0L) {
                            delay(remaining)
                        }
                        visibleSince = 0L
                        emit(false)
                    }
                }
            },
        message
    ) { visible, msg ->
        LoadingUiState(message = msg, visible = visible)
    }.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = LoadingUiState()
    )

    fun show(message: String) {
        synchronized(lock) {
            // Only the first of nested calls sets the message; later ones keep it.
            if (loadingCount.value == 0) {
                this@LoadingManager.message.value = message
            }
            loadingCount.value++
        }
        Objects.toString(loadingCount.value)
    }

    fun showDefault() {
        show("生成中...")
    }

    fun hide() {
        synchronized(lock) {
            // Clamped at zero so extra hide calls can't leave the counter negative for the next
            // show.
            loadingCount.value = (loadingCount.value - 1).coerceAtLeast(0)
        }
        Objects.toString(loadingCount.value)
    }

    suspend fun <T> withLoading(message: String, block: suspend () -> T): T {
        show(message)
        return try {
            block()
        } finally {
            hide()
        }
    }
}
