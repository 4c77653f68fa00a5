/*
 * Adapts a CaseChatRepository.ResultCallback to CameraActivity.handleCaptureResult, fixing the
 * activity and output file at construction.
 */
package com.peldavex.ai.ui.activity.common;

import android.content.Intent;

import java.io.File;

import app.crash2.CaseChatRepository;

public final class CameraResultListener implements CaseChatRepository.ResultCallback {
    public final CameraActivity activity;
    public final File file;

    public CameraResultListener(CameraActivity cameraActivity, File file) {
        this.activity = cameraActivity;
        this.file = file;
    }

    @Override
    public final void onResult(Intent intent, int i) {
        // Note the swapped order: the result code is passed before the intent.
        CameraActivity.handleCaptureResult(this.activity, this.file, i, intent);
    }
}
