/*
 * Runs one of two deferred actions chosen by type. Type 0 casts target to ImageSelectActivity and
 * passes it, wrapped by a0_2.a, to kotlinx.coroutines.e_2.j with a new
 * ImageSelectActivity$onClick$1$onSelected$1$1. Any other type hands target, cast to ComposeView,
 * to BrowserActivity.handleComposeView.
 */
package com.peldavex.ai.ui.activity.common;

import android.view.KeyEvent;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.a0_2;

public final class ActivityActionRunnable implements Runnable {
    public final int type;
    /**
     * The cast happens in run, not at construction, so a target that does not match type fails
     * there with ClassCastException.
     */
    public final KeyEvent.Callback target;

    public ActivityActionRunnable(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ImageSelectActivity activity = (ImageSelectActivity) target;
                kotlinx.coroutines.e_2.j(a0_2.a(activity), null, null, new ImageSelectActivity$onClick$1$onSelected$1$1(activity, null), 3);
                return;
            default:
                BrowserActivity.handleComposeView((ComposeView) target);
                return;
        }
    }
}
