package com.peldavex.ai.settings

import android.view.View
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BackStackNavigator
import com.peldavex.ai.compose.core.navigation.WebPageRoutes
import com.peldavex.ai.compose.feature.MainActivity
import app.toast.ToastUtil
import com.peldavex.ai.util.AppStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.AccountEndpoints
import stubs.server.StandInServer
import toastcore.ToastCallback

/** 设置（我的页的设置按钮进入）：退出登录、注销账号（成功与被服务端拒绝）后到登录页，黑名单、个人资料、用户协议各行。 */
/** A tall screen, so the settings list shows its last rows (退出登录, 注销账号) without scrolling. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SettingTest {
    @After
    fun tearDown() {
        ToastUtil.interceptor = null
        StartFlow.settle()
        stopKoin()
    }

    /** Signed in as [token], tab 我的, then its settings icon. */
    private fun openSettings(token: String): View {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn(token)
        assertTrue(Ui.openSettings(root))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "退出登录") })
        return root
    }

    /** The login page, alone on the stack, after the user is signed out. */
    private fun showsLogin(root: View) =
        StartFlow.idleUntil { Ui.shows(root, "找回密码") && !Ui.shows(root, "首页") && !AppNavigator.requireNavigator().userState.isLoggedIn.value }

    private fun dialogRoot(): View {
        assertTrue(StartFlow.idleUntil { StartFlow.latestDialog() != null })
        return StartFlow.latestDialog()!!.window!!.decorView
    }

    @Test
    fun logoutEndsOnTheLoginPage() {
        val root = openSettings("demo-token")
        assertTrue(Ui.click(root, "退出登录"))
        val dialog = dialogRoot()
        assertTrue(Ui.shows(dialog, "确认退出登录"))
        assertTrue(Ui.click(dialog, "退出登录"))
        assertTrue(showsLogin(root))
        assertTrue(StartFlow.idleUntil { AppStore.getCachedString("kv_token").isEmpty() })
    }

    @Test
    fun rowsOpenTheBanListTheProfileAndTheAgreement() {
        val root = openSettings("demo-token")
        assertTrue(Ui.shows(root, "13800000000"))
        for (row in listOf("黑名单", "个人资料")) {
            assertTrue(Ui.click(root, row))
            assertTrue(row, StartFlow.idleUntil { Ui.shows(root, row) && !Ui.shows(root, "账号安全") })
            AppNavigator.navigateUp()
            assertTrue(StartFlow.idleUntil { Ui.shows(root, "账号安全") })
        }
        // The web page is checked on the stack: its loading circle never ends under Robolectric.
        assertTrue(Ui.clickFirst(root, "用户协议"))
        val page = (AppNavigator.requireNavigator().navigator as BackStackNavigator).backStack.last() as WebPageRoutes.WebPage
        AppNavigator.navigateUp()
        assertEquals("https://service.example/user_protocol.html", page.url)
    }

    @Test
    fun removesTheAccount() {
        StandInServer.USERS["remove-token"] = linkedMapOf("id" to "9", "nickname" to "待注销", "mobile" to "13900000009")
        AccountEndpoints.ACCOUNTS["13900000009"] = AccountEndpoints.Account("abcd1234", StandInServer.USERS.getValue("remove-token"))
        val root = openSettings("remove-token")
        assertTrue(Ui.click(root, "注销账号"))
        val dialog = dialogRoot()
        assertTrue(Ui.click(dialog, "确认"))
        assertTrue(showsLogin(root))
        assertTrue(StartFlow.idleUntil { AppStore.getCachedString("kv_token").isEmpty() })
        assertFalse(StandInServer.USERS.containsKey("remove-token"))
        // The same mobile and password sign in no more: an unregistered number.
        Ui.type(root, 0, "13900000009")
        Ui.type(root, 1, "abcd1234")
        val toasts = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
        assertTrue(Ui.clickIcon(root, "同意用户协议") && Ui.click(root, "登录"))
        assertTrue(StartFlow.idleUntil { "该手机号未注册" in toasts })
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
