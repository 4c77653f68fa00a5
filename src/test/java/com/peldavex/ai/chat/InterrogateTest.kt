package com.peldavex.ai.chat

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BackStackNavigator
import com.peldavex.ai.compose.core.navigation.WebPageRoutes
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import stubs.server.ChatEndpoints
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.PlayerSendState
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/**
 * Interrogating a suspect: a suspect tapped in the investigation's suspects tab opens the interrogate
 * screen (SuspectChatRoute), the suspect's intro opens an empty chat, and a question typed and sent
 * streams the suspect's reply (built by the stand-in from the question); 线索墙 opens the save's clue-wall page. Through the view model the screen takes from Koin (suspect id, save
 * id, auto voice): a question to a suspect the play doesn't have fails and is marked for retry.
 */
@RunWith(RobolectricTestRunner::class)
class InterrogateTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun model(suspectId: String, saveId: String): InterrogateViewModel {
        StartFlow.startServer()
        return GlobalContext.get().get { parametersOf(suspectId, saveId, false) }
    }

    private fun messages(vm: InterrogateViewModel) = vm.chatState.value.listData

    @Test
    fun questionSentOnTheScreenStreamsTheSuspectsReply() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("demo-token") // the investigation needs an account
        // A started case opens its investigation; the suspects tab lists the play's suspects.
        val store: StartPlayStore = GlobalContext.get().get()
        GlobalContext.get().get<CasePlayStarter>().start(CasePlayStartRequest("2", "", "", "测试案件", "简介", "", "1"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); store.playId.isNotBlank() && store.info != null })
        val playId = store.playId
        store.startPlay(playId)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "问询") })
        assertTrue(Ui.click(root, "问询"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "管家老周") })
        // Tapping a suspect opens the interrogation (SuspectChatRoute); its intro is typed out in an empty chat.
        assertTrue(Ui.click(root, "管家老周"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); Ui.shows(root, "问讯说明") && Ui.shows(root, "管家，沉默寡言") })
        // 线索墙 opens the clue-wall page of the save with the token.
        assertTrue(Ui.clickFirst(root, "线索墙")) // no frames: the page's loading circle never ends here
        val page = (AppNavigator.requireNavigator().navigator as BackStackNavigator).backStack.last() as WebPageRoutes.WebPage
        assertEquals("https://www.casefiles.example/web/clues.html?id=$playId&token=demo-token", page.url)
        AppNavigator.navigateUp()

        // An empty question sends nothing.
        assertTrue(Ui.click(root, "发送"))
        StartFlow.idleUntil(500) { false }
        assertEquals(null, ChatEndpoints.HISTORY["$playId|r1"])
        Ui.type(root, 0, "  案发当晚你在哪里？ ")
        assertTrue(Ui.click(root, "发送"))
        val reply = "关于“案发当晚你在哪里？”，我（管家老周）什么都不知道。"
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); Ui.shows(root, reply) })
        // The stand-in keeps the question and reply as the suspect's chat history.
        assertEquals("案发当晚你在哪里？", ChatEndpoints.HISTORY["$playId|r1"]!!.first()["message"])
        // The chat reads top down: the question, then its reply.
        val texts = StartFlow.texts(root)
        assertTrue(texts.toString(), texts.indexOf("案发当晚你在哪里？") in 0 until texts.indexOf(reply))
        // The reply's voice pill synthesizes the reply and plays it.
        assertTrue(Ui.click(root, "语音"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); Ui.shows(root, "播放中") })
    }

    @Test
    fun questionToUnknownSuspectFails() {
        val vm = model("r9", "play-int-2")
        StartFlow.idleUntil(500) { false }
        vm.sendPlayerMessage("你是谁？")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); !vm.busy.value && messages(vm).isNotEmpty() })
        val sent = messages(vm).filterIsInstance<ChatMessage.PlayerMessage>().single()
        assertEquals(PlayerSendState.FAILED, sent.sendState)
        assertTrue(messages(vm).none { it is ChatMessage.SuspectMessage })
    }
}
