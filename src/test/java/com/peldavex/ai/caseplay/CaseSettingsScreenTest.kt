package com.peldavex.ai.caseplay

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.CasePlayEndpoints

/**
 * The investigate screen's settings tab (CaseSettingsScreen): a signed-in player of a started case
 * picks another gender for the detective and saves; the save (caseStoryPlay/update) holds it.
 */
@RunWith(RobolectricTestRunner::class)
class CaseSettingsScreenTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        runBlocking { AppStore.remove("kv_token") }
        stopKoin()
    }

    @Test
    fun changedGenderIsSavedToThePlay() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        val store: StartPlayStore = GlobalContext.get().get()
        GlobalContext.get().get<CasePlayStarter>().start(CasePlayStartRequest("3", "", "", "测试案件", "简介", "", "1"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); store.playId.isNotBlank() && store.info != null })
        val playId = store.playId
        store.startPlay(playId)
        // The investigation opens on the scene (only the review version opens on the suspects).
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "测试案件3现场") })

        assertTrue(Ui.click(root, "设置"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "保存设置") })
        assertTrue(StartFlow.texts(root).containsAll(listOf("我的身份", "环境控制", "聊天背景")))
        assertTrue(Ui.click(root, "性别"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog() != null })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "女"))
        assertTrue(Ui.click(root, "保存设置"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); CasePlayEndpoints.SAVES[playId]?.get("protagonist_sex") == "女" })
        assertTrue(Ui.shows(root, "女"))
    }
}
