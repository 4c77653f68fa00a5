/*
 * Turns an activity result into a CameraActivity.CaptureCallback call: code -2 reports failure
 * with a message, -1 reports the captured file, and other codes do nothing. The repository is used
 * only to look up the fallback error text.
 */
package com.peldavex.ai.ui.activity.common;

import android.content.Intent;

import java.io.File;

import resources.Strings;

import app.crash2.CaseChatRepository;

public final class PickResultListener implements CaseChatRepository.ResultCallback {
    public final CameraActivity.CaptureCallback callback;
    public final CaseChatRepository context;
    public final File file;

    public PickResultListener(CameraActivity.CaptureCallback captureCallback, File file, CaseChatRepository caseChatRepository) {
        this.callback = captureCallback;
        this.file = file;
        this.context = caseChatRepository;
    }

    @Override
    public final void onResult(Intent intent, int i) {
        CameraActivity.CaptureCallback callback = this.callback;
        // With no callback, every result is dropped.
        if (callback != null) {
            if (i == -2) {
                String message;

                if (intent != null) {
                    // The failure text travels in the intent's "error" extra.
                    message = intent.getStringExtra("error");
                } else {
                    message = null;
                }
                // A missing intent or extra falls back to the common_unknown_error string from the
                // repository, so onFailed never gets null.
                if (message == null) {
                    CaseChatRepository context = this.context;
                    int i2 = Strings.common_unknown_error;
                    message = context.getString(i2);
                }
                callback.onFailed(message);
            } else if (i == -1) {
                File file = this.file;
                // Success is reported only if the file exists as a regular file; otherwise a -1
                // result is ignored and onFailed is not called either.
                if (file.isFile()) {
                    callback.onCaptured(file);
                }
            }
        }
    }
}
