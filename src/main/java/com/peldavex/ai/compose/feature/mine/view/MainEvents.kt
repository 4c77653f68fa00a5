package com.peldavex.ai.compose.feature.mine.view

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** 我的页各子页面发给主页面的事件。 */
enum class MainEvents {
    /** 子页面请求返回；值为返回的层数以外的附带参数（未用时为 0）。 */
    PageBackEvent,
}

/**
 * 页面间事件总线：send 发出事件与值，[events] 收到；没有收集者时事件丢弃。
 */
object LiveEventBus {
    private val flow = MutableSharedFlow<Pair<MainEvents, Any?>>(extraBufferCapacity = 8)
    val events: SharedFlow<Pair<MainEvents, Any?>> = flow.asSharedFlow()

    fun send(event: MainEvents, value: Any?) {
        flow.tryEmit(event to value)
    }
}
