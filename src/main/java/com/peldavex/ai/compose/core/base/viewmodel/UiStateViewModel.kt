package com.peldavex.ai.compose.core.base.viewmodel

import androidx.lifecycle.viewModelScope
import app.state3.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * 在 [BaseMviViewModel] 基础上增加业务数据状态管理的 ViewModel（UiStateViewModel.java 是它的编译后形式）。
 *
 * - [state3]：业务数据状态持有者（Loading / Success / Error）
 * - [startCollecting]：由子类主动调用，收集 [requestApiFlow]（缺省即 [createEventFlow]）发出的 Result
 * - [launchEagerly]：加载时传给 [NetWorkStateHolder] 的标志（失败时提示错误）
 */
abstract class UiStateViewModel<S, I>(initialState: S) : BaseMviViewModel<S, I, Any?>(initialState) {

    /** 业务数据状态持有者。 */
    val state3 = NetWorkStateHolder<Any?>(0)

    /** 业务数据状态流，供 UI 层订阅。 */
    val stateFlow: StateFlow<Resource<Any?>> = state3.state

    /** 构造时设为 true，每次加载都传给 [NetWorkStateHolder.load]。 */
    val launchEagerly: Boolean = true

    /** 发出一个 Result 的数据请求流。 */
    open fun requestApiFlow(): Flow<Any?> = createEventFlow()

    open fun createEventFlow(): Flow<Any?> = emptyFlow()

    /** 在 ViewModel 作用域中启动业务数据加载；每次调用都重新加载。 */
    fun startCollecting() {
        @Suppress("UNCHECKED_CAST")
        state3.load(viewModelScope, launchEagerly) { requestApiFlow() as Flow<Result<Any?>> }
    }
}
