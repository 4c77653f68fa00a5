/*
 * Pointer-input handler that passes the pointer scope, two null arguments, a helper built from the
 * onTap callback and the scope, the continuation and the value 7 to a suspending call. It
 * propagates suspension the same way ScrollGestureHandler does.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final Function1<Float, Unit> onTap;

    public TapGestureHandler(Function1<? super Float, Unit> onTap) {
        // The unchecked cast only narrows the wildcard type for the field; the same callback
        // object is stored and later captured by the helper in invoke.
        this.onTap = (Function1<Float, Unit>) onTap;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // Forwards detected taps to the callback
        Object result = TapGestureDetectorKt.g(pointerInputScope, null, null, new androidx.compose.animation.core.l0_2(this.onTap, 15, pointerInputScope), continuation, 7);
        // The suspension marker is returned as is so the caller suspends. Once the call completes
        // without suspending, the handler yields Unit instead of the call's own result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
