/*
 * Clears a Compose loading flag when a page finishes loading, and keeps links that are not web
 * links from loading inside the WebView.
 */
package com.peldavex.ai.compose.core.ui.component.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.MutableState

class PageLoadingWebViewClient(val loading: MutableState<Boolean>) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        loading.value = false
    }

    // Only http(s) links are loaded inside the WebView; everything else is intercepted.
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val scheme = request?.url?.scheme?.lowercase()
        // Returning true stops the WebView from loading the URL. A null request, URL or scheme
        // gives a null scheme, so those links are blocked too, as is a mailto: link.
        return scheme != "http" && scheme != "https"
    }

}
