package com.peldavex.ai.create

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.casefeature.navigation.CaseEditorDestination
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.toast.ToastUtil
import toastcore.ToastCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The photo crop on a role's avatar: the picture picked from the device ("上传本地图片" in the avatar sheet) opens the
 * crop dialog; confirming writes the cropped picture and uploads it as the role's avatar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class PhotoCropTest {
    private val toasts = mutableListOf<String>()

    @After
    fun tearDown() {
        ToastUtil.interceptor = null
        StartFlow.settle()
        StartFlow.close()
        stopKoin()
    }

    @Test
    fun aPickedAvatarIsCroppedAndUploaded() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        ShadowChoreographer.setPaused(true)
        val controller = StartFlow.launch(MainActivity::class.java)
        val root = controller.get().window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); AppNavigator.navigator != null })
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); true }
        val store = GlobalContext.get().get<CaseDraftStore>()
        store.clear()
        store.setDraft(CaseDraft(info = CaseDraftInfo(caseName = "雨夜迷案"), roles = listOf(CaseRole(id = 7L, name = "管家老周", expanded = true)), stage = CaseDraft.STAGE_ROLE_SETUP))
        store.setRoute(CaseEditorDestination)
        AppNavigator.navigate(CaseEditorDestination)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); Ui.shows(root, "管家老周") })
        if (!Ui.shows(root, "点击上传头像")) Ui.clickFirst(root, "管家老周")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); Ui.clickFirst(root, "点击上传头像") })
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); StartFlow.latestDialog()?.let { Ui.shows(it.window!!.decorView, "上传本地图片") } == true })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "上传本地图片"))
        StartFlow.advance(50)

        // The system picker answers with a 400 x 200 picture.
        val picture = File(controller.get().cacheDir, "picked.png").apply { ImageIO.write(BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", this) }
        val activity = shadowOf(controller.get())
        val request = activity.nextStartedActivityForResult
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val cropShown = StartFlow.idleUntil { StartFlow.advance(20); StartFlow.latestDialog()?.let { Ui.shows(it.window!!.decorView, "裁切头像") } == true }
        assertTrue(cropShown)
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "确认"))
        // The cropped picture is written to the cache and uploaded: the role's card shows it instead of the upload hint.
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); controller.get().cacheDir.list().orEmpty().any { it.startsWith("avatar_") } })
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); !Ui.shows(root, "点击上传头像") })
        // The crop is the framed area: the frame is 72% of the square preview, over which the picture is fitted to cover
        // the box (200 px tall), so the frame holds 72% of the picture's height: 144 x 144 px.
        val cropped = ImageIO.read(controller.get().cacheDir.listFiles()!!.first { it.name.startsWith("avatar_") })
        assertEquals(144 to 144, cropped.width to cropped.height)
        StartFlow.idleUntil(1000) { StartFlow.advance(50); false }
        assertEquals(emptyList<String>(), toasts)
        assertTrue(!Ui.shows(root, "点击上传头像"))
    }
}
