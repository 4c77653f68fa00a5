package com.peldavex.ai.drafts

import app.casefeature.navigation.CaseEditorDestination
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BackStackNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import database.AppDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The drafts box on its route: a kept draft is listed and "继续创作" opens the editor. */
@RunWith(RobolectricTestRunner::class)
class DraftsScreenTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.close()
        AppDatabaseHolder.database?.close()
        AppDatabaseHolder.database = null
        AppDatabaseHolder.refresh()
        scope.cancel()
        stopKoin()
    }

    @Test
    fun keptDraftIsListedAndReopened() {
        StartFlow.startServer()
        // "继续创作" opens the creation flow, whose loading animations run forever: frames only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        var saved = false
        scope.launch {
            AppStore.put("kv_user_id", "7")
            GlobalContext.get().get<CaseDraftRepository>().save(CaseDraft(info = CaseDraftInfo(caseName = "雨夜疑案", synopsis = "旧宅里的一声枪响")))
            saved = true
        }
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); saved })
        AppNavigator.navigate(caseroutes.Drafts)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "雨夜疑案") })
        assertTrue(Ui.shows(root, "草稿箱"))
        assertTrue(Ui.click(root, "继续创作"))
        val stack = (AppNavigator.requireNavigator().navigator as BackStackNavigator).backStack
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); stack.last() == CaseEditorDestination })
        assertEquals(caseroutes.Drafts, stack[stack.size - 2])
    }
}
