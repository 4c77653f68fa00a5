package com.peldavex.ai.mine

import com.peldavex.ai.StartFlow
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The invite friends screen, opened from the mine page's invite card, of a user of its own (code DEMO01, copied from the demo user; nobody invited). */
@RunWith(RobolectricTestRunner::class)
class InviteScreenTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    private fun openInvite(): android.view.View {
        val root = openMineTab("invite-token")
        assertTrue(Ui.click(root, "邀请好友"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "DEMO01") })
        return root
    }

    @Test
    fun thePosterShowsTheUsersCode() {
        val root = openInvite()
        assertTrue(Ui.click(root, "生成我的专属邀请海报"))
        assertTrue(StartFlow.idleUntil { dialogShows("邀请码 DEMO01") })
    }

    @Test
    fun noInvitedFriendsShowsTheEmptyRecord() {
        val root = openInvite()
        assertTrue(Ui.click(root, "查看邀请记录"))
        assertTrue(StartFlow.idleUntil { dialogShows("暂未邀请好友") })
    }
}
