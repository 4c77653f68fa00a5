package com.peldavex.ai.create

import ai.feature.mvi.CaseMapEffect
import ai.feature.mvi.RoleAction
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.case.model.CaseAiContext
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel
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
 * Role setup (creation step 2): the view model from Koin streams AI roles for the case name and
 * mirrors them into the shared draft store; without a case name it only asks for step 1.
 */
@RunWith(RobolectricTestRunner::class)
class RoleSetupTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun generateRolesFillsRolesAndDraft() {
        StartFlow.startServer()
        val model: RoleSetupViewModel = GlobalContext.get().get()
        model.setAiContext(CaseAiContext(name = "雨夜迷案"))
        model.handleIntent(RoleAction.ChangeGenerateCount(2))
        model.handleIntent(RoleAction.GenerateRoles)
        assertTrue(StartFlow.idleUntil { model.state.value.roles.size == 2 && !model.state.value.isGenerating })
        assertEquals(listOf("雨夜迷案·角色1", "雨夜迷案·角色2"), model.state.value.roles.map { it.name })
        assertEquals(listOf(1L, 2L), model.state.value.roles.map { it.id })
        val store: CaseDraftStore = GlobalContext.get().get()
        assertTrue(StartFlow.idleUntil { store.draft.roles.size == 2 })
    }

    @Test
    fun generateWithoutCaseNameShowsHint() {
        val model: RoleSetupViewModel = GlobalContext.get().get()
        val effects = mutableListOf<CaseMapEffect>()
        val job = CoroutineScope(Dispatchers.Main.immediate).launch { model.effect.collect { effects += it } }
        model.handleIntent(RoleAction.GenerateRoles)
        assertTrue(StartFlow.idleUntil { effects.isNotEmpty() })
        job.cancel()
        assertEquals(listOf(CaseMapEffect.ShowToast("未获取到案件名称，请返回第一步填写")), effects)
        assertTrue(model.state.value.roles.isEmpty() && !model.state.value.isGenerating)
    }
}
