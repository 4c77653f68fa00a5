/*
 * Runs a request flow in a caller-supplied scope and mirrors its outcome into a Resource state
 * that observers read through the read-only state view. When collection starts, load resets the
 * state to Loading. It then turns each emitted Result into Success or Error, and turns exceptions
 * thrown by the flow into Error too. Either error path can also show a toast. setItems bypasses
 * the request and writes Success directly.
 */
package com.peldavex.ai.compose.core.base.viewmodel

import app.state3.Resource
import app.toast.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Holds the loading / success / error state of a network request.
 */
class NetWorkStateHolder<T>(index: Int = 0) {

    /**
     * Starts as Loading, so collectors see loading before any load call.
     */
    val mutableState = MutableStateFlow<Resource<T>>(Resource.Loading)
    val state: StateFlow<Resource<T>> = mutableState.asStateFlow()

    fun load(
        scope: CoroutineScope,
        showErrorToast: Boolean,
        request: () -> Flow<Result<T>>
    ) {
        val startTime = System.currentTimeMillis()
        // At zero the delayed-success branch below is never taken.
        val minLoadingTime = 0L
        scope.launch {
            request.invoke()
                .onStart {
                    // Each load resets to Loading, replacing any earlier Success or Error.
                    mutableState.value = Resource.Loading
                }.catch { e ->
                    mutableState.value = Resource.Error(e.message, e)
                    // Only exceptions thrown by the flow reach here; failed Results are handled in
                    // collect.
                    if (showErrorToast) {
                        ToastUtil.show(e.message)
                    }
                }.collect {
                    if (it.isSuccess) {
                        @Suppress("UNCHECKED_CAST")
                        val data = it.getOrNull() as T
                        val elapsed = System.currentTimeMillis() - startTime
                        // Keep the loading state visible for at least minLoadingTime
                        if (minLoadingTime > 0 && elapsed < minLoadingTime) {
                            // Delays in a separate coroutine so collection is not held up; elapsed
                            // 120 with minimum 500 waits 380 ms.
                            scope.launch {
                                delay(minLoadingTime - elapsed)
                                setSuccess(data)
                            }
                        } else {
                            setSuccess(data)
                        }
                    }
                    // A success carries no exception, so only failed Results set Error.
                    val error = it.exceptionOrNull()
                    if (error != null) {
                        mutableState.value = Resource.Error(error.message, error)
                        if (showErrorToast) {
                            ToastUtil.show(error.message)
                        }
                    }
                }
        }
    }

    /**
     * Shared by load and setItems.
     */
    internal fun setSuccess(result: T) {
        mutableState.value = Resource.Success(result)
    }

    /** Replaces the data with [items] (shown as loaded). */
    fun setItems(items: T) = setSuccess(items)

}
