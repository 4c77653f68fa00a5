package com.peldavex.ai.mine

import androidx.compose.ui.graphics.luminance
import app.toast.ToastUtil
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.FeedbackEndpoints
import stubs.server.StandInServer
import toastcore.ToastCallback

/** The mine page's own entries, each reached by taps from the mine tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class MineEntriesTest {
    private val toasts = mutableListOf<String>()

    @After
    fun tearDown() {
        ToastUtil.interceptor = null
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    private fun collectToasts() {
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
    }

    @Test
    fun theNicknameOpensEditProfileWhichRefusesABlankName() {
        val root = openMineTab("profile-token")
        collectToasts()
        assertTrue(Ui.clickFirst(root, "profile-token"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "个人资料") })
        Ui.type(root, 0, " ")
        assertTrue(Ui.click(root, "保存"))
        assertTrue(StartFlow.idleUntil { "请输入昵称" in toasts })
        Ui.type(root, 0, "改过的名字")
        assertTrue(Ui.click(root, "保存"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "总场次") && Ui.shows(root, "改过的名字") })
        assertEquals("改过的名字", StandInServer.USERS.getValue("profile-token")["nickname"])
        // The top bar's back arrow returns to the page.
        assertTrue(Ui.clickFirst(root, "改过的名字"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "个人资料") })
        assertTrue(clickIcon(root, "返回"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "总场次") && !Ui.shows(root, "个人资料") })
    }

    @Test
    fun theCountsOpenTheFansAndFollowsTabs() {
        val root = openMineTab("demo-token")
        assertTrue(Ui.click(root, "粉丝 "))
        // The demo user's fans are 推理迷 and 夜行者; 侦探小李 is only followed.
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "推理迷") })
        assertFalse(Ui.shows(root, "侦探小李"))
        // The top bar's back arrow returns to the mine page.
        assertTrue(clickIcon(root, "返回"))
        assertTrue(StartFlow.idleUntil { Ui.click(root, "关注 ") })
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "侦探小李") })
    }

    @Test
    fun followedAuthorsAreCountedAndListed() {
        val root = openMineTab("follow-token")
        for (author in listOf("作者1", "作者2")) {
            assertTrue(StartFlow.idleUntil { Ui.click(root, "首页") })
            assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.click(root, author) })
            assertTrue(StartFlow.idleUntil { Ui.click(root, "+ 关注") })
            assertTrue(StartFlow.idleUntil { Ui.shows(root, "已关注") })
            AppNavigator.navigateUp()
        }
        assertTrue(StartFlow.idleUntil { Ui.click(root, "我的") })
        assertTrue(StartFlow.idleUntil { StartFlow.texts(root).let { it.getOrNull(it.indexOf("关注 ") + 1) == "2" } })
        assertTrue(Ui.click(root, "关注 "))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "我的关注（2）") && Ui.shows(root, "作者1") && Ui.shows(root, "作者2") })
        assertTrue(Ui.shows(root, "作品 · 1   |   粉丝 · 1"))
    }

    @Test
    fun theWelfareCardLeadsToAnActivitySubmit() {
        val root = openMineTab("welfare-token")
        collectToasts()
        assertTrue(Ui.click(root, "去领取"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "每日福利") && Ui.shows(root, "去提交") })
        // The invite and sign-in rows read the coins the server pays for them (an invite 100, a sign-in 10).
        assertTrue(StartFlow.texts(root).toString(), Ui.shows(root, "+100金币") && Ui.shows(root, "+10金币"))
        assertTrue(Ui.click(root, "去提交"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "分享到朋友圈") && Ui.shows(root, "提交") })
        // The topic's hint and typed text are light on the dark page.
        assertTrue(Ui.textColor(root, "话题（选填）").luminance() > 0.3f)
        Ui.type(root, 0, "晒图")
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "晒图") } && Ui.textColor(root, "晒图").luminance() > 0.3f)
        assertTrue(Ui.click(root, "提交"))
        assertTrue(StartFlow.idleUntil { "请至少上传1张截图" in toasts })
    }

    @Test
    fun theFeedbackButtonSendsTheUsersText() {
        val root = openMineTab("feedback-token")
        assertTrue(clickIcon(root, "客服反馈"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "问题说明") })
        Ui.type(root, 0, "签到后金币没有变化")
        assertTrue(Ui.click(root, "提交举报反馈"))
        assertTrue(StartFlow.idleUntil { synchronized(FeedbackEndpoints.QUESTIONS) { FeedbackEndpoints.QUESTIONS.any { it["content"] == "签到后金币没有变化" } } })
    }
}
