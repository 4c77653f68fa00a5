package com.peldavex.ai.mine

import androidx.lifecycle.viewModelScope
import app.state3.Resource
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository
import com.peldavex.ai.compose.feature.mine.view.MessageLoadMoreAction
import com.peldavex.ai.compose.feature.mine.viewModel.MessageDetailViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The system messages through the view models the message screens take from Koin. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    private fun signIn() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        StartFlow.launch(MainActivity::class.java)
    }

    @Test
    fun readingAMessageClearsItsUnreadFlagAndCount() {
        signIn()
        val vm = GlobalContext.get().get<MessageViewModel>()
        vm.loadPage(MessageType.SYSTEM, 1, false)
        assertTrue(StartFlow.idleUntil { vm.systemState.value.listData.isNotEmpty() })
        val before = vm.systemState.value
        val first = before.listData.first { it.isUnread }
        vm.markSingleAsRead(MessageType.SYSTEM, first.id)
        assertEquals(before.unreadCount - 1, vm.systemState.value.unreadCount)
        // The server keeps the read flag: its unread count drops and a reload shows the message read.
        assertFalse(vm.systemState.value.listData.first { it.id == first.id }.isUnread)
        // The server keeps the read flag: its unread count drops too.
        StartFlow.idleUntil(1000) { false }
        var serverUnread: Int? = null
        vm.viewModelScope.launch { serverUnread = GlobalContext.get().get<MessageRepository>().systemUnread().getOrNull() }
        assertTrue(StartFlow.idleUntil { serverUnread != null })
        assertEquals(before.unreadCount - 1, serverUnread)
    }

    @Test
    fun loadingMoreAddsTheNextPageAfterTheFirst() {
        signIn()
        // The server answers pages of two here, so the three messages come as two pages.
        val path = "message/systemMessage"
        val original = StandInServer.ENDPOINTS.getValue(path)
        StandInServer.register(path) { p, h -> original.handle(p + ("page_size" to "2"), h) }
        try {
            val vm = GlobalContext.get().get<MessageViewModel>()
            vm.loadPage(MessageType.SYSTEM, 1, false)
            assertTrue(StartFlow.idleUntil { vm.systemState.value.listData.size == 2 })
            MessageLoadMoreAction(vm)(MessageType.SYSTEM)
            assertTrue(StartFlow.idleUntil { vm.systemState.value.listData.size == 3 })
            assertEquals(listOf("1", "2", "3"), vm.systemState.value.listData.map { it.id })
        } finally {
            StandInServer.register(path, original)
        }
    }

    @Test
    fun anUnknownMessageDetailShowsTheServersMessage() {
        signIn()
        val vm = GlobalContext.get().get<MessageDetailViewModel> { parametersOf("99") }
        assertTrue(StartFlow.idleUntil { vm.stateFlow.value is Resource.Error })
        assertEquals("消息不存在", (vm.stateFlow.value as Resource.Error).message)
    }
}
