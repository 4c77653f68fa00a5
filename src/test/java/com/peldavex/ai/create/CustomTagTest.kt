package com.peldavex.ai.create

import ai.feature.mvi.CaseCreateAction
import ai.feature.mvi.CaseCreateEffect
import ai.feature.mvi.TagCategory
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.MainScope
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

/** Custom tags on the case form (caseStoryCate/getId): a new one is added and selected; a third in a category is refused. */
@RunWith(RobolectricTestRunner::class)
class CustomTagTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        StartFlow.settle()
        scope.cancel()
        // Signed out without blocking the main thread, which the sign-in's pending requests may still need.
        var signedOut = false
        MainScope().launch { AppStore.remove("kv_token"); signedOut = true }
        StartFlow.idleUntil(5_000) { signedOut }
        stopKoin()
    }

    @Test
    fun customTagsAreAddedAndSelectedUpToTwo() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        ShadowChoreographer.setPaused(true)
        StartFlow.launch(MainActivity::class.java)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); AppNavigator.navigator != null })
        val vm = GlobalContext.get().get<CreateCaseViewModel>()
        val effects = mutableListOf<CaseCreateEffect>()
        scope.launch { vm.effect.collect { effects += it } }
        fun selected() = vm.state.value.tagsFor(TagCategory.MOTIVE).map { it.name }

        vm.handleIntent(CaseCreateAction.AddCustomTag(TagCategory.MOTIVE, "旧怨"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); selected() == listOf("旧怨") })
        assertTrue(vm.state.value.tagsFor(TagCategory.MOTIVE).single().isUser)
        vm.handleIntent(CaseCreateAction.AddCustomTag(TagCategory.MOTIVE, "遗产"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); selected().size == 2 })
        vm.handleIntent(CaseCreateAction.AddCustomTag(TagCategory.MOTIVE, "复仇计划"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); effects.isNotEmpty() })
        assertEquals(CaseCreateEffect.ShowToast("${TagCategory.MOTIVE.label}最多只能选择 2 个标签"), effects[0])
        assertEquals(listOf("旧怨", "遗产"), selected())
        assertTrue(vm.state.value.loadedTagBoard!!.getTags(TagCategory.MOTIVE).any { it.name == "复仇计划" })
    }
}
