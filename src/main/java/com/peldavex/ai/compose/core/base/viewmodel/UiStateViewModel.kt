package com.peldavex.ai.compose.core.base.viewmodel

import androidx.lifecycle.viewModelScope
import app.state3.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * 在 [BaseMviViewModel] 基础上增加业务数据状态管理的 ViewModel。
 *
 * - [state3]：业务数据状态持有者
 * - [startCollecting]：由子类主动调用，触发数据加载（[requestData]）
 * - [launchEagerly]：加载时传给 [NetWorkStateHolder] 的标志
 */
abstract class UiStateViewModel<S, I, E, T>(initialState: S) : BaseMviViewModel<S, I, E>(initialState) {

    /** 业务数据状态持有者。 */
    val state3: NetWorkStateHolder<T> = NetWorkStateHolder(0)

    /** 业务数据状态流，供 UI 层订阅。 */
    val stateFlow: StateFlow<Resource<T>> = state3.state

    /** 加载时传给 [NetWorkStateHolder] 的立即加载标志，总为 true。 */
    val launchEagerly: Boolean = true

    /** 在 ViewModel 作用域中启动业务数据加载；每次调用都重新加载。 */
    fun startCollecting() {
        state3.load(viewModelScope, launchEagerly) { requestData() }
    }

    /** 业务数据的持有者（子类以 listState.setItems 整体替换）。 */
    val listState: NetWorkStateHolder<T> get() = state3

    /** 在 Success 状态下对业务数据做局部更新，其他状态时不执行任何操作。 */
    fun updateState(modifier: T.() -> T) {
        val value = state3.mutableState.value
        if (value is Resource.Success) {
            state3.mutableState.value = Resource.Success(value.data.modifier())
        }
    }

    /** 业务数据请求。 */
    abstract fun requestData(): Flow<Result<T>>
}
