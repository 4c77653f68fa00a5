package com.peldavex.ai.caseplay

import app.screens.HomeDestination
import com.peldavex.ai.StartFlow
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.util.AudioCache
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.server.HomeEndpoints
import java.net.URL

/**
 * The case music as the app runs it, on the tone the stand-in serves for the case (its
 * back_music): the intro types its text with the typewriter sound and then starts the music, the
 * investigate screen keeps it, and the nav host's route rule stops it, with the case sounds, once
 * the app leaves the case routes (here the result page's way home, AppNavigator.resetTo).
 */
@RunWith(RobolectricTestRunner::class)
class CaseMusicTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    /** The sources the music plays from: the cases' addresses and their downloaded copies. */
    private fun musicSources() = HomeEndpoints.CASES.map { it["back_music"] as String }
        .flatMap { listOfNotNull(it, AudioCache.getCachedPath(it)) }.map { DataSource.toDataSource(it) }

    @Test
    fun caseMusicPlaysInTheCaseAndStopsAfterLeaving() {
        StartFlow.startServer()
        val url = HomeEndpoints.CASES.first { it["id"] == "11" }["back_music"] as String
        assertTrue(URL(url).readBytes().size > 44)
        // Robolectric's player decodes nothing: every source it is given lasts a minute. Frames
        // come from the layout passes the waits run (the home's playing-music bubbles never end).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowChoreographer.setPaused(true)
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        // The typing sound's player and last tick time live as long as the process (Robolectric's clock
        // starts again each test): an earlier test's intro may have set them.
        for ((name, value) in listOf("longPlayer" to null, "lastLongPlayTime" to 0L)) {
            SfxManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("demo-token") // the investigation needs an account
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.texts(root).contains("测试案件1") })

        val store: StartPlayStore = GlobalContext.get().get()
        GlobalContext.get().get<CasePlayStarter>().start(CasePlayStartRequest("11", "", "", "测试案件11", "雨夜，旧宅的钟敲了十二下。", url, "1"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.texts(root).contains("下一步") })
        // The intro's typing sound: a player on the sound's file (not on the music) is started.
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); players.any { it.dataSource !in musicSources() && it.state in listOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PAUSED) } })
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); BackgroundMusic.stateFlow.value.let { it.isPlaying && it.url == url } })

        store.startPlay(store.playId)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); SfxManager.ready })
        assertTrue(BackgroundMusic.stateFlow.value.let { it.isPlaying && it.url == url })

        AppNavigator.resetTo(HomeDestination)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); BackgroundMusic.stateFlow.value.url != url })
        assertFalse(SfxManager.ready)
    }

    /** A stream failure mid-track drops the player, so the investigate screen starts the music again. */
    @Test
    fun caseMusicStartsAgainAfterItsPlayerFails() {
        StartFlow.startServer()
        val url = HomeEndpoints.CASES.first { it["id"] == "11" }["back_music"] as String
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowChoreographer.setPaused(true)
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("demo-token")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.texts(root).contains("测试案件1") })
        val store: StartPlayStore = GlobalContext.get().get()
        GlobalContext.get().get<CasePlayStarter>().start(CasePlayStartRequest("11", "", "", "测试案件11", "雨夜，旧宅的钟敲了十二下。", url, "1"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); BackgroundMusic.stateFlow.value.let { it.isPlaying && it.url == url } })

        val failed = players.last { it.dataSource in musicSources() && it.state == ShadowMediaPlayer.State.STARTED }
        failed.invokeErrorListener(1, 0) // MEDIA_ERROR_UNKNOWN
        Thread.sleep(3_100) // past the wait before a failed track is tried again (a wall-clock wait)
        store.startPlay(store.playId)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); players.any { it !== failed && it.dataSource in musicSources() && it.state == ShadowMediaPlayer.State.STARTED } })
        assertTrue(BackgroundMusic.stateFlow.value.let { it.isPlaying && it.url == url })
        BackgroundMusic.stop() // the music outlives the test's activity
    }
}
