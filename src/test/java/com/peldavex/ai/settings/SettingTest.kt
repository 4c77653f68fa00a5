package com.peldavex.ai.settings

import android.view.View
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.util.AppStore
import mineroutes.SettingNavEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** 设置：实名认证入口、退出登录、注销账号（成功与被服务端拒绝）。 */
/** A tall screen, so the settings list shows its last rows (退出登录, 注销账号) without scrolling. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SettingTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun openSettings(token: String): View {
        StartFlow.startServer()
        StandInServer.USERS[token]?.remove("is_real")
        val main = StartFlow.launch(MainActivity::class.java).get()
        Ui.signIn(token)
        AppNavigator.navigate(SettingNavEntry)
        val root = main.window.decorView
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "退出登录") })
        return root
    }

    private fun dialogRoot(): View {
        assertTrue(StartFlow.idleUntil { StartFlow.latestDialog() != null })
        return StartFlow.latestDialog()!!.window!!.decorView
    }

    @Test
    fun verifyRowOpensRealNameAuthAndLogoutClearsTheLogin() {
        val root = openSettings("demo-token")
        assertTrue(Ui.click(root, "实名认证"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "身份信息核验") })
        AppNavigator.navigateUp()
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "退出登录") })

        assertTrue(Ui.click(root, "退出登录"))
        val dialog = dialogRoot()
        assertTrue(Ui.shows(dialog, "确认退出登录"))
        assertTrue(Ui.click(dialog, "退出登录"))
        assertTrue(StartFlow.idleUntil { AppStore.getCachedString("kv_token").isEmpty() })
    }

    @Test
    fun removesTheAccount() {
        StandInServer.USERS["remove-token"] = linkedMapOf("id" to "9", "nickname" to "待注销", "mobile" to "13900000009")
        val root = openSettings("remove-token")
        assertTrue(Ui.click(root, "注销账号"))
        val dialog = dialogRoot()
        assertTrue(Ui.click(dialog, "确认"))
        assertTrue(StartFlow.idleUntil { AppStore.getCachedString("kv_token").isEmpty() })
        assertFalse(StandInServer.USERS.containsKey("remove-token"))
    }

    @Test
    fun refusedRemovalKeepsTheDialogAndTheLogin() {
        StandInServer.USERS["member-token"] = linkedMapOf("id" to "8", "nickname" to "会员", "mobile" to "13900000008", "is_member" to "1")
        val root = openSettings("member-token")
        assertTrue(Ui.click(root, "注销账号"))
        val dialog = dialogRoot()
        assertTrue(Ui.click(dialog, "确认"))
        StartFlow.idleUntil(2000) { false }
        assertEquals("member-token", AppStore.getCachedString("kv_token"))
        assertTrue(StandInServer.USERS.containsKey("member-token"))
        assertTrue(StartFlow.latestDialog() != null && Ui.shows(StartFlow.latestDialog()!!.window!!.decorView, "确认"))
    }
}
