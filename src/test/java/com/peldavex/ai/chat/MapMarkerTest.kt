package com.peldavex.ai.chat

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.ChatEndpoints

/**
 * The scene tab's map: a place's marker opens its card (MapMarkerDialog), and "去到这里" searches the
 * scene for going there (the map-search stream keeps it in the play's history).
 */
@RunWith(RobolectricTestRunner::class)
class MapMarkerTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun markerCardGoesToThePlace() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("demo-token") // the investigation needs an account
        val store: StartPlayStore = GlobalContext.get().get()
        GlobalContext.get().get<CasePlayStarter>().start(CasePlayStartRequest("5", "", "", "测试案件", "简介", "", "1"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); store.playId.isNotBlank() && store.info != null })
        val playId = store.playId
        store.startPlay(playId)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "测试案件5现场") })
        assertTrue(Ui.click(root, "测试案件5现场"))
        // The opening search of the scene comes first.
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "书房") && ChatEndpoints.CASE_HISTORY[playId]?.size == 1 })
        assertTrue(Ui.click(root, "书房"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); StartFlow.latestDialog() != null })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "去到这里"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); ChatEndpoints.CASE_HISTORY[playId]?.size == 2 })
        assertEquals("前往书房", ChatEndpoints.CASE_HISTORY[playId]!!.first()["play_action"])
    }
}
