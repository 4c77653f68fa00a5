package com.peldavex.ai.mine

import androidx.lifecycle.viewModelScope
import app.screen.EnterEffect
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.mine.viewModel.InviteCodeViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendViewModel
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

/** Invite friends: the invite page's view model shows the user's code and link; a friend's code is entered through the invite-code dialog's view model. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        // Requests the screens started finish while still signed in; a later -401 would sign the next test out.
        StartFlow.idleUntil(1000) { false }
        runBlocking { AppStore.remove("kv_token") }
        stopKoin()
    }

    private fun signedInViewModel(effects: MutableList<EnterEffect>): InviteCodeViewModel {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val vm = GlobalContext.get().get<InviteCodeViewModel>()
        vm.viewModelScope.launch { vm.effect.collect { effects += it } }
        return vm
    }

    @Test
    fun theInvitePageShowsTheUsersCodeAndLink() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val vm = GlobalContext.get().get<InviteFriendViewModel>()
        assertTrue(StartFlow.idleUntil { vm.inviteDetailFlow.value.inviteCode == "DEMO01" && vm.inviteUrlFlow.value.isNotEmpty() })
        assertEquals("http://127.0.0.1/invite.html?code=DEMO01", vm.inviteUrlFlow.value)
        assertEquals(10, vm.inviteDetailFlow.value.maxDailyInviteCount)
        assertEquals("100", vm.inviteDetailFlow.value.rewardPerPerson)
    }

    @Test
    fun aFriendsCodeIsAccepted() {
        val effects = mutableListOf<EnterEffect>()
        val vm = signedInViewModel(effects)
        vm.updateCode("li-2024")
        assertEquals("li2024", vm.uiState.value.code)
        vm.submit()
        assertTrue(StartFlow.idleUntil { EnterEffect.EnterSuccess in effects })
        assertEquals(EnterEffect.ShowToast("邀请码填写成功"), effects.first())
    }

    @Test
    fun anEmptyOrUnknownCodeIsRefused() {
        val effects = mutableListOf<EnterEffect>()
        val vm = signedInViewModel(effects)
        vm.submit()
        assertTrue(StartFlow.idleUntil { effects.isNotEmpty() })
        assertEquals(EnterEffect.ShowToast("请输入邀请码"), effects.single())
        vm.updateCode("NOPE99")
        vm.submit()
        assertTrue(StartFlow.idleUntil { effects.size == 2 })
        assertEquals(EnterEffect.ShowToast("邀请码不存在"), effects[1])
    }
}
