package app.ui.binding;

import android.app.Activity;

/**
 * Implementations supply the check; this interface provides no default behavior.
 */
public interface ThemeChecker {

    /**
     * 检查当前 Activity 主题是否为透明
     */
    boolean isTranslucentOrFloating(Activity activity);
}
