package com.peldavex.ai.feedback

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.feedback.viewmodel.FeedbackViewModel
import com.peldavex.ai.compose.feature.feedback.viewmodel.ReportViewModel
import com.peldavex.ai.util.AppStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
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
import org.robolectric.RobolectricTestRunner
import report.CaseReportAction
import report.ReportAction
import report.ReportEffect
import report.ReportEvent
import stubs.server.FeedbackEndpoints

/** Feedback and case report submits, through the view models the screens get from Koin. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        StartFlow.settle()
        scope.cancel()
        stopKoin()
    }

    @Test
    fun feedbackWithAScreenshotIsKeptByTheServer() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val vm = GlobalContext.get().get<FeedbackViewModel>()
        val effects = mutableListOf<ReportEffect>()
        scope.launch { vm.effect.collect { effects += it } }
        val shot = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        vm.handleIntent(ReportAction.SubmitAction("闪退了", listOf(shot.path)))
        assertTrue(StartFlow.idleUntil { effects.size == 1 })
        assertEquals(ReportEffect.SubmittedEffect, effects[0])
        assertFalse(vm.state.value.submitting)
        val kept = FeedbackEndpoints.QUESTIONS.last()
        assertEquals("闪退了", kept["content"])
        assertEquals("demo-token", kept["token"])
        assertTrue(kept["image_ids"]!!.isNotEmpty())
    }

    @Test
    fun blankReportIsRejectedWithoutARequest() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val vm = GlobalContext.get().get<ReportViewModel>()
        val effects = mutableListOf<ReportEvent>()
        scope.launch { vm.effect.collect { effects += it } }
        val before = FeedbackEndpoints.REPORTS.size

        vm.handleIntent(CaseReportAction.CaseSubmitAction("42", "  ", "1", emptyList()))
        assertTrue(StartFlow.idleUntil { effects.size == 1 })
        assertEquals(ReportEvent.ShowToastEvent("请填写违规详细说明"), effects[0])
        assertEquals(before, FeedbackEndpoints.REPORTS.size)
    }
}
