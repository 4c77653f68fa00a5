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
import com.peldavex.ai.settings.Ui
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
import org.robolectric.shadows.ShadowChoreographer

/**
 * An own case: published from the map step, listed on the mine page, opened for editing from there (the
 * editor's view model loads it into the draft through CaseInfoRepository), submitted again as an edit
 * (caseStory/edit) and deleted from the mine page; editing a case the server doesn't have shows its message.
 */
@RunWith(RobolectricTestRunner::class)
class OwnCaseTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.close()
        StartFlow.idleUntil(1000) { false }
        runBlocking { AppStore.remove("kv_token") }
        stopKoin()
    }

    private fun draft(name: String, caseId: String = "") = CaseDraft(
        caseId = caseId,
        info = CaseDraftInfo(
            caseName = name, cover = UploadedImage("", "http://127.0.0.1/c.png", "/c.png", "img-1"),
            synopsis = "简介", baseInfo = "基本情况", tags = mapOf(TagCategory.TYPE to listOf(CaseTag("1", "凶杀", false))),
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
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); effects.isNotEmpty() })
        return effects.single()
    }

    private fun signIn() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        // Editing opens the creation flow, whose loading animations run forever: frames only as the clock moves.
        ShadowChoreographer.setPaused(true)
        StartFlow.launch(MainActivity::class.java)
    }

    @Test
    fun publishedCaseIsEditedAndDeleted() {
        signIn()
        assertEquals(SubmitEffect.NavigateToSubmitted(0), submit(draft("雾港疑案")))
        val mine = GlobalContext.get().get<MineViewModel>()
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); mine.creations.value.any { it.title == "雾港疑案" } })
        val id = mine.creations.value.first { it.title == "雾港疑案" }.id

        // 修改：从我的页面打开，编辑页的 view model 把案件载入草稿，改名后从地图步提交修改。
        mine.editCase(id)
        val store = GlobalContext.get().get<CaseDraftStore>()
        val root = StartFlow.opened.last().get()!!.window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "雾港疑案") && store.caseId.value == null })
        assertEquals(id, store.draft.caseId)
        assertEquals(listOf("角色1", "角色2", "角色3"), store.draft.roles.map { it.name })
        assertEquals(listOf("门口"), store.draft.maps.single().markers.map { it.name })
        // The name is typed into the editor's own name field (its view model writes the draft).
        Ui.type(root, 0, "雾港疑案（修订）")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); store.draft.info.caseName == "雾港疑案（修订）" })
        assertEquals(SubmitEffect.SubmitEdited, submit(store.draft))
        var titles: List<String>? = null
        CoroutineScope(Dispatchers.Main).launch {
            titles = GlobalContext.get().get<MyCaseRepository>().myCaseList(1, 10).getOrThrow().data!!.dataList.orEmpty().filter { it.id == id }.map { it.title.orEmpty() }
        }
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); titles != null })
        assertEquals(listOf("雾港疑案（修订）"), titles)

        mine.deleteCase(id)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); mine.creations.value.none { it.id == id } })
    }

    @Test
    fun editingACaseTheServerDoesNotHaveShowsItsMessage() {
        signIn()
        assertEquals(SubmitEffect.ShowToast("案件不存在"), submit(draft("雨夜迷案", caseId = "999")))
    }
}
