package com.peldavex.ai.chat

import app.misc.Investigate
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.settings.Ui
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.ChatEndpoints

/**
 * The investigate screen as the app reaches it: a signed-in player starts a case (CasePlayStarter), and
 * StartPlayStore.startPlay opens the save's investigation (route Investigate). The scene tab shows
 * the play's map (its places when the header is tapped); the evidence tab the case file and the save's evidence; the suspects tab the play's
 * suspects. Opened with no save bound, the evidence list fails and offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
class InvestigateScreenTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }


    @Test
    fun startedCaseOpensInvestigationWithItsTabs() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("demo-token") // the investigation needs an account
        val store: StartPlayStore = GlobalContext.get().get()
        GlobalContext.get().get<CasePlayStarter>().start(CasePlayStartRequest("2", "", "", "测试案件", "简介", "", "1"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); store.playId.isNotBlank() && store.info != null })
        var saved: Result<String>? = null
        CoroutineScope(Dispatchers.IO).launch {
            saved = GlobalContext.get().get<CaseChatRepository>().saveEvidence(store.playId, "knife")
        }
        assertTrue(StartFlow.idleUntil { saved != null })

        val playId = store.playId
        store.startPlay(playId)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "测试案件2现场") })
        assertTrue(Ui.click(root, "测试案件2现场"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "书房") && Ui.shows(root, "花园") })
        // A play with no round yet opens with a search of the scene (the map-search stream).
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); ChatEndpoints.CASE_HISTORY[playId]?.size == 1 })
        assertTrue(StartFlow.texts(root).containsAll(listOf("现场", "证物", "问询")))

        assertTrue(Ui.click(root, "证物"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "证物 knife") })
        assertTrue(StartFlow.texts(root).containsAll(listOf("初始案宗", "测试案件2的简介", "共计 1 件证物")))

        assertTrue(Ui.click(root, "问询"))
        // The suspects are a lazy list: its rows are made in the layout pass that the wait runs.
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "管家老周") })
        assertTrue(StartFlow.texts(root).containsAll(listOf("问询嫌疑人", "结案", "林小姐")))
    }

    @Test
    fun withoutSaveTheEvidenceListFailsAndOffersRetry() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("demo-token") // the investigation needs an account
        AppNavigator.navigate(Investigate)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "现场平面图") })
        assertTrue(Ui.click(root, "证物"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "加载失败，点击重试") })
    }
}
