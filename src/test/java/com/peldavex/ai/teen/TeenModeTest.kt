package com.peldavex.ai.teen

import app.signup.model.PasswordEffect
import app.signup.model.PasswordEvent
import app.signup.model.TeenModeStep
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import stubs.server.StandInServer
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.teen.repository.TeenModeRepository
import com.peldavex.ai.compose.feature.teen.viewmodel.TeenModeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** Teen mode from the settings by taps, and its password rules through the view model TeenModeRoute takes from Koin. */
@RunWith(RobolectricTestRunner::class)
class TeenModeTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        // The main screen's teen-mode heartbeat (a call every 180 s on the app-wide scope) would outlive the test: a call
        // refused under a later test clears that test's sign-in (LoginUtils.clearAndToLogin).
        val heartbeat = TeenModeRepository::class.java.getDeclaredField("limitCheckJob").apply { isAccessible = true }
        (heartbeat.get(GlobalContext.get().get<TeenModeRepository>()) as Job?)?.cancel()
        stopKoin()
    }

    private fun openPage(enabled: Boolean): Pair<TeenModeViewModel, MutableList<PasswordEffect>> {
        val vm = GlobalContext.get().get<TeenModeViewModel> { parametersOf(enabled) }
        val effects = mutableListOf<PasswordEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        return vm to effects
    }

    private fun TeenModeViewModel.type(digits: String) = digits.forEach { handleIntent(PasswordEvent.InputDigit(it.toString())) }

    @Test
    fun teenModeIsTurnedOnInTheSettingsAndOffFromItsOwnMinePage() {
        StartFlow.startServer()
        StandInServer.USERS["teen-token"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token")).apply { put("user_model", "1") }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("teen-token")
        assertTrue(Ui.openSettings(root))
        assertTrue(Ui.shows(root, "未开启"))
        assertTrue(Ui.click(root, "青少年模式"))
        assertTrue(StartFlow.idleUntil { Ui.click(root, "开启青少年模式") })
        for (step in listOf("设置青少年模式密码", "确认青少年模式密码")) {
            assertTrue(StartFlow.idleUntil { Ui.shows(root, step) })
            "1234".forEach { assertTrue(Ui.click(root, it.toString())) }
        }
        val user: UserState = GlobalContext.get().get()
        assertTrue(StartFlow.idleUntil { user.teenModeLimitEnabled.value && Ui.shows(root, "首页") })

        // 我的 opens the mine page on its own; its settings show the mode on and close it with the password.
        assertTrue(Ui.openSettings(root))
        assertTrue(Ui.shows(root, "已开启"))
        assertTrue(Ui.click(root, "青少年模式"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "确认关闭") })
        listOf("1", "12", "123", "1234").forEach { Ui.type(root, 0, it) }
        assertTrue(StartFlow.idleUntil { !user.teenModeLimitEnabled.value && Ui.shows(root, "首页") })
    }

    @Test
    fun settingAPasswordTurnsTeenModeOnAndOnlyThatPasswordTurnsItOff() {
        StartFlow.startServer()
        val userState = GlobalContext.get().get<UserState>()
        runBlocking { userState.login("demo-token", "测试用户") }

        val (vm, effects) = openPage(enabled = false)
        vm.handleIntent(PasswordEvent.ClickMainAction)
        vm.type("1234")
        assertEquals(TeenModeStep.SET_CONFIRM, vm.uiState.value.step)
        vm.type("1234")
        assertTrue(StartFlow.idleUntil { PasswordEffect.Enabled in effects && vm.uiState.value.enabled })
        assertTrue(userState.teenModeLimitEnabled.value)

        val (close, closeEffects) = openPage(enabled = true)
        assertEquals(TeenModeStep.CLOSE, close.uiState.value.step)
        close.type("0000")
        close.handleIntent(PasswordEvent.SubmitClose)
        assertTrue(StartFlow.idleUntil { closeEffects.isNotEmpty() })
        assertEquals(PasswordEffect.ShowToast("密码错误"), closeEffects[0])
        assertTrue(userState.teenModeLimitEnabled.value)

        repeat(4) { close.handleIntent(PasswordEvent.DeleteDigit) }
        close.type("1234")
        close.handleIntent(PasswordEvent.SubmitClose)
        assertTrue(StartFlow.idleUntil { PasswordEffect.Disabled in closeEffects && !userState.teenModeLimitEnabled.value })
    }

    @Test
    fun aMismatchedConfirmationAndAShortClosePasswordAreRefused() {
        StartFlow.startServer()
        val (vm, _) = openPage(enabled = false)
        vm.handleIntent(PasswordEvent.ClickMainAction)
        vm.type("1234")
        vm.type("1235")
        assertTrue(vm.uiState.value.isMismatch)
        assertEquals(TeenModeStep.SET_CONFIRM, vm.uiState.value.step)
        assertFalse(vm.uiState.value.isSubmitting)

        val (close, closeEffects) = openPage(enabled = true)
        close.type("123")
        close.handleIntent(PasswordEvent.SubmitClose)
        assertTrue(StartFlow.idleUntil { closeEffects.isNotEmpty() })
        assertEquals(PasswordEffect.ShowToast("请输入 4 位青少年模式密码"), closeEffects[0])
    }
}
