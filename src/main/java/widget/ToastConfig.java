package widget;

import android.util.Log;

import app.toast.ToastRequest;
import app.toast.ToastUtil;
import toastcore.ToastCallback;

/**
 * 吐司拦截器：prints each toast text in debug mode and lets every request through.
 */
public final class ToastConfig implements ToastCallback {

    @Override
    public boolean intercept(ToastRequest request) {
        if (ToastUtil.debugMode) {
            Log.i("ToastUtil", String.valueOf(request.text));
        }
        return false;
    }
}
