package com.peldavex.ai.login

import app.signup.RegisterAction
import app.signup.RegisterEffect
import app.toast.ToastUtil
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.mine.dialogShows
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.peldavex.ai.util.AppStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.AccountEndpoints
import stubs.server.StandInServer
import toastcore.ToastCallback

/** Job 2: from the login page, sign up with the image captcha, an SMS code and an invite code (the inviter's). */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    private val scope = MainScope()

    @After
    fun tearDown() {
        ToastUtil.interceptor = null
        StartFlow.settle()
        scope.cancel()
        stopKoin()
        // Signed out again, so the next test starts logged out; the demo user without the invite's coins.
        runBlocking { AppStore.clear() }
        StandInServer.USERS["demo-token"]?.remove("credit2")
    }

    private fun viewModel(effects: MutableList<RegisterEffect>): RegisterViewModel {
        StartFlow.startServer()
        val vm = GlobalContext.get().get<RegisterViewModel>()
        scope.launch { vm.effect.collect { effects += it } }
        assertTrue(StartFlow.idleUntil { vm.state.value.imageCaptcha.isNotEmpty() })
        return vm
    }

    /** A tall screen, so the settings list shows its 邀请码 row without scrolling. */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun registerWithSmsAndInviteCodeSignsIn() {
        val root = guestOpensLogin()
        assertTrue(Ui.click(root, "注册"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "注册新账号") })
        StartFlow.idleUntil(1000) { false }
        Ui.type(root, 0, "13900000001")
        Ui.type(root, 1, AccountEndpoints.captcha)
        AccountEndpoints.SMS_CODES.remove("13900000001")
        assertTrue(Ui.click(root, "获取验证码"))
        assertTrue(StartFlow.idleUntil { AccountEndpoints.SMS_CODES["13900000001"] != null })
        Ui.type(root, 2, AccountEndpoints.SMS_CODES["13900000001"]!!)
        Ui.type(root, 3, "abcd1234")
        Ui.type(root, 4, "abcd1234")
        // The hint tells the coins an invite gives; the code is found as typed, spaced and in lower case.
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "输入邀请码可获100金币（选填）") })
        Ui.type(root, 5, " demo01 ")
        val demo = StandInServer.USERS.getValue("demo-token")
        val demoCoins = demo["credit2"]?.toString()?.toInt() ?: 0
        assertTrue(Ui.clickIcon(root, "同意用户协议"))
        assertTrue(Ui.click(root, "注册并登录"))

        val user = GlobalContext.get().get<UserState>()
        assertTrue(StartFlow.idleUntil { user.userInfo.value?.mobile == "13900000001" })
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "首页") && !Ui.shows(root, "注册新账号") })
        assertEquals("1", AccountEndpoints.ACCOUNTS["13900000001"]!!.user["invited_by"])
        // The invite's 100 coins went to both.
        assertEquals("100", AccountEndpoints.ACCOUNTS["13900000001"]!!.user["credit2"])
        assertEquals((demoCoins + 100).toString(), demo["credit2"])
        // The invite page shows the new user's own code; the inviter's invite records list the new user.
        assertTrue(StartFlow.idleUntil { Ui.click(root, "我的") } && StartFlow.idleUntil { Ui.click(root, "邀请好友") })
        assertTrue(StartFlow.idleUntil { Ui.shows(root, AccountEndpoints.ACCOUNTS["13900000001"]!!.user["code"] as String) })
        AppNavigator.navigateUp()
        // Signed up with a code, the user can't enter a second one in the settings, and gets nothing for it.
        assertTrue(Ui.openSettings(root) && StartFlow.idleUntil { Ui.click(root, "邀请码") })
        assertTrue(StartFlow.idleUntil { dialogShows("请输入邀请码") })
        val dialog = StartFlow.latestDialog()!!.window!!.decorView
        val toasts = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
        Ui.type(dialog, 0, "LI2024")
        assertTrue(Ui.click(dialog, "确定") && StartFlow.idleUntil { "已填写过邀请码" in toasts })
        assertEquals("100", AccountEndpoints.ACCOUNTS["13900000001"]!!.user["credit2"])
        assertTrue(Ui.click(dialog, "取消"))
        AppNavigator.navigateUp()
        Ui.signIn("demo-token")
        assertTrue(StartFlow.idleUntil { user.userInfo.value?.mobile == "13800000000" } && Ui.click(root, "邀请好友"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "DEMO01") } && Ui.click(root, "查看邀请记录"))
        assertTrue(StartFlow.idleUntil { dialogShows("用户0001") })
    }

    @Test
    fun wrongImageCaptchaIsRefusedAndANewOneLoaded() {
        val effects = mutableListOf<RegisterEffect>()
        val vm = viewModel(effects)
        val first = vm.state.value.imageCaptcha
        vm.handleIntent(RegisterAction.ChangeMobile("13900000002"))
        vm.handleIntent(RegisterAction.SendSmsCode)
        assertTrue(StartFlow.idleUntil { effects.isNotEmpty() })
        assertEquals(RegisterEffect.ShowToast("请输入图形验证码"), effects[0])

        vm.handleIntent(RegisterAction.ChangeGraphicCode("0000"))
        vm.handleIntent(RegisterAction.SendSmsCode)
        assertTrue(StartFlow.idleUntil { effects.size == 2 })
        assertEquals(RegisterEffect.ShowToast("图形验证码错误"), effects[1])
        assertEquals("", vm.state.value.graphicCode)
        assertTrue(StartFlow.idleUntil { vm.state.value.imageCaptcha != first })
    }
}
