/*
 * Connects a pointer input scope to PhotoCropTransformHandler. Each invoke builds a new handler
 * from the same six captured values and passes it, with the scope and continuation, to s1_2.e. The
 * handler writes to zoomState and offsetState by reference, so its updates land in the state
 * objects shared with the rest of the crop screen.
 */
package com.peldavex.ai.compose.core.ui.component.image;

import android.graphics.Bitmap;

import androidx.compose.foundation.gestures.s1_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.d0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PhotoCropPointerHandler implements PointerInputEventHandler {
    public final Bitmap bitmap;
    public final float scale;
    public final float viewWidth;
    public final float viewHeight;
    public final l1_2<Float> zoomState;
    public final l1_2<u0.b> offsetState;

    public PhotoCropPointerHandler(
            Bitmap bitmap,
            float scale,
            float viewWidth,
            float viewHeight,
            l1_2<Float> zoomState,
            l1_2<u0.b> offsetState) {
        this.bitmap = bitmap;
        this.scale = scale;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.zoomState = zoomState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(d0_2 pointerInputScope, Continuation<? super Unit> continuation) {
        Object result = s1_2.e(pointerInputScope,
                new PhotoCropTransformHandler(bitmap, scale, viewWidth, viewHeight, zoomState, offsetState),
                continuation);
        // COROUTINE_SUSPENDED has to be returned as it is, so that the Kotlin coroutine machinery
        // resumes the caller later. Any other result means s1_2.e returned directly, and Unit is
        // returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
            return result;
        return Unit.INSTANCE;
    }
}
