// Stand-in for EasyHttp's ApplicationLifecycle (com.hjq.http, not served by Maven Central): the
// process-wide lifecycle owner, which the app keeps as app.cancel2.LifecycleOwnerHolder.
package com.hjq.http.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import app.cancel2.LifecycleOwnerHolder;

public final class ApplicationLifecycle {

    private ApplicationLifecycle() {
    }

    public static LifecycleOwner getInstance() {
        return LifecycleOwnerHolder.instance;
    }
}
