package com.peldavex.ai.create

import ai.feature.mvi.CaseMapAction
import ai.feature.mvi.CaseTag
import ai.feature.mvi.SubmitEffect
import ai.feature.mvi.TagCategory
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel
import com.peldavex.ai.compose.feature.mine.repository.MyCaseRepository
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * An own case: published from the map step, listed on the mine page, submitted again as an edit
 * (the draft carries the case id: caseStory/edit) and deleted from the mine page; editing a case the
 * server doesn't have shows its message.
 */
@RunWith(RobolectricTestRunner::class)
class OwnCaseTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        runBlocking { AppStore.remove("kv_token") }
        stopKoin()
    }

    private fun draft(name: String, caseId: String = "") = CaseDraft(
        caseId = caseId,
        info = CaseDraftInfo(
            caseName = name, cover = UploadedImage("", "http://127.0.0.1/c.png", "/c.png", "img-1"),
            synopsis = "简介", baseInfo = "基本情况", tags = mapOf(TagCategory.TYPE to listOf(CaseTag("7", "凶杀", false))),
        ),
        roles = (1L..3L).map { CaseRole(id = it, name = "角色$it") },
        maps = listOf(CaseMap(id = 1, name = "书房", markers = listOf(MapMarker(id = 1, name = "门口", x = 0.5f, y = 0.5f)))),
    )

    /** Submits [draft] from a map step view model taken from Koin and returns the effect it gives. */
    private fun submit(draft: CaseDraft): SubmitEffect {
        GlobalContext.get().get<CaseDraftStore>().setDraft(draft)
        val model: MapSetupViewModel = GlobalContext.get().get()
        val effects = mutableListOf<SubmitEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { model.effect.collect { effects += it } }
        model.handleIntent(CaseMapAction.Submit)
        assertTrue(StartFlow.idleUntil { effects.isNotEmpty() })
        return effects.single()
    }

    private fun signIn() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        StartFlow.launch(MainActivity::class.java)
    }

    @Test
    fun publishedCaseIsEditedAndDeleted() {
        signIn()
        assertEquals(SubmitEffect.NavigateToSubmitted(0), submit(draft("雨夜迷案")))
        val mine = GlobalContext.get().get<MineViewModel>()
        assertTrue(StartFlow.idleUntil { mine.creations.value.map { it.title } == listOf("雨夜迷案") })
        val id = mine.creations.value.single().id

        assertEquals(SubmitEffect.SubmitEdited, submit(draft("雨夜迷案（修订）", caseId = id)))
        var titles: List<String>? = null
        CoroutineScope(Dispatchers.Main).launch {
            titles = GlobalContext.get().get<MyCaseRepository>().myCaseList(1, 10).getOrThrow().data!!.dataList.orEmpty().map { it.title.orEmpty() }
        }
        assertTrue(StartFlow.idleUntil { titles != null })
        assertEquals(listOf("雨夜迷案（修订）"), titles)

        mine.deleteCase(id)
        assertTrue(StartFlow.idleUntil { mine.creations.value.isEmpty() })
    }

    @Test
    fun editingACaseTheServerDoesNotHaveShowsItsMessage() {
        signIn()
        assertEquals(SubmitEffect.ShowToast("案件不存在"), submit(draft("雨夜迷案", caseId = "999")))
    }
}
