/*
 * Handles a tap on the save-poster action. It first checks the share image string. It then either
 * starts the save block directly or, on SDK 28 and below without the write-storage check passing,
 * configures a permission request and passes a SavePosterCallback into it. The scope, graphics
 * layer and state holders are captured at construction and only forwarded.
 */
package com.peldavex.ai.compose.feature.share.view.component;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.l1_2;
import androidx.media3.exoplayer.t_2;

import app.toast.ToastUtil;

import app.permission.PermissionRegistry;

import permissionui.PermissionDeniedHandler;
import app.permission2.PermissionRationaleDialog;

import fj.Function0;

import kotlin.Unit;
import kotlin.text.p_2;

import kotlinx.coroutines.CoroutineScope;

public final class SavePosterOnClick implements Function0 {
    public final Context context;
    public final CoroutineScope scope;
    public final l1_2 shareImageState;
    public final androidx.compose.ui.graphics.layer.b graphicsLayer;
    public final l1_2 errorMessageState;
    public final l1_2 showSaveSuccessDialog;

    public SavePosterOnClick(Context context, CoroutineScope scope, l1_2 shareImageState, androidx.compose.ui.graphics.layer.b graphicsLayer, l1_2 errorMessageState, l1_2 showSaveSuccessDialog) {
        this.context = context;
        this.scope = scope;
        this.shareImageState = shareImageState;
        this.graphicsLayer = graphicsLayer;
        this.errorMessageState = errorMessageState;
        this.showSaveSuccessDialog = showSaveSuccessDialog;
    }

    @Override // fj.Function0
    public final Object invoke() {
        Context context = this.context;
        CoroutineScope scope = this.scope;
        l1_2 shareImageState = this.shareImageState;
        androidx.compose.ui.graphics.layer.b graphicsLayer = this.graphicsLayer;
        l1_2 errorMessageState = this.errorMessageState;
        l1_2 showSaveSuccessDialog = this.showSaveSuccessDialog;
        // When p_2.P returns true for the current share image value, only a toast asking the user
        // to wait for the share QR code is shown, and nothing is saved.
        if (p_2.P((String) shareImageState.getValue())) {
            ToastUtil.show("分享二维码生成中，请稍候");
        } else {
            int i = Build.VERSION.SDK_INT;
            // SDK levels above 28 skip the permission lookup. At 28 or below, the save starts only
            // when androidx.core.content.a_2.a returns 0 for WRITE_EXTERNAL_STORAGE; for example,
            // SDK 28 with any other result takes the request branch.
            if (i > 28 || androidx.core.content.a_2.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                kotlinx.coroutines.e_2.j(scope, null, null, new SharePosterSheetKt$SharePosterSheet$4$1$1$7$1$1$2(context, graphicsLayer, errorMessageState, showSaveSuccessDialog, null), 3);
            } else {
                SavePosterCallback savePosterCallback = new SavePosterCallback(scope, context, graphicsLayer, errorMessageState, showSaveSuccessDialog);
                // The request is set up before c is called: first the permission from
                // PermissionRegistry, then a rationale dialog and a denied handler, and finally a
                // t_2 wrapping the callback and context.
                eh.e_2 permission = new eh.e_2(context);
                permission.b(PermissionRegistry.writeExternalStoragePermission());
                permission.c = new PermissionRationaleDialog();
                permission.d = new PermissionDeniedHandler();
                permission.c(new t_2(savePosterCallback, context));
            }
        }
        return Unit.a;
    }
}
