/*
 * Replays one PhotoCropUi.CropDialog call with a bitmap, close and save callbacks, a modifier and
 * the crop settings held in its fields. The flags it passes are h.a(49), fixed by that literal.
 * The constructor's trailing changed argument is not kept, so every invocation passes the same
 * flags.
 */
package com.peldavex.ai.compose.core.ui.component.image;

import android.graphics.Bitmap;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.i_2;

import fj.Function0;

import fj.Function2;

import java.util.List;

import kotlin.Unit;

public final class PhotoCropHost implements Function2 {
    public final Bitmap bitmap;
    public final Function0 onClose;
    public final fj.l_2 onSave;
    public final i_2 modifier;
    public final String title;
    public final CropType style;
    public final List actions;
    public final AspectRatio actionSpec;
    public final String label;
    public final CropMode options;
    public final int maxSize;
    public final Integer ratio;

    public PhotoCropHost(
            Bitmap bitmap,
            Function0 onClose,
            fj.l_2 onSave,
            i_2 modifier,
            String title,
            CropType style,
            List actions,
            AspectRatio actionSpec,
            String label,
            CropMode options,
            int maxSize,
            Integer ratio,
            int changed) {
        this.bitmap = bitmap;
        this.onClose = onClose;
        this.onSave = onSave;
        this.modifier = modifier;
        this.title = title;
        this.style = style;
        this.actions = actions;
        this.actionSpec = actionSpec;
        this.label = label;
        this.options = options;
        this.maxSize = maxSize;
        this.ratio = ratio;
    }

    @Override // fj.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke(
                (l_2) obj,
                ((Integer) obj2).intValue());
    }

    /**
     * Fields go to CropDialog by position in constructor order. title and label are both Strings,
     * so swapping them would still compile.
     */
    public Unit invoke(l_2 composer, int changed) {
        int changedFlags = androidx.compose.runtime.h.a(49);
        PhotoCropUi.CropDialog(
                bitmap,
                onClose,
                onSave,
                modifier,
                title,
                style,
                actions,
                actionSpec,
                label,
                options,
                maxSize,
                ratio,
                composer,
                changedFlags);
        return Unit.INSTANCE;
    }
}
