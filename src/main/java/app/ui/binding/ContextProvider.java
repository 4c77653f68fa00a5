package app.ui.binding;

import android.content.Context;

/**
 * 上下文提供接口
 */
public interface ContextProvider {

    /**
     * 获取 Context 对象
     */
    Context getContext();

    /**
     * Each call goes through getContext(), so it must not return null.
     */
    default String getString(int id) {
        return getContext().getString(id);
    }
}
