/*
 * Clickable text span that opens its fixed URL in the in-app browser on tap.
 */
package ui.widget

import android.text.style.ClickableSpan
import android.view.View
import com.peldavex.ai.ui.activity.common.BrowserActivity

/**
 * 点击后在内置浏览器中打开目标链接
 */
class UrlClickableSpan(val targetUrl: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        //可以通过widget拿到上下文
        val context = widget.context
        // The URL is passed through unchecked.
        BrowserActivity.start(context, targetUrl)
    }
}
