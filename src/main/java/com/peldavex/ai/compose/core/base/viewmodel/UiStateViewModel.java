package com.peldavex.ai.compose.core.base.viewmodel;

import actions.ViewModelLambda;

import androidx.lifecycle.c1_2;

import functions.Function1;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.s1_2;
import kotlinx.coroutines.flow.t1_2;

import app.state3.Resource;

/**
 * 在 {@link BaseMviViewModel} 基础上增加业务数据状态管理的 ViewModel。
 *
 * <ul>
 *   <li>{@link #state3}：业务数据状态持有者</li>
 *   <li>{@link #startCollecting()}：由子类主动调用，触发数据加载</li>
 *   <li>{@link #launchEagerly}：加载时传给 {@link NetWorkStateHolder} 的标志</li>
 *   <li>{@link #updateState(Function1)}：在 Success 状态下对数据做局部更新</li>
 * </ul>
 */
public abstract class UiStateViewModel<S, I, E, T> extends BaseMviViewModel<S, I, E> {

    public UiStateViewModel(S initialState) {
        super(initialState);
        // This is the only assignment of launchEagerly, so every instance passes true to load.
        launchEagerly = true;
    }

    /**
     * 业务数据状态持有者。
     */
    public final NetWorkStateHolder<T> state3 = new NetWorkStateHolder<>(0);

    /**
     * 业务数据状态流，供 UI 层订阅。
     */
    public final s1_2 stateFlow = state3.getState();

    /**
     * 加载时传给 {@link NetWorkStateHolder} 的立即加载标志，构造时设为 {@code true}。
     */
    public final boolean launchEagerly;

    /**
     * 在 ViewModel 作用域中启动业务数据加载。
     */
    public final void startCollecting() {
        // The constructor does not call this; subclasses must. Each call invokes state3.load
        // again.
        state3.load(
                c1_2.a(this),
                launchEagerly,
                new ViewModelLambda(this, 11));
    }

    /**
     * 在 Success 状态下对业务数据做局部更新，其他状态时不执行任何操作。
     */
    public final void updateState(Function1<? super T, ? extends T> modifier) {
        StateFlowImpl mutableState = state3.getMutableState();
        Resource value = (Resource) mutableState.getValue();
        // modifier is invoked only here, once per call, with the current Success data cast to T
        // unchecked.
        if (value instanceof Resource.Success) {
            mutableState.l(null,
                    new Resource.Success<>(modifier.invoke((T) ((Resource.Success) value).data)));
        }
    }

    public abstract t1_2 uiState();
}
