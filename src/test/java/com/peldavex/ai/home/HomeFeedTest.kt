package com.peldavex.ai.home

import app.state3.LoadStatus
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.home.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.HomeEndpoints
import stubs.server.StandInServer

/**
 * The home tab's view model, taken from Koin as the home route takes it: the first page holds the
 * server's first cases, load more appends the next page; a failed first page gives the error state.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun firstPageThenLoadMoreAppendsNextPage() {
        StartFlow.startServer()
        val model = GlobalContext.get().get<HomeViewModel>()
        assertTrue(StartFlow.idleUntil { model.items.value.size == 5 && model.uiStateFlow.value == LoadStatus.Content })
        val titles = HomeEndpoints.CASES.map { it["title"] as String }
        assertEquals(titles.take(5), model.items.value.map { it.title })
        assertEquals("作者1", model.items.value.first().author)

        model.loadMore()
        // The next page is shown after the view model's minimum load-more time (500 ms).
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); model.items.value.size == 10 })
        assertEquals(titles.take(10), model.items.value.map { it.title })
    }

    @Test
    fun failedFirstPageShowsErrorState() {
        StartFlow.startServer()
        val index = StandInServer.ENDPOINTS["caseStory/index"]!!
        StandInServer.register("caseStory/index") { _, _ -> StandInServer.Reply.fail(500, "服务器繁忙") }
        try {
            val model = GlobalContext.get().get<HomeViewModel>()
            assertTrue(StartFlow.idleUntil { model.uiStateFlow.value == LoadStatus.Error })
            assertTrue(model.items.value.isEmpty())
        } finally {
            StandInServer.register("caseStory/index", index)
        }
    }
}
