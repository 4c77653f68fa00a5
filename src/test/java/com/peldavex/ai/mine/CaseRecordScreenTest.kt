package com.peldavex.ai.mine

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import mine.CaseRecordArgs
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The play-record screen (route mine.CaseRecordArgs): the demo user's three played cases; a user who has played none. */
@RunWith(RobolectricTestRunner::class)
class CaseRecordScreenTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun openRecords(token: String): android.view.View {
        StartFlow.startServer()
        if (token != "demo-token") {
            StandInServer.USERS[token] = LinkedHashMap(StandInServer.USERS.getValue("demo-token")).apply { put("nickname", token) }
        }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn(token)
        val user: UserState = GlobalContext.get().get()
        assertTrue(StartFlow.idleUntil { user.userInfo.value?.let { it.nickname == token || token == "demo-token" } == true })
        StartFlow.settle()
        AppNavigator.navigate(CaseRecordArgs)
        return root
    }

    @Test
    fun theAllTabListsEveryPlayedCase() {
        val root = openRecords("demo-token")
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "雨夜钟楼") && Ui.shows(root, "消失的证人") && Ui.shows(root, "密室里的第三人") })
        assertTrue(Ui.shows(root, "全部"))
    }

    @Test
    fun noPlayedCaseShowsTheEmptyState() {
        val root = openRecords("record-token")
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "暂无数据") })
    }
}
