package com.peldavex.ai.create.library

import ai.feature.mvi.AiEffect
import ai.feature.mvi.AiImageEntry
import ai.feature.mvi.CaseEvent
import app.state3.LoadStatus
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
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
 * The image library's view model from Koin, as the library sheet gets it (type "0": portraits by
 * sex): pages of 40 per sex tab, the next page appended; the AI dialog refuses a blank prompt and
 * makes an image from a written one.
 */
@RunWith(RobolectricTestRunner::class)
class ImageLibraryTest {
    private val scope = MainScope()

    @After
    fun tearDown() {
        StartFlow.settle()
        scope.cancel()
        stopKoin()
    }

    private fun model(): ImageLibraryViewModel = GlobalContext.get().get { parametersOf("0") }

    @Test
    fun pagesPerSexTab() {
        StartFlow.startServer()
        val vm = model()
        vm.handleIntent(CaseEvent.Load(null))
        assertTrue(StartFlow.idleUntil { vm.state.value.currentTabState().listState == LoadStatus.Content })
        assertEquals(40, vm.state.value.currentTabState().images.size)
        assertTrue(vm.state.value.currentTabState().hasMore)

        vm.handleIntent(CaseEvent.LoadNextPage)
        assertTrue(StartFlow.idleUntil { vm.state.value.currentTabState().images.size == 45 })
        assertEquals(false, vm.state.value.currentTabState().hasMore)

        vm.handleIntent(CaseEvent.ChangeSex(2))
        assertTrue(StartFlow.idleUntil { vm.state.value.currentTabState().images.size == 40 })
        assertEquals(46, vm.state.value.currentTabState().images.minOf { it.id })
    }

    @Test
    fun blankPromptIsRefusedThenImageIsMade() {
        StartFlow.startServer()
        val vm = model()
        val effects = mutableListOf<AiEffect>()
        scope.launch { vm.effect.collect { effects += it } }
        StartFlow.idleUntil(200) { false }

        vm.handleIntent(CaseEvent.OpenAiDialog(AiImageEntry("role", mapOf("name" to "林晚"), null, "AI 生成", "提示词")))
        assertTrue(StartFlow.idleUntil { vm.state.value.aiDefaultPrompt.isNotEmpty() })
        vm.handleIntent(CaseEvent.ChangeAiPrompt("   "))
        vm.handleIntent(CaseEvent.GenerateAiImage)
        assertTrue(StartFlow.idleUntil { effects.size == 1 })
        assertEquals(AiEffect.ShowToast("请先填写提示词"), effects[0])

        vm.handleIntent(CaseEvent.ChangeAiPrompt("雨夜书房里的养女"))
        vm.handleIntent(CaseEvent.GenerateAiImage)
        assertTrue(StartFlow.idleUntil { effects.size == 2 })
        val made = (effects[1] as AiEffect.AiImageGenerated).image
        assertTrue(made.resourceId.startsWith("ai-"))
        assertEquals(false, vm.state.value.aiDialogVisible)
    }
}
