// Stand-in for EasyHttp's entry point (com.hjq.http, not served by Maven Central): requests are the
// app's progress.ApiRequest types. Written from the app's callers.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import progress.ApiExecutor;

public final class EasyHttp {

    private EasyHttp() {
    }

    /** A POST request bound to the owner's lifecycle. */
    public static ApiExecutor post(LifecycleOwner owner) {
        return new ApiExecutor(owner);
    }
}
