package com.peldavex.ai.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BackStackNavigator
import com.peldavex.ai.compose.core.navigation.WebPageRoutes
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * The clipboard share check: signed in, a copied link of the server's share page (config h5_share_url)
 * makes the main screen ask "是否打开该案件？"; "打开" opens it in the in-app web page. A link the user copied with the
 * share sheet's 复制链接 asks nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ClipboardShareTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    /** Signs in, copies [link] and opens the main screen with its window focused, as a device does. */
    private fun openWithClipboard(link: String): ActivityController<MainActivity> {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("share", link))
        // The web page's loading circle runs forever: frames only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val main = StartFlow.launch(MainActivity::class.java)
        StartFlow.advance(100)
        main.windowFocusChanged(true)
        return main
    }

    private fun asked() = StartFlow.latestDialog()?.let { Ui.shows(it.window!!.decorView, "是否打开该案件？") } == true

    @Test
    fun aCopiedShareLinkOpensInTheWebPage() {
        val link = "http://127.0.0.1/share.html?id=3"
        // The link copied with the words around it: the link alone opens.
        openWithClipboard("我在侦探录发现一个案件 $link 快来一起破案")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); asked() })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "打开"))
        val navigator = AppNavigator.requireNavigator().navigator as BackStackNavigator
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); navigator.backStack.last() is WebPageRoutes.WebPage })
        assertEquals(link, (navigator.backStack.last() as WebPageRoutes.WebPage).url)
    }

    @Test
    fun theUsersOwnCopiedLinkAsksNothing() {
        val main = openWithClipboard("你好")
        val root = main.get().window.decorView
        // 复制链接 in a case's share sheet, then back to the app (a resume checks the clipboard again).
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.click(root, "测试案件1") })
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.click(root, "分享") })
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog()?.let { Ui.click(it.window!!.decorView, "复制链接") } == true && copied().contains("share.html") })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "取消"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog() == null })
        main.pause().resume()
        assertFalse(StartFlow.idleUntil(3_000) { StartFlow.advance(100); asked() })
    }

    private fun copied() = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        .primaryClip?.getItemAt(0)?.text?.toString().orEmpty()

    @Test
    fun anotherLinkAsksNothing() {
        openWithClipboard("http://example.invalid/page.html")
        assertFalse(StartFlow.idleUntil(3_000) { StartFlow.advance(100); asked() })
    }
}
