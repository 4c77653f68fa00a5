package com.peldavex.ai.caseplay

import app.screens.HomeDestination
import com.peldavex.ai.StartFlow
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.util.BackgroundMusic
import com.peldavex.ai.util.SfxManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.server.HomeEndpoints

/**
 * The case music as the app runs it: the investigate screen starts the play's music (its info's
 * back_music_url) and the nav host's route rule stops it, with the case sounds, once the app leaves
 * the case routes (here the result page's way home, AppNavigator.resetTo(HomeDestination)).
 */
@RunWith(RobolectricTestRunner::class)
class CaseMusicTest {
    private val case = HomeEndpoints.CASES.first { it["id"] == "11" }

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
        case["back_music"] = ""
    }

    @Test
    fun caseMusicPlaysInTheCaseAndStopsAfterLeaving() {
        val url = "http://127.0.0.1:${StartFlow.startServer()}/media/case11.mp3"
        case["back_music"] = url
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("demo-token") // the investigation needs an account
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.texts(root).contains("测试案件1") })

        val store: StartPlayStore = GlobalContext.get().get()
        GlobalContext.get().get<CasePlayStarter>().start(CasePlayStartRequest("11", "", "", "测试案件11", "简介", "", "1"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); store.playId.isNotBlank() && store.info != null })
        store.startPlay(store.playId)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); BackgroundMusic.stateFlow.value.isPlaying })
        assertTrue(BackgroundMusic.stateFlow.value.url == url && SfxManager.ready)

        AppNavigator.resetTo(HomeDestination)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); BackgroundMusic.stateFlow.value.url == null })
        assertFalse(BackgroundMusic.stateFlow.value.isPlaying || SfxManager.ready)
    }
}
