/*
 * Starts the crop-and-save work when it is called with no arguments. Each invoke packs context,
 * bitmap, zoom, pan, path, the crop options and mode, ratio, onResult and the two state holders
 * into a new PhotoCropDialogKt$PhotoCropDialog$2$1$8$4$1$1 block. It passes that block with scope
 * to kotlinx.coroutines.e_2.j. zoom and pan are primitive floats copied at construction, so seeing
 * newer values needs a new instance. state1 and state2 are shared holders passed by reference.
 */
package com.peldavex.ai.compose.core.ui.component.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.l1_2;

import fj.Function0;

import kotlin.Unit;

import kotlinx.coroutines.z_2;

public final class PhotoCropSaveAction implements Function0 {
    public final z_2 scope;
    public final Context context;
    public final Bitmap bitmap;
    public final float zoom;
    public final float pan;
    public final String path;
    public final CropMode options;
    public final int mode;
    public final Integer ratio;
    public final fj.l_2 onResult;
    public final l1_2 state1;
    public final l1_2 state2;

    public PhotoCropSaveAction(
            z_2 scope,
            Context context,
            Bitmap bitmap,
            float zoom,
            float pan,
            String path,
            CropMode options,
            int mode,
            Integer ratio,
            fj.l_2 onResult,
            l1_2 state1,
            l1_2 state2) {
        this.scope = scope;
        this.context = context;
        this.bitmap = bitmap;
        this.zoom = zoom;
        this.pan = pan;
        this.path = path;
        this.options = options;
        this.mode = mode;
        this.ratio = ratio;
        this.onResult = onResult;
        this.state1 = state1;
        this.state2 = state2;
    }

    @Override // fj.Function0
    public Object invoke() {
        PhotoCropDialogKt$PhotoCropDialog$2$1$8$4$1$1 block = new PhotoCropDialogKt$PhotoCropDialog$2$1$8$4$1$1(
                context,
                bitmap,
                zoom,
                pan,
                path,
                options,
                mode,
                ratio,
                onResult,
                state1,
                state2,
                null);
        kotlinx.coroutines.e_2.j(
                scope,
                null,
                null,
                block,
                3);
        // invoke returns Unit once e_2.j returns, so its return value carries nothing from the
        // block.
        return Unit.INSTANCE;
    }
}
