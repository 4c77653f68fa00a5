package com.peldavex.ai.mine

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.settings.Ui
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import app.toast.ToastUtil
import toastcore.ToastCallback
import stubs.server.StandInServer

/** The mine tab (tab 4 of the main screen): the mine page, or the review-mode page for a review-version user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class MineScreenTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    /** A user of its own, so the day's sign-in doesn't touch the other tests' demo user. */
    private fun openMineTab(token: String, vararg fields: Pair<String, Any>): android.view.View {
        StartFlow.startServer()
        StandInServer.USERS[token] = LinkedHashMap(StandInServer.USERS.getValue("demo-token")).apply {
            // Not signed today, whatever an earlier test did with the demo user.
            put("nickname", token); put("credit2", "35"); put("is_sign", "0"); putAll(fields)
        }
        runBlocking { AppStore.put("kv_token", token) }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        // This user's info is in (the one cached by an earlier test may be shown first).
        val user: UserState = GlobalContext.get().get()
        // The review flag follows the user info a moment later, and the screen follows the flag (the review tab bar,
        // without 广场); the main screen then sends a review user home once, so 我的 is tapped after that.
        val review = fields.any { it.first == "is_review_version" }
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "首页") && user.userInfo.value?.nickname == token && user.isReviewVersion.value == review && Ui.shows(root, "广场") != review })
        StartFlow.advance(100)
        assertTrue(StartFlow.idleUntil { Ui.click(root, "我的") })
        return root
    }

    @Test
    fun mineTabShowsTheProfileAndSignsIn() {
        val root = openMineTab("mine-token")
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "共 0 部作品") })
        assertTrue(Ui.shows(root, "我的创建"))
        assertTrue(Ui.shows(root, "35"))
        // A user-info call still out (is_sign 0) answered after the sign-in's refresh would show 签到 again.
        assertTrue(Ui.callsAnswered())
        assertTrue(Ui.click(root, "签到"))
        assertTrue("${StartFlow.texts(root)} ${ShadowToast.getTextOfLatestToast()}", StartFlow.idleUntil { Ui.shows(root, "已签") })
        assertEquals("1", StandInServer.USERS.getValue("mine-token")["is_sign"])
        assertEquals("签到成功，获得10金币", ShadowToast.getTextOfLatestToast())
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "45") })
        // Signed today: a second sign-in is refused.
        val toasts = mutableListOf<String>()
        val shown = ToastUtil.interceptor
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); shown?.intercept(it) ?: false }
        GlobalContext.get().get<MineViewModel>().signIn()
        assertTrue(StartFlow.idleUntil { toasts == listOf("今日已签到") })
        ToastUtil.interceptor = shown
    }

    @Test
    fun reviewVersionUserGetsTheReviewPage() {
        val root = openMineTab("mine-review-token", "is_review_version" to 1, "code" to "INV123")
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil { Ui.shows(root, "我的邀请码") })
        // The invite code comes with the invite detail, loaded on the IO dispatcher.
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "INV123") })
        assertTrue(Ui.click(root, "邀请记录 >"))
        assertTrue(StartFlow.idleUntil { dialogShows("邀请记录") })
    }
}
