package com.peldavex.ai.settings

import app.screen.FormIntent
import app.screen.PasswordEffect
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.mine.viewModel.ChangePasswordViewModel
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.AccountEndpoints

/** 修改密码：设置里账号安全进入的修改密码页，图形验证码 -> 短信验证码 -> 新密码，成功后退出登录、回到登录页。 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    private val scope = MainScope()

    @After
    fun tearDown() {
        StartFlow.settle()
        scope.cancel()
        AccountEndpoints.ACCOUNTS["13800000000"]?.password = "12345678"
        stopKoin()
    }

    private fun signIn(): android.view.View {
        StartFlow.startServer()
        val main = StartFlow.launch(MainActivity::class.java).get()
        Ui.signIn("demo-token")
        return main.window.decorView
    }

    @Test
    fun changesThePasswordAndClearsTheLogin() {
        val root = signIn()
        assertTrue(Ui.openSettings(root))
        assertTrue(Ui.click(root, "账号安全"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "确认修改") })
        assertTrue(Ui.shows(root, "13800000000"))
        StartFlow.idleUntil(1000) { false }
        Ui.type(root, 1, AccountEndpoints.captcha)
        assertTrue(Ui.click(root, "获取验证码"))
        assertTrue(StartFlow.idleUntil { AccountEndpoints.SMS_CODES["13800000000"] != null })
        Ui.type(root, 2, "newpass123")
        Ui.type(root, 3, "newpass123")
        Ui.type(root, 4, AccountEndpoints.SMS_CODES["13800000000"]!!)
        assertTrue(Ui.click(root, "确认修改"))
        assertTrue(StartFlow.idleUntil { AccountEndpoints.ACCOUNTS["13800000000"]!!.password == "newpass123" })
        assertTrue(StartFlow.idleUntil { AppStore.getCachedString("kv_token").isEmpty() })
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "找回密码") && !Ui.shows(root, "确认修改") })
    }

    @Test
    fun emptyOrWrongSmsCodeIsRefused() {
        signIn()
        val vm = GlobalContext.get().get<ChangePasswordViewModel>()
        val effects = mutableListOf<PasswordEffect>()
        scope.launch { vm.effect.collect { effects += it } }
        StartFlow.idleUntil(1000) { false }
        vm.handleIntent(FormIntent.ChangeGraphicCode(AccountEndpoints.captcha))
        vm.handleIntent(FormIntent.ChangePassword("newpass123"))
        vm.handleIntent(FormIntent.ChangeConfirmPassword("newpass123"))
        vm.handleIntent(FormIntent.Submit)
        assertTrue(StartFlow.idleUntil { effects.size == 1 })
        assertEquals(PasswordEffect.ShowToast("请输入短信验证码"), effects[0])

        vm.handleIntent(FormIntent.ChangeSmsCode("000000"))
        vm.handleIntent(FormIntent.Submit)
        assertTrue(StartFlow.idleUntil { effects.size == 2 })
        assertEquals(PasswordEffect.ShowToast("短信验证码错误"), effects[1])
        assertEquals("12345678", AccountEndpoints.ACCOUNTS["13800000000"]!!.password)
    }
}
