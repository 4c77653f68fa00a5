package com.peldavex.ai.login

import app.signup.LoginAction
import app.signup.LoginEffect
import auth.LoginRoute
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.login.collectLoginEffects
import com.peldavex.ai.compose.feature.login.viewmodel.LoginViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.peldavex.ai.util.AppStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 1: log in with mobile and password from the login page, then on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val scope = MainScope()

    @After
    fun tearDown() {
        StartFlow.settle()
        scope.cancel()
        stopKoin()
        // Signed out again, so the next test starts logged out.
        runBlocking { AppStore.clear() }
    }

    @Test
    fun loginStoresTheTokenAndGoesHome() {
        StartFlow.startServer()
        val main = StartFlow.launch(MainActivity::class.java).get()
        AppNavigator.navigate(LoginRoute)
        assertTrue(StartFlow.idleUntil { StartFlow.texts(main.window.decorView).containsAll(listOf("登录", "注册", "找回密码")) })

        val vm = GlobalContext.get().get<LoginViewModel>()
        scope.launch { collectLoginEffects(vm) }
        vm.handleIntent(LoginAction.ChangeMobile("138 0000 0000"))
        vm.handleIntent(LoginAction.ChangePassword("12345678"))
        vm.handleIntent(LoginAction.ToggleAgree)
        vm.handleIntent(LoginAction.Submit)

        val user = GlobalContext.get().get<UserState>()
        assertTrue(StartFlow.idleUntil { user.userInfo.value?.mobile == "13800000000" })
        assertTrue(user.isLoggedIn.value)
        assertEquals("13800000000", user.userInfo.value!!.mobile)
        assertTrue(StartFlow.idleUntil { StartFlow.texts(main.window.decorView).containsAll(listOf("首页", "我的")) })
        assertFalse(StartFlow.texts(main.window.decorView).contains("找回密码"))
    }

    @Test
    fun wrongPasswordAndShortMobileAreRefused() {
        StartFlow.startServer()
        val vm = GlobalContext.get().get<LoginViewModel>()
        val effects = mutableListOf<LoginEffect>()
        scope.launch { vm.effect.collect { effects += it } }
        StartFlow.idleUntil(200) { false }
        vm.handleIntent(LoginAction.ChangeMobile("1380000"))
        vm.handleIntent(LoginAction.ChangePassword("12345678"))
        vm.handleIntent(LoginAction.ToggleAgree)
        vm.handleIntent(LoginAction.Submit)
        assertTrue(StartFlow.idleUntil { effects.size == 1 })
        assertEquals(LoginEffect.ShowToast("请输入11位手机号"), effects[0])

        vm.handleIntent(LoginAction.ChangeMobile("13800000000"))
        vm.handleIntent(LoginAction.ChangePassword("wrong-pass"))
        vm.handleIntent(LoginAction.Submit)
        assertTrue(StartFlow.idleUntil { effects.size == 2 })
        assertEquals(LoginEffect.ShowToast("手机号或密码错误"), effects[1])
        assertTrue(StartFlow.idleUntil { !vm.state.value.isSubmitting })
    }
}
