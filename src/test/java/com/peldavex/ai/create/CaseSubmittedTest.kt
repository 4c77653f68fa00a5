package com.peldavex.ai.create

import ai.feature.mvi.SubmitEffect
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case_.view.NavigationEventCollector
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.settings.Ui
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The submitted page (route CaseSubmitted): the map screen's effect collector opens it after a publish;
 * it shows the case card of the draft and "知道了" goes back.
 */
@RunWith(RobolectricTestRunner::class)
class CaseSubmittedTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun publishedCaseShowsTheArchiveCardAndGoesBack() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        val store = GlobalContext.get().get<CaseDraftStore>()
        store.setDraft(CaseDraft(info = CaseDraftInfo(caseName = "雨夜迷案", synopsis = "旧宅里的一声枪响")))
        MainScope().launch { NavigationEventCollector(store).emit(SubmitEffect.NavigateToSubmitted(1)) }
        assertTrue(StartFlow.idleUntil { StartFlow.texts(root).containsAll(listOf("雨夜迷案", "旧宅里的一声枪响", "知道了")) })
        assertTrue(Ui.click(root, "知道了"))
        assertTrue(StartFlow.idleUntil { !StartFlow.texts(root).contains("知道了") })
    }

    @Test
    fun aDraftWithoutNameIsShownAsUnnamed() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        val store = GlobalContext.get().get<CaseDraftStore>()
        store.setDraft(CaseDraft())
        MainScope().launch { NavigationEventCollector(store).emit(SubmitEffect.NavigateToSubmitted(0)) }
        assertTrue(StartFlow.idleUntil { StartFlow.texts(root).containsAll(listOf("未命名案件", "知道了")) })
    }
}
