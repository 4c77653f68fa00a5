package com.peldavex.ai.teen

import app.signup.model.PasswordEffect
import app.signup.model.PasswordEvent
import app.signup.model.TeenModeStep
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.teen.viewmodel.TeenModeViewModel
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/** Teen mode through the view model TeenModeRoute takes from Koin, for the signed-in demo user. */
@RunWith(RobolectricTestRunner::class)
class TeenModeTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        runBlocking { AppStore.remove("kv_token") }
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
