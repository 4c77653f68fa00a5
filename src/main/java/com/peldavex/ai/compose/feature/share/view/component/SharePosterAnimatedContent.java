/*
 * Wraps the share poster in an animated visibility block. invoke receives the Composer and an
 * Integer flag value. It either builds matching enter and exit transitions and passes the visible
 * flag with a PosterVisibilityContent lambda to androidx.compose.animation.l_2.b, or calls
 * composer.u() instead. All nine captured values reach PosterVisibilityContent unchanged.
 */
package com.peldavex.ai.compose.feature.share.view.component;

import android.content.Context;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.a0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l1_2;

import com.peldavex.ai.compose.feature.share.model.SharePosterData;

import fj.Function0;
import fj.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class SharePosterAnimatedContent implements Function2 {
    public final Context context;
    public final l1_2 shareImageState;
    public final l1_2 errorMessageState;
    public final l1_2 showSaveSuccessDialog;
    public final androidx.compose.ui.graphics.layer.b graphicsLayer;
    public final SharePosterData posterData;
    public final Function0 onDismiss;
    public final CoroutineScope scope;
    public final boolean visible;

    public SharePosterAnimatedContent(Context context, l1_2 shareImageState, l1_2 errorMessageState, l1_2 showSaveSuccessDialog, androidx.compose.ui.graphics.layer.b graphicsLayer, SharePosterData posterData, Function0 onDismiss, CoroutineScope scope, boolean visible) {
        this.context = context;
        this.shareImageState = shareImageState;
        this.errorMessageState = errorMessageState;
        this.showSaveSuccessDialog = showSaveSuccessDialog;
        this.graphicsLayer = graphicsLayer;
        this.posterData = posterData;
        this.onDismiss = onDismiss;
        this.scope = scope;
        this.visible = visible;
    }

    @Override // fj.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing requires the second argument to be a non-null Integer; a null would throw
        // NullPointerException.
        int changed = (Integer) obj2;
        // Passes the low bit of changed and whether its two low bits differ from 2. For example,
        // changed 2 gives false for the second argument, while 0 or 3 give true.
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            // Enter and exit use identical j_2.c(260, 0, null, 6) arguments and the same 2, so
            // showing and hiding are configured alike.
            EnterTransition enterTransition = a0_2.b(androidx.compose.animation.core.j_2.c(260, 0, null, 6), 2);
            ExitTransition exitTransition = a0_2.c(androidx.compose.animation.core.j_2.c(260, 0, null, 6), 2);
            androidx.compose.animation.l_2.b(this.visible, null, enterTransition, exitTransition, null,
                    o0.f_2.c(1104617856, new PosterVisibilityContent(this.context, this.shareImageState, this.errorMessageState, this.showSaveSuccessDialog, this.graphicsLayer, this.posterData, this.onDismiss, this.scope, this.visible), composer), composer, 200064, 18);
        } else {
            composer.u();
        }
        return Unit.a;
    }
}
