package com.peldavex.ai.caseplay

import app.casefeature.navigation.CaseResult
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.settings.Ui
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The result page of a save the server has no result for (not closed yet) shows the load error
 * with "重试"; once the server has the case closed, "重试" loads the verdict.
 */
@RunWith(RobolectricTestRunner::class)
class CaseResultRetryTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun retryAfterServerErrorLoadsResult() {
        StartFlow.startServer()
        signInPlayer("retry-token")
        ShadowChoreographer.setPaused(true)
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); AppNavigator.navigator != null })
        val repository: StartPlayRepository = GlobalContext.get().get()
        var saveId = ""
        CoroutineScope(Dispatchers.Main).launch { saveId = repository.createSave("9").getOrThrow().id.orEmpty() }
        assertTrue(StartFlow.idleUntil { saveId.isNotEmpty() })
        AppNavigator.navigate(CaseResult(saveId))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "重试") })
        assertTrue(Ui.shows(root, "加载失败"))
        var closed = false
        CoroutineScope(Dispatchers.Main).launch {
            closed = repository.finish(saveId, "r1", listOf("e1"), "", "").isSuccess
        }
        assertTrue(StartFlow.idleUntil { closed })
        assertTrue(Ui.click(root, "重试"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "明察秋毫的侦探") })
    }
}
