package com.peldavex.ai.mine

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import navigation.MessageDetailRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The message center, opened from the mine page's message button, and the system message detail it opens. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    private fun signedIn(token: String): android.view.View {
        StartFlow.startServer()
        StandInServer.USERS[token] = LinkedHashMap(StandInServer.USERS.getValue("demo-token")).apply { put("nickname", token) }
        runBlocking { AppStore.put("kv_token", token) }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        val user: UserState = GlobalContext.get().get()
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "首页") && user.userInfo.value?.nickname == token })
        return root
    }

    @Test
    fun theCenterCountsUnreadMessagesAndTheDetailShowsOne() {
        val root = openMineTab("msg-token")
        assertTrue(clickIcon(root, "消息"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "系统消息(3)") })
        assertTrue(Ui.shows(root, "消息中心"))
        assertTrue(openRoute(root, MessageDetailRoute("3"), "周末探案经验翻倍。"))
        assertTrue(Ui.shows(root, "活动通知"))
    }

    @Test
    fun anUnknownMessageShowsTheLoadError() {
        val root = signedIn("msg-token-2")
        assertTrue(openRoute(root, MessageDetailRoute("99"), "加载失败"))
        assertTrue(Ui.shows(root, "重试"))
        assertEquals(false, Ui.shows(root, "新手礼包已发放，快去探案吧。"))
    }
}
