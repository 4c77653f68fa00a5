package com.peldavex.ai.caseplay

import app.casefeature.navigation.CaseResult
import app.state3.Resource
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.NavCommand
import com.peldavex.ai.compose.feature.case.model.CaseReportData
import com.peldavex.ai.compose.feature.case.model.CloseCaseResult
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.view.submitCloseCase
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseReportViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultUi
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/**
 * Closing a case as the close-case dialog submits it (submitCloseCase with the repository from
 * Koin): the named suspect is sent, the result page is opened, and the result and report view
 * models (from Koin by save id, as their pages get them) show the verdict and the assessment.
 * Naming no suspect closes nothing, and the result and report of an open case are errors.
 */
@RunWith(RobolectricTestRunner::class)
class CaseCloseTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        AppNavigator.navigator = null
        stopKoin()
    }

    private fun open(caseId: String): Pair<AppNavigator, String> {
        StartFlow.startServer()
        signInPlayer("case-close-token")
        val navigator: AppNavigator = GlobalContext.get().get()
        AppNavigator.navigator = navigator
        val repository: StartPlayRepository = GlobalContext.get().get()
        var saveId = ""
        CoroutineScope(Dispatchers.Main).launch { saveId = repository.createSave(caseId).getOrThrow().id.orEmpty() }
        assertTrue(StartFlow.idleUntil { saveId.isNotEmpty() })
        return navigator to saveId
    }

    private fun close(saveId: String, suspectId: String) {
        var done = false
        CoroutineScope(Dispatchers.Main).launch {
            submitCloseCase(GlobalContext.get().get(), saveId, CloseCaseResult(suspectId, listOf("e1"), "凶手另有其人", ""))
            done = true
        }
        assertTrue(StartFlow.idleUntil { done })
    }

    private fun result(saveId: String): Resource<CaseResultUi> {
        val model: CaseResultViewModel = GlobalContext.get().get { parametersOf(saveId) }
        StartFlow.idleUntil { model.stateFlow.value != Resource.Loading }
        return model.stateFlow.value
    }

    private fun report(saveId: String): Resource<Any?> {
        val model: CaseReportViewModel = GlobalContext.get().get { parametersOf(saveId) }
        StartFlow.idleUntil { model.stateFlow.value != Resource.Loading }
        return model.stateFlow.value
    }

    @Test
    fun closeOpensResultAndReport() {
        val (navigator, saveId) = open("4")
        close(saveId, "r2")
        val command = navigator.pendingCommands.filterIsInstance<NavCommand.NavigateTo>().single()
        assertEquals(CaseResult(saveId), command.route)
        val result = (result(saveId) as Resource.Success).data
        assertTrue(result.win && result.reportReady)
        assertEquals("明察秋毫的侦探", result.titleContent)
        val data = (report(saveId) as Resource.Success).data as CaseReportData
        assertTrue(data.success)
        assertEquals("林小姐", data.murdererName)
        assertEquals(listOf("观察", "推理", "交涉"), data.stats.map { it.label })
        assertEquals("推理严密，指认正确。", data.analysisText)
    }

    @Test
    fun noSuspectClosesNothing() {
        val (navigator, saveId) = open("5")
        close(saveId, "")
        assertTrue(navigator.pendingCommands.isEmpty())
        assertEquals("案件尚未结案", (result(saveId) as Resource.Error).message)
        assertEquals("案件尚未结案", (report(saveId) as Resource.Error).message)
    }

    @Test
    fun closeShowsResultThenReport() {
        StartFlow.startServer()
        signInPlayer("case-close-token")
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        val repository: StartPlayRepository = GlobalContext.get().get()
        var saveId = ""
        CoroutineScope(Dispatchers.Main).launch { saveId = repository.createSave("4").getOrThrow().id.orEmpty() }
        assertTrue(StartFlow.idleUntil { saveId.isNotEmpty() })
        close(saveId, "r2")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); "回溯案件" in StartFlow.texts(root) })
        val texts = StartFlow.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("明察秋毫的侦探", "案情全貌报告生成完成", "查看报告")))
        assertTrue(Ui.click(root, "查看报告"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); "推理严密，指认正确。" in StartFlow.texts(root) })
    }
}
