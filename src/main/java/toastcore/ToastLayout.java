package toastcore;

import app.toast.ToastRequest;

/**
 * Toast 显示策略：shows and cancels the toasts of the requests.
 */
public interface ToastLayout {

    void showToast(ToastRequest request);

    void cancelToast();
}
