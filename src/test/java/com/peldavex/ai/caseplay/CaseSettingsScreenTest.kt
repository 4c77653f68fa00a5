package com.peldavex.ai.caseplay

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.model.StartPlayDetective
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import com.peldavex.ai.util.SfxSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.CasePlayEndpoints

/**
 * The investigate screen's settings tab (CaseSettingsScreen): a signed-in player of a started case
 * picks another gender for the detective and saves; the save (caseStoryPlay/update) holds it, and
 * the tab shows it again after another tab; a typed intro goes with the next save; a switch's label
 * flips it.
 */
@RunWith(RobolectricTestRunner::class)
class CaseSettingsScreenTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        // The sound switch is process state (SfxSettings loads once): back on, as a fresh install has it, for the next tests.
        SfxSettings.setSfxEnabled(true)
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
        // The identity step names the detective (the play info then carries the protagonist).
        GlobalContext.get().get<StartPlayViewModel>().startPlay(StartPlayDetective(name = "林侦探", sex = "男", level = "2", intro = "", style = "严谨"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); store.info?.protagonistName == "林侦探" })
        store.startPlay(playId)
        // The investigation opens on the scene (only the review version opens on the suspects).
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "测试案件3现场") })

        assertTrue(Ui.click(root, "设置"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "保存设置") })
        assertTrue(StartFlow.texts(root).containsAll(listOf("我的身份", "环境控制", "聊天背景")))
        assertTrue(Ui.click(root, "性别"))
        // The option card: pick 女, then 关闭 applies it.
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "重新开始") })
        assertTrue(Ui.click(root, "女"))
        assertTrue(Ui.click(root, "关闭"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); !Ui.shows(root, "重新开始") })
        assertTrue(Ui.click(root, "保存设置"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); CasePlayEndpoints.SAVES[playId]?.get("protagonist_sex") == "女" })
        assertTrue(Ui.shows(root, "女"))

        // Back from another tab the saved gender stays; the intro typed is sent with the next save.
        assertTrue(Ui.click(root, "问询"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); !Ui.shows(root, "保存设置") })
        assertTrue(Ui.click(root, "设置"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "保存设置") })
        assertTrue(Ui.shows(root, "女"))
        Ui.type(root, 0, "退役刑警，擅长观察")
        assertTrue(Ui.click(root, "保存设置"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); CasePlayEndpoints.SAVES[playId]?.get("protagonist_intro") == "退役刑警，擅长观察" })
        assertEquals("女", CasePlayEndpoints.SAVES[playId]?.get("protagonist_sex"))
        // The sound switch flips from a tap on its label.
        val sfx = SfxSettings.sfxEnabled
        assertTrue(Ui.click(root, "特殊音效"))
        assertEquals(!sfx, SfxSettings.sfxEnabled)
    }
}
