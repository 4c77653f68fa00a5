package com.peldavex.ai.mine

import app.casefeature.navigation.CaseEditorDestination
import app.state3.LoadStatus
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The mine page's view model (my cases, unread badge, editing a case), taken from Koin as the mine tab takes it. */
@RunWith(RobolectricTestRunner::class)
class MinePageTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.close()
        // Requests the screens started finish while still signed in; a later -401 would sign the next test out.
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    private fun signedInViewModel(): MineViewModel {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        // Editing opens the creation flow, whose loading animations run forever: frames only as the clock moves.
        ShadowChoreographer.setPaused(true)
        StartFlow.launch(MainActivity::class.java)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); AppNavigator.navigator != null })
        val vm = GlobalContext.get().get<MineViewModel>()
        assertTrue(StartFlow.idleUntil { vm.uiStateFlow.value != LoadStatus.Idle && vm.messageBadgeFlow.value })
        return vm
    }

    @Test
    fun editingACaseOpensItInTheDraftStore() {
        val vm = signedInViewModel()
        // The demo user has created no case yet.
        assertEquals(LoadStatus.Empty, vm.uiStateFlow.value)
        assertEquals(emptyList<Any>(), vm.creations.value)
        vm.editCase("202")
        val drafts = GlobalContext.get().get<CaseDraftStore>()
        assertEquals("202", drafts.caseId.value)
        assertEquals(CaseEditorDestination, drafts.route.value)
    }

    @Test
    fun aCaseWithoutIdIsNotOpened() {
        val vm = signedInViewModel()
        vm.editCase("")
        val drafts = GlobalContext.get().get<CaseDraftStore>()
        assertNull(drafts.caseId.value)
        assertNull(drafts.route.value)
    }
}
