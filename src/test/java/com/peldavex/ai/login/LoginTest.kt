package com.peldavex.ai.login

import app.signup.LoginAction
import app.signup.LoginEffect
import auth.LoginRoute
import com.peldavex.ai.StartFlow
import com.peldavex.ai.settings.Ui
import app.misc.Investigate
import stubs.server.StandInServer
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BackStackNavigator
import com.peldavex.ai.compose.core.navigation.WebPageRoutes
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.login.viewmodel.LoginViewModel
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

/** Job 1: a guest reaches the login page by taps, logs in with mobile and password and sees the user on 我的. */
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
    fun loginFromTheMinePageShowsTheUserThere() {
        val root = guestOpensLogin()
        // The agreement link opens its web page (checked on the stack: its loading circle never ends here).
        assertTrue(Ui.clickFirst(root, "《隐私政策》"))
        val page = (AppNavigator.requireNavigator().navigator as BackStackNavigator).backStack.last() as WebPageRoutes.WebPage
        AppNavigator.navigateUp()
        assertEquals("隐私政策" to "https://app.example/privacy_protocol.html", page.title to page.url)

        Ui.type(root, 0, "138 0000 0000")
        Ui.type(root, 1, "12345678")
        assertTrue(Ui.clickIcon(root, "同意用户协议"))
        // The guest's mine page calls (its list, the message badge) are refused (-401), and a refusal clears the stored
        // sign-in (LoginUtils.clearAndToLogin): one answered after the login would undo it. Log in once all are answered.
        assertTrue(Ui.callsAnswered())
        assertTrue(Ui.click(root, "登录"))
        val user = GlobalContext.get().get<UserState>()
        assertTrue(StartFlow.idleUntil { user.userInfo.value?.mobile == "13800000000" })
        assertTrue(user.isLoggedIn.value)
        assertTrue(StartFlow.idleUntil { Ui.click(root, "我的") })
        val name = user.userInfo.value!!.nickname!!
        assertTrue(StartFlow.idleUntil { Ui.shows(root, name) && !Ui.shows(root, "找回密码") })
    }

    @Test
    fun routesThatNeedAnAccountLeadAGuestToLogin() {
        StartFlow.startServer()
        StartFlow.launch(MainActivity::class.java)
        assertTrue(StartFlow.idleUntil { AppNavigator.navigator != null })
        val navigator = AppNavigator.requireNavigator()
        assertEquals(LoginRoute, navigator.resolveRoute(Investigate))
        assertEquals(mineroutes.SettingNavEntry, navigator.resolveRoute(mineroutes.SettingNavEntry))
        Ui.signIn("demo-token")
        assertEquals(Investigate, navigator.resolveRoute(Investigate))
    }

    @Test
    fun aTokenTheServerRefusesEndsOnTheLoginPage() {
        StartFlow.startServer()
        StandInServer.USERS["expired-token"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token"))
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("expired-token")
        StandInServer.USERS.remove("expired-token")
        // The mine page's requests are refused (-401): the login is cleared and the login page opened.
        assertTrue(StartFlow.idleUntil { Ui.click(root, "我的") })
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "找回密码") && !Ui.shows(root, "首页") })
        assertTrue(StartFlow.idleUntil { AppStore.getCachedString("kv_token").isEmpty() })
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
