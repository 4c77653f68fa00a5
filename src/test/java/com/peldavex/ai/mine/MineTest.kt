package com.peldavex.ai.mine

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.mine.repository.DetectiveLevelRuleRepository
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The mine screen's level rule and unread badge, through the repositories the program registers in Koin. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun loggedInTheLevelRuleAndUnreadBadgeComeFromTheServer() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val koin = GlobalContext.get()
        val rules = runBlocking { koin.get<DetectiveLevelRuleRepository>().levelRuleList() }.getOrThrow()
        assertEquals(listOf("见习侦探", "初级侦探", "中级侦探", "高级侦探"), rules.map { it.name })
        assertEquals(listOf(2, 0, 0, 0), rules.map { it.is_complete })
        assertTrue(runBlocking { koin.get<MessageRepository>().hasUnreadMessage() }.getOrThrow())
    }

    @Test
    fun loggedOutTheLevelRuleFailsWithTheServersMessage() {
        StartFlow.startServer()
        val result = runBlocking { GlobalContext.get().get<DetectiveLevelRuleRepository>().levelRuleList() }
        assertTrue(result.isFailure)
        assertEquals("登录已失效，请重新登录", result.exceptionOrNull()?.message)
    }
}
