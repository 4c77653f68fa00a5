package com.peldavex.ai.login

import app.signup.ResetPasswordAction
import app.signup.ResetPasswordEffect
import com.peldavex.ai.StartFlow
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel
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
import stubs.server.AccountEndpoints

/** Job 3: from the login page, a forgotten password set anew with an SMS code, then signed in. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val scope = MainScope()

    @After
    fun tearDown() {
        StartFlow.settle()
        scope.cancel()
        stopKoin()
        // Signed out again, so the next test starts logged out.
        runBlocking { AppStore.clear() }
        // The stand-in server lives on between tests: the demo user gets its password back.
        AccountEndpoints.ACCOUNTS["13800000000"]?.password = "12345678"
    }

    private fun filledIn(confirm: String, effects: MutableList<ResetPasswordEffect>): ForgotPasswordViewModel {
        StartFlow.startServer()
        val vm = GlobalContext.get().get<ForgotPasswordViewModel>()
        scope.launch { vm.effect.collect { effects += it } }
        assertTrue(StartFlow.idleUntil { vm.state.value.imageCaptcha.isNotEmpty() })
        vm.updateMobile("13800000000")
        vm.updateGraphicCode(AccountEndpoints.captcha)
        vm.sendSmsCode()
        assertTrue(StartFlow.idleUntil { vm.state.value.smsCountdown > 0 })
        vm.updateSmsCode(AccountEndpoints.SMS_CODES["13800000000"]!!)
        vm.updatePassword("newpass99")
        vm.updateConfirmPassword(confirm)
        vm.updateAgreed()
        return vm
    }

    @Test
    fun resetSetsTheNewPasswordAndSignsIn() {
        val root = guestOpensLogin()
        assertTrue(Ui.click(root, "找回密码"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "重置并登录") })
        StartFlow.idleUntil(1000) { false }
        Ui.type(root, 0, "13800000000")
        Ui.type(root, 1, AccountEndpoints.captcha)
        AccountEndpoints.SMS_CODES.remove("13800000000")
        assertTrue(Ui.click(root, "获取验证码"))
        assertTrue(StartFlow.idleUntil { AccountEndpoints.SMS_CODES["13800000000"] != null })
        Ui.type(root, 2, AccountEndpoints.SMS_CODES["13800000000"]!!)
        Ui.type(root, 3, "newpass99")
        Ui.type(root, 4, "newpass99")
        assertTrue(Ui.clickIcon(root, "同意用户协议"))
        assertTrue(Ui.click(root, "重置并登录"))
        val user = GlobalContext.get().get<UserState>()
        assertTrue(StartFlow.idleUntil { user.isLoggedIn.value && Ui.shows(root, "首页") })
        assertEquals("newpass99", AccountEndpoints.ACCOUNTS["13800000000"]!!.password)
    }

    @Test
    fun mismatchedConfirmationIsRefused() {
        val effects = mutableListOf<ResetPasswordEffect>()
        val vm = filledIn("newpass98", effects)
        vm.handleIntent(ResetPasswordAction.Submit)
        assertTrue(StartFlow.idleUntil { effects.any { it is ResetPasswordEffect.ShowToast && it.message != "验证码已发送" } })
        assertEquals(ResetPasswordEffect.ShowToast("两次输入的密码不一致"), effects.last())
        assertEquals(false, vm.state.value.isSubmitting)
    }
}
