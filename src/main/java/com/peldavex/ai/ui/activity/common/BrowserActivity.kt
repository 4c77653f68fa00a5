package com.peldavex.ai.ui.activity.common

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import util.IntentHelper

/** 内置浏览器: shows the page of the given address in a WebView. */
class BrowserActivity : AppCompatActivity() {

    companion object {
        private const val INTENT_KEY_IN_URL: String = "url"

        fun start(context: Context, url: String) {
            val intent = IntentHelper.createIntent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            context.startActivity(intent)
        }
    }

    /** Takes the address of an image the page asks to save (`JsImageBridge.saveImage`). */
    fun interface SaveImageHandler {
        fun invoke(url: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(INTENT_KEY_IN_URL)?.let { webView.loadUrl(it) }
    }
}
