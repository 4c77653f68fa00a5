package toastcore;

import android.content.Context;
import android.view.View;

/**
 * Toast 样式：creates the view a toast shows.
 */
public interface ToastAnimation<V extends View> {

    V create(Context context);
}
