/*
 * Builds the SharePosterSheet save block from the captured context, graphics layer and two state
 * holders. It hands the block with the captured scope to kotlinx.coroutines.e_2.j and returns
 * Unit.a. SavePosterOnClick creates one when the storage permission still has to be requested.
 */
package com.peldavex.ai.compose.feature.share.view.component;

import android.content.Context;

import androidx.compose.runtime.l1_2;

import fj.Function0;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class SavePosterCallback implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final androidx.compose.ui.graphics.layer.b graphicsLayer;
    public final l1_2 errorMessageState;
    public final l1_2 showSaveSuccessDialog;

    public SavePosterCallback(CoroutineScope scope, Context context, androidx.compose.ui.graphics.layer.b graphicsLayer, l1_2 errorMessageState, l1_2 showSaveSuccessDialog) {
        this.scope = scope;
        this.context = context;
        this.graphicsLayer = graphicsLayer;
        this.errorMessageState = errorMessageState;
        this.showSaveSuccessDialog = showSaveSuccessDialog;
    }

    @Override // fj.Function0
    public final Object invoke() {
        // A fresh block is built on every invoke, and each one shares the same error and success
        // state holders.
        SharePosterSheetKt$SharePosterSheet$4$1$1$7$1$1$1$1 saveBlock = new SharePosterSheetKt$SharePosterSheet$4$1$1$7$1$1$1$1(this.context, this.graphicsLayer, this.errorMessageState, this.showSaveSuccessDialog, null);
        kotlinx.coroutines.e_2.j(this.scope, null, null, saveBlock, 3);
        return Unit.a;
    }
}
