package com.peldavex.ai.chat

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.compose.feature.chat.data.EvidencePage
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
 * Evidence of a play through the chat repository the app's Koin holds (EvidenceViewModel's calls):
 * saved evidence is listed newest first and its picture can be changed; changing the picture of
 * evidence the play doesn't have fails with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class EvidenceRepositoryTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun <T> io(block: suspend CaseChatRepository.() -> T): T {
        val repository: CaseChatRepository = GlobalContext.get().get()
        var result: Result<T>? = null
        CoroutineScope(Dispatchers.IO).launch { result = runCatching { repository.block() } }
        assertTrue(StartFlow.idleUntil { result != null })
        return result!!.getOrThrow()
    }

    @Test
    fun savedEvidenceIsListedAndItsIconChanges() {
        StartFlow.startServer()
        val first = io { saveEvidence("play-9", "knife").getOrThrow() }
        io { saveEvidence("play-9", "letter").getOrThrow() }
        val page: EvidencePage = io { loadEvidences(1, 10, "play-9").getOrThrow() }
        assertEquals(2, page.total)
        assertEquals(listOf("letter", "knife"), page.items.map { it.evidence_id })

        io { updateEvidenceIcon(first, "http://127.0.0.1/icon.png", "img-1").getOrThrow() }
        val knife = io { loadEvidences(1, 10, "play-9").getOrThrow() }.items.first { it.id == first }
        assertEquals("img-1", knife.icon_id)
        assertEquals("http://127.0.0.1/icon.png", knife.icon)
    }

    @Test
    fun iconOfUnknownEvidenceFails() {
        StartFlow.startServer()
        val result = io { updateEvidenceIcon("no-such-id", "http://127.0.0.1/icon.png", "img-1") }
        assertTrue(result.isFailure)
        assertEquals("证物不存在", result.exceptionOrNull()?.message)
    }
}
