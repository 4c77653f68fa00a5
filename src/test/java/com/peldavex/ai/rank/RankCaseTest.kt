package com.peldavex.ai.rank

import app.state3.LoadStatus
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.rank.viewModel.RankCaseViewModel
import contract.RankIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.HomeEndpoints
import stubs.server.StandInServer

/**
 * The case ranking view model, taken from Koin as the rank screen takes it: it loads at once and
 * lists the server's hottest cases in rank order; a failed answer with nothing loaded gives the
 * error state, and Retry then loads the board.
 */
@RunWith(RobolectricTestRunner::class)
class RankCaseTest {

    private val path = "caseStory/caseStoryRanks"

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun listsServerCasesInRankOrder() {
        StartFlow.startServer()
        val model: RankCaseViewModel = GlobalContext.get().get()
        assertTrue(StartFlow.idleUntil { model.state.value.status == LoadStatus.Content })
        val entries = model.state.value.entries
        val expected = HomeEndpoints.CASES.take(10).map { it["title"] }
        assertEquals(expected, entries.map { it.name })
        assertEquals((1..10).toList(), entries.map { it.rank })
        assertEquals(listOf("1000", "990"), entries.take(2).map { it.metrics[0] })
        assertEquals(null, model.state.value.myRank)
    }

    @Test
    fun failedAnswerShowsErrorThenRetryLoads() {
        StartFlow.startServer()
        val original = StandInServer.ENDPOINTS.getValue(path)
        StandInServer.register(path) { _, _ -> StandInServer.Reply.fail(500, "榜单服务维护中") }
        try {
            val model: RankCaseViewModel = GlobalContext.get().get()
            assertTrue(StartFlow.idleUntil { model.state.value.status == LoadStatus.Error })
            assertTrue(model.state.value.entries.isEmpty())

            StandInServer.register(path, original)
            model.processIntent(RankIntent.Retry)
            assertTrue(StartFlow.idleUntil { model.state.value.status == LoadStatus.Content })
            assertEquals(10, model.state.value.entries.size)
        } finally {
            StandInServer.register(path, original)
        }
    }
}
