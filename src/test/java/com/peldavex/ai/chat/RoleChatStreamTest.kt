package com.peldavex.ai.chat

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.http.sse.SseEvent
import java.util.concurrent.CopyOnWriteArrayList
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

/**
 * A question to a suspect, through the chat repository the app's Koin holds: the reply streams in
 * as text events (SSE) built from the question, ends with done, and is then in the suspect's chat
 * history; a question with & = + % reaches the server as typed; a blank question gets the
 * server's error event instead of a reply.
 */
@RunWith(RobolectricTestRunner::class)
class RoleChatStreamTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun ask(question: String, play: String = "play-7"): List<SseEvent> {
        val repository: CaseChatRepository = GlobalContext.get().get()
        val events = CopyOnWriteArrayList<SseEvent>()
        var ended = false
        CoroutineScope(Dispatchers.IO).launch {
            try {
                repository.roleChat(play, "r2", question, listOf("", "e1")).collect { events.add(it) }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                ended = true
            }
        }
        assertTrue(StartFlow.idleUntil { ended })
        return events
    }

    @Test
    fun replyStreamsAndIsKeptInHistory() {
        StartFlow.startServer()
        val events = ask("你昨晚在哪？")
        val text = events.filterIsInstance<SseEvent.Delta>().joinToString("") { it.text }
        assertEquals("关于“你昨晚在哪？”，我（林小姐）什么都不知道。", text)
        assertTrue(events.filterIsInstance<SseEvent.Delta>().size > 1)
        assertEquals(200, (events.last() as SseEvent.Done).code)

        val repository: CaseChatRepository = GlobalContext.get().get()
        var history: List<String>? = null
        CoroutineScope(Dispatchers.IO).launch {
            history = repository.loadRoleHistory("play-7", "r2", 1, 20).getOrThrow().records.map { it.message.orEmpty() }
        }
        assertTrue(StartFlow.idleUntil { history != null })
        assertEquals(listOf("你昨晚在哪？"), history)
    }

    @Test
    fun questionWithSymbolsReachesServerIntact() {
        StartFlow.startServer()
        // Another play than the test above, whose suspect's history holds only its own question.
        val events = ask("A&B=1+1 100%", play = "play-77")
        val text = events.filterIsInstance<SseEvent.Delta>().joinToString("") { it.text }
        assertEquals("关于“A&B=1+1 100%”，我（林小姐）什么都不知道。", text)
        assertEquals(200, (events.last() as SseEvent.Done).code)
    }

    @Test
    fun blankQuestionGetsErrorEvent() {
        StartFlow.startServer()
        val events = ask("   ")
        assertEquals(listOf(SseEvent.ServerError(400, "问题不能为空")), events)
    }
}
