/*
 * When dispose runs, the observer given at construction is passed to lifecycle.c of the owner's
 * current Lifecycle. Both owner and observer are fixed at construction, and the call is skipped if
 * the owner is null or its getLifecycle returns null.
 */
package com.peldavex.ai.compose.feature.main.view;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.c_2;

public final class LifecycleObserverRemover implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final c_2 lifecycleObserver;

    @Override
    public final void dispose() {
        Lifecycle lifecycle;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        if (lifecycleOwner != null && (lifecycle = lifecycleOwner.getLifecycle()) != null) {
            lifecycle.c(this.lifecycleObserver);
        }
    }

    public LifecycleObserverRemover(LifecycleOwner lifecycleOwner, c_2 lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
    }
}
