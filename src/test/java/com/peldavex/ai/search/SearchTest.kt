package com.peldavex.ai.search

import app.state3.LoadStatus
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel
import me.SearchIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The search view model, taken from Koin (with the app's navigator bound, as the nav host binds
 * it): a keyword gives the server's matching cases, and only the searched keyword (not the prefixes
 * typed on the way) enters the history; a blank keyword asks nothing, a keyword nothing matches
 * gives the empty state.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        AppNavigator.navigator = null
        stopKoin()
    }

    private fun model(): SearchViewModel {
        StartFlow.startServer()
        AppNavigator.navigator = GlobalContext.get().get()
        return GlobalContext.get().get()
    }

    @Test
    fun keywordShowsMatchingCases() {
        val model = model()
        // Typed letter by letter, as the search field sends each change, then searched.
        " 测试案件1 ".indices.forEach { model.handleIntent(SearchIntent.UpdateQuery(" 测试案件1 ".substring(0, it + 1))) }
        model.handleIntent(SearchIntent.Search(" 测试案件1 "))
        assertTrue(StartFlow.idleUntil { model.state.value.caseUiState == LoadStatus.Content })
        val state = model.state.value
        assertEquals(listOf("测试案件1", "测试案件10", "测试案件11", "测试案件12"), state.cases.map { it.title })
        assertEquals("测试案件1", state.query)
        assertEquals("测试案件1", state.history.first())
        // Only the searched keyword is kept in the history, none of the prefixes typed on the way.
        assertEquals(listOf("测试案件1"), state.history.filter { it.startsWith("测") })
    }

    @Test
    fun blankKeywordAsksNothingAndNoMatchIsEmpty() {
        val model = model()
        model.handleIntent(SearchIntent.Search("   "))
        StartFlow.advance(200)
        assertEquals("", model.state.value.query)
        assertEquals(LoadStatus.Idle, model.state.value.caseUiState)

        model.handleIntent(SearchIntent.Search("没有这个案件"))
        assertTrue(StartFlow.idleUntil {
            model.state.value.caseUiState == LoadStatus.Empty && model.state.value.authorUiState == LoadStatus.Empty
        })
        assertTrue(model.state.value.cases.isEmpty())
    }
}
