package com.peldavex.ai.chat

import app.state3.LoadStatus
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.chat.viewmodel.ChatListState
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectListViewModel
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
 * The suspect list of a play, taken from Koin with the play id as the suspects tab takes it: it
 * lists the play's suspects with their mood, and a mood change kept in ChatListState (as a chat
 * reply leaves it) shows on the card; without a play id nothing is asked and the list is empty.
 */
@RunWith(RobolectricTestRunner::class)
class SuspectListTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun listsThePlaysSuspectsAndFollowsMoodChanges() {
        StartFlow.startServer()
        val model: SuspectListViewModel = GlobalContext.get().get { parametersOf("play-1") }
        assertTrue(StartFlow.idleUntil { model.uiStateFlow.value.uiState == LoadStatus.Content })
        val suspects = model.uiStateFlow.value.listData
        assertEquals(listOf("管家老周", "林小姐", "赵医生"), suspects.map { it.name })
        assertEquals(listOf("3", "5", "1"), suspects.map { it.mood })

        GlobalContext.get().get<ChatListState>()._messages.value = mapOf("r2" to "8")
        assertTrue(StartFlow.idleUntil { model.uiStateFlow.value.listData[1].mood == "8" })
    }

    @Test
    fun blankPlayIdGivesEmptyList() {
        StartFlow.startServer()
        val model: SuspectListViewModel = GlobalContext.get().get { parametersOf("") }
        StartFlow.idleUntil(500) { false }
        assertEquals(LoadStatus.Empty, model.uiStateFlow.value.uiState)
        assertTrue(model.uiStateFlow.value.listData.isEmpty())
    }
}
