package com.peldavex.ai.chat

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import routes.SuspectChatRoute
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
 * Interrogating a suspect: the suspect list's route opens the interrogate screen, the suspect's intro
 * opens an empty chat, and a question typed and sent streams the suspect's reply (built by the
 * stand-in from the question). Through the view model the screen takes from Koin (suspect id, save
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
        // The suspect list opens a suspect's chat with this route.
        AppNavigator.navigate(SuspectChatRoute("r1", "play-int-1", false, "", 0, false, "", false))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); Ui.shows(root, "管家老周") && Ui.shows(root, "问讯说明") })
        // The intro is typed out in an empty chat.
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); Ui.shows(root, "管家，沉默寡言") })

        Ui.type(root, 0, "  案发当晚你在哪里？ ")
        assertTrue(Ui.click(root, "发送"))
        val reply = "关于“案发当晚你在哪里？”，我（管家老周）什么都不知道。"
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); Ui.shows(root, reply) })
        // The stand-in keeps the question and reply as the suspect's chat history.
        assertEquals("案发当晚你在哪里？", ChatEndpoints.HISTORY["play-int-1|r1"]!!.first()["message"])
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
