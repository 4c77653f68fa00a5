package com.peldavex.ai.mine

import android.graphics.Bitmap
import android.graphics.Canvas
import app.toast.ToastUtil
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import mineroutes.InviteNavEntry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import toastcore.ToastCallback

/**
 * The invite poster's "保存海报": once the poster has been drawn, the poster is saved to the album (MediaStore) and
 * the sheet says so.
 */
@RunWith(RobolectricTestRunner::class)
class InvitePosterSaveTest {
    private val toasts = mutableListOf<String>()

    @After
    fun tearDown() {
        ToastUtil.interceptor = null
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    @Test
    fun thePosterIsSavedToTheAlbum() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); true }
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "首页") })
        assertTrue(openRoute(root, InviteNavEntry, "DEMO01"))
        assertTrue(Ui.click(root, "生成我的专属邀请海报"))
        assertTrue(StartFlow.idleUntil { dialogShows("保存海报") })
        // Robolectric draws no windows: one draw of the sheet records the poster, as the screen's first frame does.
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing && Ui.shows(it.window!!.decorView, "保存海报") }.window!!.decorView
        sheet.draw(Canvas(Bitmap.createBitmap(sheet.width.coerceAtLeast(1), sheet.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        assertTrue(Ui.click(sheet, "保存海报"))
        assertTrue(StartFlow.idleUntil { toasts.isNotEmpty() })
        assertTrue(toasts.toString(), toasts == listOf("海报已保存到相册"))
    }
}
