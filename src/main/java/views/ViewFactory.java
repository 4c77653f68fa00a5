package views;

import android.view.View;

import toastcore.ToastAnimation;

/**
 * A view factory used as a toast style.
 */
public interface ViewFactory<V extends View> extends ToastAnimation<V> {
}
