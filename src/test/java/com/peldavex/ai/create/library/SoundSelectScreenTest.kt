package com.peldavex.ai.create.library

import android.view.View
import app.casefeature.navigation.CaseEditorDestination
import app.toast.ToastUtil
import com.peldavex.ai.StartFlow
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.StandInServer
import toastcore.ToastCallback

/**
 * The role voice screen (route SoundSelect -> SoundSelectRoute), reached from the role setup step's
 * "角色音色" row: choosing a system voice and applying it stores it for the role and goes back;
 * applying with nothing chosen is refused; a mix of voices is auditioned from the audio the server makes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SoundSelectScreenTest {
    private val toasts = mutableListOf<String>()

    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.close()
        ToastUtil.interceptor = null
        stopKoin()
    }

    /** Opens role setup with one expanded role, taps its voice row and waits for the voice list. */
    private fun openVoices(): View {
        StartFlow.startServer()
        // A known user: an unknown token's user info fails and sends the app to login.
        StandInServer.USERS.putIfAbsent("voice-token", LinkedHashMap(StandInServer.USERS.getValue("demo-token")))
        runBlocking { AppStore.put("kv_token", "voice-token") }
        ShadowChoreographer.setPaused(true)
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); AppNavigator.navigator != null })
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); true }
        val store = GlobalContext.get().get<CaseDraftStore>()
        store.clear()
        store.setDraft(CaseDraft(info = CaseDraftInfo(caseName = "雨夜迷案"),
            roles = listOf(CaseRole(id = 7L, name = "管家老周", expanded = true)), stage = CaseDraft.STAGE_ROLE_SETUP))
        store.setRoute(CaseEditorDestination)
        AppNavigator.navigate(CaseEditorDestination)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); StartFlow.texts(root).contains("管家老周") })
        // The card opens on its header tap when the draft's role comes in folded.
        if ("角色音色" !in StartFlow.texts(root)) click(root, "管家老周")
        val row = StartFlow.idleUntil { StartFlow.advance(20); StartFlow.texts(root).contains("角色音色") }
        assertTrue(StartFlow.texts(root).toString(), row)
        assertTrue(click(root, "角色音色"))
        val shown = StartFlow.idleUntil { StartFlow.advance(20); StartFlow.texts(root).containsAll(listOf("系统音色", "男声1-1")) }
        assertTrue(StartFlow.texts(root).toString(), shown)
        return root
    }

    private fun click(root: View, text: String) = Ui.clickFirst(root, text)

    @Test
    fun choosingASystemVoiceStoresItForTheRole() {
        val root = openVoices()
        assertTrue(click(root, "男声1-1"))
        StartFlow.advance(50)
        assertTrue(click(root, "应用此音色"))
        val sounds = GlobalContext.get().get<SoundSelectState>()
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); sounds.getSoundById(7L) != null })
        assertEquals("101", sounds.getSoundById(7L)!!.timberWeights!!.single().timbre_id)
        // Back on role setup: the voice screen is gone.
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); !StartFlow.texts(root).contains("应用此音色") })
    }

    @Test
    fun applyingWithNoVoiceChosenIsRefused() {
        val root = openVoices()
        assertTrue(click(root, "应用此音色"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); toasts.isNotEmpty() })
        assertEquals(listOf("请先选择音色"), toasts)
        assertTrue(StartFlow.texts(root).contains("应用此音色"))
    }

    @Test
    fun theSexFilterSheetDescribesEachVoice() {
        val root = openVoices()
        assertTrue(Ui.click(root, "全部"))
        val sheet = StartFlow.idleUntil { StartFlow.advance(20); StartFlow.latestDialog()?.let { StartFlow.texts(it.window!!.decorView).containsAll(listOf("沉稳 / 磁性", "灵动 / 甜美")) } == true }
        assertTrue(sheet)
    }

    @Test
    fun aMixOfVoicesIsAuditioned() {
        // The player stands in for decoding: any file it is given plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val root = openVoices()
        assertTrue(click(root, "自定义混音"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); StartFlow.texts(root).contains("+") })
        assertTrue(click(root, "+"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); StartFlow.texts(root).contains("试听音色") })
        assertTrue(click(root, "试听音色"))
        // The mix is made, its audio downloaded from the server and played.
        val playing = StartFlow.idleUntil { StartFlow.advance(20); StartFlow.texts(root).contains("停止试听") }
        assertTrue(toasts.toString(), playing)
        assertEquals(emptyList<String>(), toasts)
    }
}
