package com.peldavex.ai.create

import ai.feature.mvi.CaseCreateAction
import ai.feature.mvi.CaseCreateEffect
import android.graphics.Bitmap
import android.net.Uri
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * A video cover on the case form (CaseCreateAction.ChangeCover, as the form's video picker sends it): its first
 * frame is taken and uploaded with the video (common_api/fileUpload); a video without a readable frame is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CoverUploadTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        StartFlow.settle()
        scope.cancel()
        // Signed out without blocking the main thread, which the sign-in's pending requests may still need.
        var signedOut = false
        MainScope().launch { AppStore.remove("kv_token"); signedOut = true }
        StartFlow.idleUntil(5_000) { signedOut }
        stopKoin()
    }

    /** The creation form's view model from Koin, signed in, with a picked video file; [frame] registers its first frame. */
    private fun pickVideo(frame: Boolean): Pair<CreateCaseViewModel, MutableList<CaseCreateEffect>> {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        ShadowChoreographer.setPaused(true)
        StartFlow.launch(MainActivity::class.java)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); AppNavigator.navigator != null })
        val vm = GlobalContext.get().get<CreateCaseViewModel>()
        val effects = mutableListOf<CaseCreateEffect>()
        scope.launch { vm.effect.collect { effects += it } }
        val context = RuntimeEnvironment.getApplication()
        val uri = Uri.fromFile(File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) })
        if (frame) ShadowMediaMetadataRetriever.addFrame(context, uri, 0L, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        vm.handleIntent(CaseCreateAction.ChangeCover(uri.toString()))
        return vm to effects
    }

    @Test
    fun videoCoverUploadsItsFrameAndTheVideo() {
        val (vm, _) = pickVideo(frame = true)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); !vm.state.value.isCoverUploading })
        val state = vm.state.value
        assertEquals(CaseCoverKind.VIDEO, state.coverKind)
        assertTrue(state.cover!!.showUrl, state.cover!!.showUrl.startsWith("http://127.0.0.1/"))
        assertTrue(state.coverVideo!!.resourceId.isNotBlank())
        assertTrue(state.coverLocalUri!!, state.coverLocalUri!!.contains("cover_frame"))
    }

    @Test
    fun aVideoWithoutAFrameIsRefused() {
        val (vm, effects) = pickVideo(frame = false)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); effects.isNotEmpty() })
        assertEquals(CaseCreateEffect.ShowToast("该视频无法读取封面，请换一个视频"), effects[0])
        assertEquals(CaseCoverKind.IMAGE, vm.state.value.coverKind)
        assertNull(vm.state.value.coverVideo)
    }
}
