package com.peldavex.ai.chat

import app.state3.LoadStatus
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.http.api.CasePlayInfoApi
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.ChatEndpoints

/**
 * The investigate view model as the Investigate route gets it from Koin after a signed-in player's
 * case starts: it takes the play the start left in StartPlayStore (maps, current map, close
 * progress), empties the store, and loads the play's history; a blank action sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class InvestigateViewModelTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun started(): InvestigateViewModel {
        StartFlow.startServer()
        ChatEndpoints.CASE_HISTORY["play-1"] = mutableListOf(mapOf(
            "id" to "h1", "round" to "3", "content" to "你推开书房的门，桌上摊着一封信。",
            "play_action" to "查看书房", "stage" to "调查",
            "choices" to listOf(mapOf("id" to "c1", "text" to "读那封信"))
        ))
        Ui.signIn("demo-token")
        val store: StartPlayStore = GlobalContext.get().get()
        store.caseId = "case-1"
        store.processId = "play-1"
        store.playInfo = CasePlayInfoApi.Data(
            id = "play-1", status = "1", round = "3", must_round = "5", current_map_id = "m2",
            map = listOf(CasePlayInfoApi.MapData(id = "m1", name = "前厅"), CasePlayInfoApi.MapData(id = "m2", name = "书房"))
        )
        return GlobalContext.get().get()
    }

    @Test
    fun takesThePlayFromTheStartAndLoadsItsHistory() {
        val model = started()
        val store: StartPlayStore = GlobalContext.get().get()
        assertNull(store.playInfo)
        assertEquals("", store.processId)
        assertEquals(listOf("前厅", "书房"), model.mapListFlow.value.map { it.name })
        assertTrue(StartFlow.idleUntil { model.currentMap.value?.name == "书房" })
        assertEquals(3, GlobalContext.get().get<CaseCloseStateHolder>().progress.value.plotRound)

        assertTrue(StartFlow.idleUntil { model.pagedStateFlow.value.uiState == LoadStatus.Content })
        val messages = model.pagedStateFlow.value.listData
        assertEquals("查看书房", messages.filterIsInstance<ChatMessage.PlayerMessage>().single().content)
        assertEquals("你推开书房的门，桌上摊着一封信。", messages.filterIsInstance<ChatMessage.Narration>().single().content)
        assertEquals(listOf("读那封信"), messages.filterIsInstance<ChatMessage.ActionOptions>().single().options)
        assertEquals("调查", model.currentStage)
    }

    @Test
    fun blankActionSendsNothing() {
        val model = started()
        assertTrue(StartFlow.idleUntil { model.pagedStateFlow.value.uiState == LoadStatus.Content })
        val before = model.pagedStateFlow.value.listData
        model.sendText("   ")
        StartFlow.settle()
        assertEquals(before, model.pagedStateFlow.value.listData)
        assertFalse(model.isSendingFlow.value)
    }
}
