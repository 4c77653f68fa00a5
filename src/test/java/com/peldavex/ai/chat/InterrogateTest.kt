package com.peldavex.ai.chat

import com.peldavex.ai.StartFlow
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
 * Interrogating a suspect through the view model the interrogate screen takes from Koin (suspect id,
 * save id, auto voice): the suspect's intro opens an empty chat, the assist questions come for that
 * suspect, and a question sent streams the suspect's reply (built by the stand-in from the question);
 * a question to a suspect the play doesn't have fails and is marked for retry.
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
    fun askedQuestionStreamsTheSuspectsReply() {
        val vm = model("r1", "play-int-1")
        assertTrue(StartFlow.idleUntil { messages(vm).any { it is ChatMessage.InterrogateIntro } })
        assertEquals("管家老周", vm.suspectState.value?.name)

        vm.onImeVisibilityChanged(true)
        assertTrue(StartFlow.idleUntil { vm.assistQuestions.value.isNotEmpty() })
        val question = vm.assistQuestions.value.first()
        assertEquals("管家老周，案发当晚你在哪里？", question)

        vm.sendPlayerMessage(question)
        val reply = "关于“$question”，我（管家老周）什么都不知道。"
        assertTrue(StartFlow.idleUntil {
            StartFlow.advance(50)
            messages(vm).any { it is ChatMessage.SuspectMessage && it.content == reply } && !vm.busy.value
        })
        val sent = messages(vm).filterIsInstance<ChatMessage.PlayerMessage>().single()
        assertEquals(question, sent.content)
        assertEquals(PlayerSendState.SENT, sent.sendState)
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
