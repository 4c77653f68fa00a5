/*
 * Pointer-input handler that runs a suspending call on the pointer scope, passing a helper built
 * from the onDrag callback and the same scope. It then either passes the suspension marker through
 * or returns Unit.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrollGestureHandler implements PointerInputEventHandler {
    public final Function1<Float, Unit> onDrag;

    /**
     * The unchecked cast only narrows the wildcard type so the field can be declared
     * Function1<Float, Unit>; the same callback object is stored.
     */
    public ScrollGestureHandler(Function1<? super Float, Unit> onDrag) {
        this.onDrag = (Function1<Float, Unit>) onDrag;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        Object result = androidx.compose.foundation.gestures.c0_2.h(pointerInputScope, new androidx.compose.foundation.layout.r_2(this.onDrag, 3, pointerInputScope), continuation);
        // Returning COROUTINE_SUSPENDED unchanged lets the coroutine machinery resume this handler
        // later. Any other result means the call finished, and it is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
