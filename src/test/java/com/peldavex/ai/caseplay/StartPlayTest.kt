package com.peldavex.ai.caseplay

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.case_.start.model.StartPlayDetective
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel
import com.peldavex.ai.compose.feature.case_.start.viewmodel.UiEvent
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
import org.robolectric.RobolectricTestRunner
import stubs.server.CasePlayEndpoints

/**
 * The case intro's view model (from Koin, as CasePlayRoute gets it): prepare makes the save and
 * loads its info; starting with a detective saves the detective on the play and enters the
 * investigation. A case closed meanwhile cannot be started: the server's reason is shown.
 */
@RunWith(RobolectricTestRunner::class)
class StartPlayTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private val detective = StartPlayDetective(name = "林侦探", sex = "男", level = "2", intro = "冷静", style = "严谨")

    private fun prepared(caseId: String): Pair<StartPlayViewModel, MutableList<UiEvent>> {
        StartFlow.startServer()
        signInPlayer("start-play-token")
        val model: StartPlayViewModel = GlobalContext.get().get()
        val store: StartPlayStore = GlobalContext.get().get()
        val messages = mutableListOf<UiEvent>()
        CoroutineScope(Dispatchers.Main).launch { model.messageFlow.collect { messages += it } }
        model.prepare(caseId, "")
        assertTrue(StartFlow.idleUntil { store.info != null })
        return model to messages
    }

    @Test
    fun startSavesDetectiveAndEntersInvestigation() {
        val (model, messages) = prepared("6")
        val store: StartPlayStore = GlobalContext.get().get()
        model.startPlay(detective)
        assertTrue(StartFlow.idleUntil { messages.isNotEmpty() })
        assertEquals(listOf(UiEvent.EnterInvestigate), messages)
        assertEquals("林侦探", CasePlayEndpoints.SAVES[store.preparedSaveId]!!["protagonist_name"])
        assertEquals("林侦探", store.info?.protagonistName)
    }

    @Test
    fun closedCaseCannotStart() {
        val (model, messages) = prepared("7")
        val saveId = GlobalContext.get().get<StartPlayStore>().preparedSaveId
        var closed = false
        CoroutineScope(Dispatchers.Main).launch {
            closed = GlobalContext.get().get<StartPlayRepository>().finish(saveId, "1007", emptyList(), "", "").isSuccess
        }
        assertTrue(StartFlow.idleUntil { closed })
        model.startPlay(detective)
        assertTrue(StartFlow.idleUntil { messages.isNotEmpty() })
        assertEquals(listOf(UiEvent.Toast("案件已结案")), messages)
    }
}
