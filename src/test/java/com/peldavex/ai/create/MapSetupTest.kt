package com.peldavex.ai.create

import ai.feature.mvi.CaseMapAction
import ai.feature.mvi.CaseTag
import ai.feature.mvi.SubmitEffect
import ai.feature.mvi.TagCategory
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel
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

/**
 * Map setup (creation step 3), the view model from Koin as the map screen takes it: a map without markers is
 * refused before any request (generating and publishing run by taps in CaseCreateFlowTest).
 */
@RunWith(RobolectricTestRunner::class)
class MapSetupTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun draft(maps: List<CaseMap> = emptyList()) = CaseDraft(
        info = CaseDraftInfo(
            caseName = "雨夜迷案",
            cover = UploadedImage("", "http://127.0.0.1/c.png", "/c.png", "img-1"),
            synopsis = "简介",
            baseInfo = "基本情况",
            tags = mapOf(TagCategory.TYPE to listOf(CaseTag("7", "凶杀", false))),
        ),
        roles = (1L..3L).map { CaseRole(id = it, name = "角色$it", isCulprit = it == 1L) },
        maps = maps,
    )

    private fun effects(model: MapSetupViewModel): MutableList<SubmitEffect> {
        val effects = mutableListOf<SubmitEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { model.effect.collect { effects += it } }
        return effects
    }

    @Test
    fun aMapWithoutMarkersIsNotSubmitted() {
        GlobalContext.get().get<CaseDraftStore>().setDraft(draft(listOf(CaseMap(id = 1, name = "书房"))))
        val model: MapSetupViewModel = GlobalContext.get().get()
        val effects = effects(model)
        model.handleIntent(CaseMapAction.Submit)
        assertTrue(StartFlow.idleUntil { effects.isNotEmpty() })
        assertEquals(listOf(SubmitEffect.ShowToast("「书房」还没有添加标点，请至少添加一个")), effects)
        assertTrue(!model.state.value.isSubmitting)
    }
}
