package app.toast;

import android.annotation.TargetApi;

import com.peldavex.ai.app.AppApplication;

/**
 * 修改包名，让系统显示 toast
 */
@TargetApi(19)
public final class KitKatToastHook extends ToastServiceHook {

    /**
     * Adds nothing; loading this class also runs the inherited service hook.
     */
    public KitKatToastHook(AppApplication context) {
        super(context);
    }
}
