package com.peldavex.ai.caseplay

import app.casefeature.navigation.CloseCaseRoute
import app.toast.ToastUtil
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.settings.Ui
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.CasePlayEndpoints
import stubs.server.StandInServer
import toastcore.ToastCallback

/**
 * The close-case screen as the investigation opens it: the suspects tab's "结案", the close dialog,
 * then CloseCaseRoute; the chosen suspect is submitted, the result page opens and its report names
 * the accused and the culprit, once the dialog that asks first is answered 结案 (再想想 sends nothing); 结案说明 shows
 * the steps. Submitting with no suspect chosen shows the server's message and stays.
 */
@RunWith(RobolectricTestRunner::class)
class CloseCaseScreenTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        ToastUtil.interceptor = null
        stopKoin()
    }

    private fun openScreen(caseId: String): android.view.View {
        StartFlow.startServer()
        signInPlayer("close-screen-token")
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        val repository: StartPlayRepository = GlobalContext.get().get()
        var saveId = ""
        CoroutineScope(Dispatchers.Main).launch { saveId = repository.createSave(caseId).getOrThrow().id.orEmpty() }
        assertTrue(StartFlow.idleUntil { saveId.isNotEmpty() })
        GlobalContext.get().get<CloseCaseInfo>().update(saveId)
        AppNavigator.navigate(CloseCaseRoute)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); "管家老周" in StartFlow.texts(root) })
        return root
    }

    /** Opens a started case's close-case screen the way a player does: 问询, "结案", the dialog's "结案". */
    private fun openFromTheSuspectsTab(caseId: String): android.view.View {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        // The investigation needs an account: a user of its own, so its closed plays go into no other test's played-case records.
        StandInServer.USERS["close-token"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token"))
        Ui.signIn("close-token")
        val store: StartPlayStore = GlobalContext.get().get()
        GlobalContext.get().get<CasePlayStarter>().start(CasePlayStartRequest(caseId, "", "", "测试案件", "简介", "", "1"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); store.playId.isNotBlank() && store.info != null })
        store.startPlay(store.playId)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "问询") })
        assertTrue(Ui.click(root, "问询"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "管家老周") })
        assertTrue(Ui.click(root, "结案"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); StartFlow.latestDialog() != null })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "结案"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "指认凶手") && Ui.shows(root, "林小姐") })
        return root
    }

    /** Taps 提交结案 and [answer] in the dialog that asks first. */
    private fun submit(root: android.view.View, answer: String) {
        assertTrue(Ui.click(root, "提交结案"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); StartFlow.latestDialog()?.let { Ui.shows(it.window!!.decorView, "开始推凶结案") } == true })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, answer))
    }

    /** Submits the accusation of 林小姐 (the suspects list, not a mention chip) and opens the report. */
    private fun accuseAndOpenReport(root: android.view.View) {
        assertTrue(Ui.clickFirst(root, "林小姐"))
        submit(root, "结案")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); "回溯案件" in StartFlow.texts(root) })
        assertTrue(Ui.click(root, "查看报告"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "案件真相") })
    }

    @Test
    fun rightAccusationWithAMentionSolvesTheCase() {
        // Case 4's culprit is 林小姐 (r2). "@" in the statement offers the suspects and evidence.
        val root = openFromTheSuspectsTab("4")
        // 结案说明 shows the three steps until 我已知晓.
        assertTrue(Ui.click(root, "结案说明"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); StartFlow.latestDialog()?.let { Ui.shows(it.window!!.decorView, "3.案情重现") } == true })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "我已知晓"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); StartFlow.latestDialog() == null })
        Ui.type(root, 0, "凶手是@林")
        assertTrue(Ui.click(root, "@林小姐"))
        val saveId = GlobalContext.get().get<CloseCaseInfo>().saveId
        accuseAndOpenReport(root)
        assertEquals("凶手是{{r2}}", CasePlayEndpoints.SAVES[saveId]!!["inference"])
        assertTrue(Ui.shows(root, "破案成功") && Ui.shows(root, "指认：林小姐　真凶：林小姐"))
    }

    @Test
    fun wrongAccusationFailsTheCase() {
        // Case 2's culprit is 赵医生.
        val root = openFromTheSuspectsTab("2")
        // 再想想 sends nothing.
        submit(root, "再想想")
        StartFlow.idleUntil(500) { false }
        assertEquals(null, CasePlayEndpoints.SAVES[GlobalContext.get().get<CloseCaseInfo>().saveId]!!["finished"])
        accuseAndOpenReport(root)
        assertTrue(Ui.shows(root, "破案失败") && Ui.shows(root, "指认：林小姐　真凶：赵医生"))
    }

    @Test
    fun noSuspectChosenShowsServerMessage() {
        val root = openScreen("5")
        val toasts = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
        submit(root, "结案")
        assertTrue(StartFlow.idleUntil { "请指认凶手" in toasts })
        assertTrue("指认凶手" in StartFlow.texts(root))
    }
}
