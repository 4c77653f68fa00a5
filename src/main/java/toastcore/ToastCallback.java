package toastcore;

import app.toast.ToastRequest;

/**
 * Toast 拦截器：returns true to stop a request from being shown.
 */
public interface ToastCallback {

    boolean intercept(ToastRequest request);
}
