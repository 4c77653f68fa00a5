package com.peldavex.ai.mine

import androidx.lifecycle.viewModelScope
import app.screen.EnterEffect
import app.toast.ToastUtil
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.mine.viewModel.InviteCodeViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendViewModel
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mineroutes.InviteNavEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Invite friends: the invite page's view model shows the user's code and link; a friend's code is entered through the
 * invite-code dialog's view model, or in the settings. The invite records dialog offers a retry of a failed load.
 */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @After
    fun tearDown() {
        ToastUtil.interceptor = null
        StartFlow.settle()
        // Requests the screens started finish while still signed in; a later -401 would sign the next test out.
        StartFlow.idleUntil(1000) { false }
        stopKoin()
        // The demo user without the coins an accepted code gave it.
        StandInServer.USERS["demo-token"]?.remove("credit2")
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

    /** A tall screen, so the settings list shows its 邀请码 row without scrolling. */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun anotherUsersOwnCodeEnteredInTheSettingsRewardsBothAndListsTheFriend() {
        fun user(id: String, name: String, code: String) = LinkedHashMap(StandInServer.USERS.getValue("demo-token")).apply {
            put("id", id); put("nickname", name); put("mobile", "1390000$id"); put("code", code); put("credit2", "5")
        }
        val friend = user("2501", "好友25", "FRND25").also { StandInServer.USERS["friend25-token"] = it }
        val inviter = user("2502", "邀请人25", "INVT25").also { StandInServer.USERS["inviter25-token"] = it }
        AccountEndpoints.ACCOUNTS["13900002502"] = AccountEndpoints.Account("abcd1234", inviter)
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("friend25-token")
        assertTrue(Ui.openSettings(root) && StartFlow.idleUntil { Ui.click(root, "邀请码") })
        assertTrue(StartFlow.idleUntil { dialogShows("请输入邀请码") })
        val dialog = StartFlow.latestDialog()!!.window!!.decorView
        val toasts = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
        // A refused code (the friend's own) leaves the dialog open to the right one.
        Ui.type(dialog, 0, "FRND25")
        assertTrue(Ui.click(dialog, "确定") && StartFlow.idleUntil { "不能填写自己的邀请码" in toasts })
        // The dialog's line reads the coins an invite gives (the invite_bind config), as the register page does.
        assertTrue(StartFlow.texts(dialog).toString(), Ui.shows(dialog, "输入邀请码可获100金币"))
        Ui.type(dialog, 0, "INVT25")
        assertTrue(Ui.click(dialog, "确定"))
        assertTrue(StartFlow.idleUntil { friend["credit2"] == "105" && inviter["credit2"] == "105" })
        // The inviter's invite records list the friend.
        AppNavigator.navigateUp()
        Ui.signIn("inviter25-token")
        val user: UserState = GlobalContext.get().get()
        assertTrue(StartFlow.idleUntil { user.userInfo.value?.nickname == "邀请人25" } && Ui.click(root, "邀请好友"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "INVT25") } && Ui.click(root, "查看邀请记录"))
        assertTrue(StartFlow.idleUntil { dialogShows("好友25") })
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

    @Test
    fun aFailedLoadOfTheInviteRecordsOffersARetry() {
        StartFlow.startServer()
        // A user of its own, who has invited no one.
        StandInServer.USERS["records26-token"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token"))
        runBlocking { AppStore.put("kv_token", "records26-token") }
        val path = "user/inviteDetail"
        val original = StandInServer.ENDPOINTS.getValue(path)
        StandInServer.register(path) { _, _ -> StandInServer.Reply.fail(500, "服务器繁忙") }
        try {
            val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
            assertTrue(StartFlow.idleUntil { Ui.shows(root, "首页") })
            assertTrue(openRoute(root, InviteNavEntry, "查看邀请记录") && Ui.click(root, "查看邀请记录"))
            assertTrue(StartFlow.idleUntil { dialogShows("加载失败，点击重试") })
            assertFalse(dialogShows("暂未邀请好友"))
            StandInServer.register(path, original)
            val dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().last { it.isShowing && Ui.shows(it.window!!.decorView, "加载失败，点击重试") }.window!!.decorView
            assertTrue(Ui.click(dialog, "加载失败，点击重试"))
            assertTrue(StartFlow.idleUntil { dialogShows("暂未邀请好友") })
        } finally {
            StandInServer.register(path, original)
        }
    }
}
