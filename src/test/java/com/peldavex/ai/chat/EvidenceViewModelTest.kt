package com.peldavex.ai.chat

import app.state3.LoadStatus
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel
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
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/**
 * The evidence tab's view model from Koin (keyed by save id, as EvidenceTabScreen asks for it):
 * the play's evidence loads as content; without a save id the server refuses and the list shows
 * the error state.
 */
@RunWith(RobolectricTestRunner::class)
class EvidenceViewModelTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun evidenceOfThePlayLoads() {
        StartFlow.startServer()
        val repository: CaseChatRepository = GlobalContext.get().get()
        var saved: Result<String>? = null
        CoroutineScope(Dispatchers.IO).launch { saved = repository.saveEvidence("play-ev", "knife") }
        assertTrue(StartFlow.idleUntil { saved != null })
        val model: EvidenceViewModel = GlobalContext.get().get { parametersOf("play-ev") }
        assertTrue(StartFlow.idleUntil { model.uiStateFlow.value.uiState == LoadStatus.Content })
        assertEquals(listOf("knife"), model.uiStateFlow.value.listData.map { it.evidence_id })
        assertEquals(false, model.uiStateFlow.value.hasMoreData)
    }

    @Test
    fun missingSaveIdShowsError() {
        StartFlow.startServer()
        val model: EvidenceViewModel = GlobalContext.get().get { parametersOf("") }
        assertTrue(StartFlow.idleUntil { model.uiStateFlow.value.uiState == LoadStatus.Error })
        assertTrue(model.uiStateFlow.value.listData.isEmpty())
    }
}
