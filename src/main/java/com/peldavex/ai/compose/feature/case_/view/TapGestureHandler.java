/*
 * Supplies a pointer-input block that hands the scope, four handler objects built from the shared
 * MutableState holders, and the continuation to c0_2.i in a single call. enabledState and
 * scaleState go together to DismissFlagSetter, while offsetState, zoomState and gestureState each
 * go to a separate handler, so all of them work on the same state objects this handler was
 * constructed with.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final MutableState<Boolean> enabledState;
    public final MutableState offsetState;
    public final MutableState scaleState;
    public final MutableState zoomState;
    public final MutableState gestureState;

    public TapGestureHandler(MutableState enabledState, MutableState scaleState, MutableState offsetState,
            MutableState zoomState, MutableState gestureState) {
        this.enabledState = enabledState;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
        this.zoomState = zoomState;
        this.gestureState = gestureState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        Object result = androidx.compose.foundation.gestures.c0_2.i(scope,
                new DismissFlagSetter(0, this.enabledState, this.scaleState),
                new androidx.compose.foundation.lazy.layout.j0_2(this.offsetState, 8),
                new androidx.compose.foundation.lazy.grid.r_2(this.zoomState, 7),
                new androidx.compose.foundation.layout.b(this.gestureState, 6), continuation);
        // By Kotlin's coroutine convention, a suspended call returns the COROUTINE_SUSPENDED
        // marker, which must be passed back unchanged so the caller resumes later; any other
        // result means the call finished, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
