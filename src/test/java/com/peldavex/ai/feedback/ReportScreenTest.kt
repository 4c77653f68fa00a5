package com.peldavex.ai.feedback

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.FeedbackEndpoints

/** Reporting a case: the square's case opens its detail, whose 举报 opens the report screen for that case. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ReportScreenTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    @Test
    fun theCaseDetailReportsTheCaseWithTheUsersReason() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { Ui.click(root, "广场") })
        assertTrue(StartFlow.idleUntil { Ui.click(root, "测试案件3") })
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "测试案件3的简介") })
        assertTrue(Ui.click(root, "举报"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "被举报作品") && Ui.shows(root, "测试案件3") })
        assertTrue(Ui.click(root, "我已知晓"))
        assertTrue(Ui.click(root, "广告营销"))
        Ui.type(root, 0, "简介里有广告")
        assertTrue(Ui.click(root, "提交举报反馈"))
        assertTrue(StartFlow.idleUntil { synchronized(FeedbackEndpoints.REPORTS) { FeedbackEndpoints.REPORTS.any { it["content"] == "简介里有广告" } } })
        assertEquals("3", synchronized(FeedbackEndpoints.REPORTS) { FeedbackEndpoints.REPORTS.last { it["content"] == "简介里有广告" } }["case_story_id"])
    }
}
