package com.peldavex.ai.create

import ai.feature.mvi.CaseCreateAction
import ai.feature.mvi.CaseCreateEffect
import ai.feature.mvi.GenerateTarget
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel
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

/** Creating a case: AI base info from the case name and a saved draft, through the CreateCaseViewModel from Koin. */
@RunWith(RobolectricTestRunner::class)
class CreateCaseTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private fun <T> await(block: suspend () -> T): T {
        var out: Result<T>? = null
        scope.launch { out = runCatching { block() } }
        assertTrue(StartFlow.idleUntil { out != null })
        return out!!.getOrThrow()
    }

    /** The creation screen runs inside MainActivity's navigation host: the view model follows its bgm results. */
    private fun createCaseViewModel(): CreateCaseViewModel {
        StartFlow.startServer()
        StartFlow.launch(MainActivity::class.java).get()
        assertTrue(StartFlow.idleUntil { AppNavigator.navigator != null })
        return GlobalContext.get().get<CreateCaseViewModel>()
    }

    @After
    fun tearDown() {
        StartFlow.settle()
        AppDatabaseHolder.database?.close()
        AppDatabaseHolder.database = null
        AppDatabaseHolder.refresh()
        scope.cancel()
        stopKoin()
    }

    @Test
    fun baseInfoIsGeneratedFromTheNameAndTheDraftIsSaved() {
        await { AppStore.put("kv_user_id", "7") }
        val vm = createCaseViewModel()
        vm.handleIntent(CaseCreateAction.ChangeCaseName("雨夜钟楼"))
        vm.handleIntent(CaseCreateAction.Generate(GenerateTarget.BASE_INFO))
        assertTrue(StartFlow.idleUntil { vm.state.value.baseInfo.isNotEmpty() })
        assertEquals("《雨夜钟楼》基础信息：", vm.state.value.baseInfo)

        vm.handleIntent(CaseCreateAction.SaveDraft)
        val repository = GlobalContext.get().get<CaseDraftRepository>()
        assertTrue(StartFlow.idleUntil { await { repository.list().getOrThrow() }.isNotEmpty() })
        val saved = await { repository.list().getOrThrow() }.single()
        assertEquals("雨夜钟楼", saved.info.caseName)
        assertEquals("《雨夜钟楼》基础信息：", saved.info.baseInfo)
    }

    @Test
    fun generatingWithoutANameAsksForIt() {
        val vm = createCaseViewModel()
        val effects = mutableListOf<CaseCreateEffect>()
        scope.launch { vm.effect.collect { effects += it } }
        vm.handleIntent(CaseCreateAction.Generate(GenerateTarget.BASE_INFO))
        assertTrue(StartFlow.idleUntil { effects.isNotEmpty() })
        assertEquals(CaseCreateEffect.ShowToast("请先填写案件名称"), effects[0])
        assertEquals("", vm.state.value.baseInfo)
    }
}
