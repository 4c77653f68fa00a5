/*
 * Pointer input handler that passes the scope, onTap wrapped in a material3 h3_2 object, and the
 * continuation to TapGestureDetectorKt.g.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TapHandler implements PointerInputEventHandler {

    public final fj.a_2<Unit> onTap;

    public TapHandler(fj.a_2<Unit> onTap) {
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.d0_2 scope, Continuation<? super Unit> continuation) {
        Object result = TapGestureDetectorKt.g(scope, null, null, new androidx.compose.material3.h3_2(this.onTap, 1), continuation, 7);
        // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend until the call resumes;
        // any other result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
