/*
 * When run, passes the activity, wrapped by a0_2.a, and a new
 * VideoSelectActivity$onClick$1$onSelected$1$1 to kotlinx.coroutines.e_2.j, the same pattern as
 * type 0 of ActivityActionRunnable.
 */
package com.peldavex.ai.ui.activity.common;

import androidx.lifecycle.a0_2;

public final class VideoSelectRunnable implements Runnable {
    public final VideoSelectActivity activity;

    public VideoSelectRunnable(VideoSelectActivity videoSelectActivity) {
        this.activity = videoSelectActivity;
    }

    @Override
    public final void run() {
        VideoSelectActivity videoSelectActivity = this.activity;
        kotlinx.coroutines.e_2.j(a0_2.a(videoSelectActivity), null, null, new VideoSelectActivity$onClick$1$onSelected$1$1(videoSelectActivity, null), 3);
    }
}
