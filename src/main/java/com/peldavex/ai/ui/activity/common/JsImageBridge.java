/*
 * Exposes saveImage to WebView JavaScript through @JavascriptInterface and forwards the string to
 * a BrowserActivity.SaveImageHandler.
 */
package com.peldavex.ai.ui.activity.common;

import android.webkit.JavascriptInterface;

public final class JsImageBridge {
    public final BrowserActivity.SaveImageHandler onSaveImage;

    public JsImageBridge(BrowserActivity.SaveImageHandler saveImageHandler) {
        this.onSaveImage = saveImageHandler;
    }

    @JavascriptInterface
    public final void saveImage(String str) {

        // A null from JavaScript becomes an empty string, so the handler never receives null.
        String url = str == null ? "" : str;
        onSaveImage.invoke(url);
    }
}
