/*
 * Draws the outer box of the crop screen. The given modifier is extended by t2_2.c, painted with
 * PhotoCropUi.colorPrimary and passed through a1.d_2.u0. It is then handed to u_2.a along with a
 * CropImageContent wrapped by o0.f_2.c with 2009888767. Every crop input except the modifier is
 * forwarded to CropImageContent unchanged, so this instance and the inner content share the same
 * scaleState, offsetState and cropRectState objects. The same composer.B test on the changed flags
 * as in MessageDialogContent decides whether any of this runs.
 */
package com.peldavex.ai.compose.core.ui.component.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.u_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.g1_2;
import androidx.compose.ui.i_2;

import fj.Function0;

import fj.Function2;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.z_2;

public final class PhotoCropContent implements Function2 {
    public final i_2 modifier;
    public final t1.c_2 cropSource;
    public final Bitmap bitmap;
    public final l1_2 scaleState;
    public final l1_2 offsetState;
    public final l1_2 cropRectState;
    public final Function0 onCancel;
    public final String fileName;
    public final z_2 scope;
    public final Context context;
    public final String path;
    public final CropMode cropOptions;
    public final int cropMode;
    public final Integer ratio;
    public final fj.l_2 onResult;
    public final CropType theme;
    public final List items;

    public PhotoCropContent(
            i_2 modifier,
            t1.c_2 cropSource,
            Bitmap bitmap,
            l1_2 scaleState,
            l1_2 offsetState,
            l1_2 cropRectState,
            Function0 onCancel,
            String fileName,
            z_2 scope,
            Context context,
            String path,
            CropMode cropOptions,
            int cropMode,
            Integer ratio,
            fj.l_2 onResult,
            CropType theme,
            List items) {
        this.modifier = modifier;
        this.cropSource = cropSource;
        this.bitmap = bitmap;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
        this.cropRectState = cropRectState;
        this.onCancel = onCancel;
        this.fileName = fileName;
        this.scope = scope;
        this.context = context;
        this.path = path;
        this.cropOptions = cropOptions;
        this.cropMode = cropMode;
        this.ratio = ratio;
        this.onResult = onResult;
        this.theme = theme;
        this.items = items;
    }

    @Override // fj.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke(
                (l_2) obj,
                ((Integer) obj2).intValue());
    }

    public Unit invoke(l_2 composer, int changed) {
        // For changed = 2 the second argument to B is false, and for changed = 0 or 3 it is true.
        // When B returns false, only composer.u runs.
        if (!composer.B(changed & 1, (changed & 3) != 2)) {
            composer.u();
        } else {
            k0_2 sizeMode = t2_2.c;
            i_2 sized = modifier.Z(sizeMode);
            long primaryColor = PhotoCropUi.colorPrimary;
            g1_2 shape = a1_2.a;
            i_2 withBackground = androidx.compose.foundation.f_2.b(sized, primaryColor, shape);
            i_2 boxModifier = a1.d_2.u0(withBackground);
            // CropImageContent receives sixteen of the seventeen fields. It leaves out modifier,
            // which is used here for the outer box instead. The order must match its constructor,
            // because neighbouring parameters share types, such as the three l1_2 states and the
            // String fields fileName and path.
            u_2.a(
                    boxModifier,
                    null,
                    o0.f_2.c(
                            2009888767,
                            new CropImageContent(
                                    cropSource,
                                    bitmap,
                                    scaleState,
                                    offsetState,
                                    cropRectState,
                                    onCancel,
                                    fileName,
                                    scope,
                                    context,
                                    path,
                                    cropOptions,
                                    cropMode,
                                    ratio,
                                    onResult,
                                    theme,
                                    items),
                            composer),
                    composer,
                    3072,
                    6);
        }

        return Unit.INSTANCE;
    }
}
