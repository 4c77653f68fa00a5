package com.peldavex.ai.compose.core.base.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * MVI ViewModel 基类
 *
 * 单向数据流架构实现
 *
 * ## 核心概念
 * - State（状态）：UI 当前状态，通过 StateFlow 暴露
 * - Intent（意图）：用户操作或系统事件
 * - Effect（副作用）：一次性事件，如导航、Toast
 *
 * ## 使用示例
 * ```kotlin
 * // 定义 State
 * data class TaskListState(
 *     val tasks: List<Task> = emptyList(),
 *     val isLoading: Boolean = false,
 *     val error: String? = null
 * )
 *
 * // 定义 Intent
 * sealed class TaskListIntent {
 *     object LoadTasks : TaskListIntent()
 *     data class DeleteTask(val id: String) : TaskListIntent()
 *     object Refresh : TaskListIntent()
 * }
 *
 * // 定义 Effect
 * sealed class TaskListEffect {
 *     data class ShowToast(val message: String) : TaskListEffect()
 *     data class NavigateToDetail(val taskId: String) : TaskListEffect()
 * }
 *
 * // 实现 ViewModel
 * class TaskListViewModel : BaseMviViewModel<TaskListState, TaskListIntent, TaskListEffect>(
 *     TaskListState()
 * ) {
 *     override fun reduce(state: TaskListState, intent: TaskListIntent): Pair<TaskListState, TaskListEffect?> {
 *         return when (intent) {
 *             is TaskListIntent.LoadTasks -> {
 *                 state.copy(isLoading = true) to null
 *             }
 *             is TaskListIntent.DeleteTask -> {
 *                 state.copy(isLoading = true) to TaskListEffect.ShowToast("删除中...")
 *             }
 *             // ...
 *         }
 *     }
 * }
 * ```
 *
 * @param S State 类型
 * @param I Intent 类型
 * @param E Effect 类型
 * @param initialState 初始状态
 */
abstract class BaseMviViewModel<S, I, E>(
    initialState: S
) : BaseViewModel() {

    private val _state = MutableStateFlow(initialState)

    internal val mutableState: MutableStateFlow<S> get() = _state

    /**
     * UI 状态流
     *
     * Compose 中使用 collectAsStateWithLifecycle 或 collectAsState 收集
     */
    val state: StateFlow<S> = _state.asStateFlow()

    /**
     * With no replay and no buffer, an effect posted while nothing collects is dropped. With
     * collectors, emit suspends until each has taken it.
     */
    private val _effect = MutableSharedFlow<E>()

    /**
     * 副作用事件流
     *
     * 用于单次事件，如显示 Toast、导航等
     */
    val effect: SharedFlow<E> = _effect

    /** Emits [effect] from inside a coroutine (the suspending form of [postEffect]). */
    protected suspend fun emitEffect(effect: E) {
        _effect.emit(effect)
    }

    /**
     * 发送副作用
     *
     * @param effect 副作用对象
     */
    internal fun postEffect(effect: E) {
        // Launching keeps postEffect callable outside a coroutine. Pending emits are cancelled
        // when viewModelScope ends.
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }

    /**
     * 处理用户意图
     *
     * @param intent 用户意图
     */
    fun handleIntent(intent: I) {
        // The state is set before the effect is posted, so an effect collector already sees
        // newState.
        val (newState, sideEffect) = reduce(_state.value, intent)
        setState(newState)
        sideEffect?.let { postEffect(it) }
    }

    /** 处理用户意图（[handleIntent] 的另一调用名）。 */
    fun processIntent(intent: I) = handleIntent(intent)

    /** 处理用户意图（[handleIntent] 的另一调用名）。 */
    fun dispatch(intent: I) = handleIntent(intent)

    /**
     * 状态转换逻辑
     *
     * 子类必须实现此方法来处理各种意图
     *
     * @param state 当前状态
     * @param intent 用户意图
     * @return Pair<新状态, 可选的副作用>
     */
    protected abstract fun reduce(state: S, intent: I): Pair<S, E?>

    /**
     * 更新状态
     *
     * @param newState 新状态
     */
    internal fun setState(newState: S) {
        // This replaces the value outright. StateFlow skips a new state that equals the current
        // one, so collectors are not notified again.
        _state.update { newState }
    }

    /** 更新状态：由当前状态算出新状态（子类以 setState { copy(...) } 调用；扩展函数写成的部分也调用）。 */
    internal fun setState(reducer: S.() -> S) {
        _state.update { it.reducer() }
    }
}
