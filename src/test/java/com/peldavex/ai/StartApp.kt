package com.peldavex.ai

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peldavex.ai.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command of the README (not part of the test run): the stand-in server, the launcher
 * activity, the privacy dialog, its consent, the main screen, its home tab's start button and, as a guest, 我的 ->
 * settings -> 个人资料 (the login page); each screen as a PNG under
 * target/screens and its text on the console.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        StartFlow.startServer()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = StartFlow.launch(SplashActivity::class.java, launcher.setClassName(
            "com.peldavex.ai", SplashActivity::class.java.name)).get()
        StartFlow.capture("1-splash", splash.window.decorView)
        StartFlow.idleUntil { StartFlow.latestDialog() != null }
        val dialog = StartFlow.latestDialog()
        if (dialog != null) {
            StartFlow.capture("2-privacy-dialog", dialog.window!!.decorView)
            val agree = splash.getString(R.string.privacy_agreement_agree)
            findText(dialog.window!!.decorView, agree)?.performClick()
        }
        StartFlow.advance(1500)
        val main = StartFlow.next(splash)?.get() ?: error("the splash opened no activity")
        val root = main.window.decorView
        StartFlow.idleUntil { StartFlow.advance(100); "加载中…" !in StartFlow.texts(root) }
        StartFlow.capture("3-main", root)
        // The home tab's start button: a guest stays on the home tab (the server makes plays for users only).
        if (com.peldavex.ai.settings.Ui.click(root, "开始探索")) {
            StartFlow.idleUntil(3000) { StartFlow.advance(100); false }
            StartFlow.capture("4-start-case", root)
            com.peldavex.ai.compose.core.navigation.AppNavigator.navigateUp()
        }
        // Tab 我的, its settings button, then 个人资料: a guest meets the login page.
        for ((name, tap) in listOf("5-mine" to "我的", "6-settings" to "设置", "7-login" to "个人资料")) {
            StartFlow.idleUntil(3000) { com.peldavex.ai.settings.Ui.click(root, tap) || com.peldavex.ai.settings.Ui.clickIcon(root, tap) }
            StartFlow.idleUntil(2000) { StartFlow.advance(100); false }
            StartFlow.capture(name, root)
        }
    }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
