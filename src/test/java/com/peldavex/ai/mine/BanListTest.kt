package com.peldavex.ai.mine

import androidx.lifecycle.viewModelScope
import app.screen.Moderation
import app.screen.Toast2
import app.state3.LoadStatus
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.mine.viewModel.BanListViewModel
import com.peldavex.ai.manager.LoadingManager
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The ban list through the view model the ban-list route takes from Koin. */
@RunWith(RobolectricTestRunner::class)
class BanListTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        // Requests the screens started finish while still signed in; a later -401 would sign the next test out.
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    private fun signedInViewModel(): BanListViewModel {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        StartFlow.launch(MainActivity::class.java)
        LoadingManager.state.value
        val vm = GlobalContext.get().get<BanListViewModel>()
        assertTrue(StartFlow.idleUntil { vm.uiStateFlow.value != LoadStatus.Idle })
        return vm
    }

    @Test
    fun unbanningRemovesTheUserFromTheList() {
        val vm = signedInViewModel()
        assertEquals(listOf("夜行者"), vm.listFlow.value.map { it.nickname })
        vm.handleIntent(Moderation.Unban("4"))
        assertTrue(StartFlow.idleUntil { vm.listFlow.value.isEmpty() && vm.state.value.actioningUserId == null })
    }

    @Test
    fun unbanningAnUnknownUserShowsTheServersMessage() {
        val vm = signedInViewModel()
        val before = vm.listFlow.value
        val effects = mutableListOf<Toast2>()
        vm.viewModelScope.launch { vm.effect.collect { effects += it } }
        vm.handleIntent(Moderation.Unban("99"))
        assertTrue(StartFlow.idleUntil { effects.isNotEmpty() })
        assertEquals(listOf(Toast2.ShowToast("用户不存在")), effects)
        assertEquals(before, vm.listFlow.value)
    }
}
