package com.peldavex.ai.mine

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.creator.repository.CreatorRepository
import com.peldavex.ai.compose.feature.mine.repository.BanRepository
import com.peldavex.ai.settings.Ui
import app.toast.ToastUtil
import toastcore.ToastCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.peldavex.ai.util.AppStore
import mineroutes.BanListNavEntry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The ban list screen (route mineroutes.BanListNavEntry) of the demo user, who has banned 夜行者 (id 4). */
@RunWith(RobolectricTestRunner::class)
class BanListScreenTest {
    /** Bans 夜行者 (again; the server refuses if still banned), as the demo user starts. */
    private fun banYexingzhe() {
        var done = false
        MainScope().launch { CreatorRepository().banUser("4"); done = true }
        StartFlow.idleUntil { done }
    }

    @After
    fun tearDown() {
        ToastUtil.interceptor = null
        banYexingzhe()
        StartFlow.settle()
        stopKoin()
    }

    private fun openBanList(): android.view.View {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val main = StartFlow.launch(MainActivity::class.java).get()
        val root = main.window.decorView
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "首页") })
        banYexingzhe()
        assertTrue(openRoute(root, BanListNavEntry, "夜行者"))
        return root
    }

    @Test
    fun liftingTheBanRemovesTheUser() {
        val root = openBanList()
        assertTrue(Ui.click(root, "解除拉黑"))
        assertTrue(StartFlow.idleUntil { !Ui.shows(root, "夜行者") })
    }

    @Test
    fun aBanTheServerNoLongerHoldsKeepsTheRow() {
        val root = openBanList()
        // Lifted elsewhere first: the server answers "该用户不在黑名单中" and the row stays.
        var lifted = false
        MainScope().launch { lifted = BanRepository().unban("4").isSuccess }
        assertTrue(StartFlow.idleUntil { lifted })
        val toasts = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
        assertTrue(Ui.click(root, "解除拉黑"))
        assertTrue(StartFlow.idleUntil { "该用户不在黑名单中" in toasts })
        assertTrue(Ui.shows(root, "夜行者"))
    }
}
