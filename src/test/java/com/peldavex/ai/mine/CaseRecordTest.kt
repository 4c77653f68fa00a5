package com.peldavex.ai.mine

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.mine.model.CaseDifficulty
import com.peldavex.ai.compose.feature.mine.model.CaseRecordTab
import com.peldavex.ai.compose.feature.mine.viewModel.CaseFilterHolder
import com.peldavex.ai.compose.feature.mine.viewModel.CaseRecordViewModel
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** Play history: the record tabs' view models, taken from Koin with their tab and loaded as the record screen does (loadIfNeeded). */
@RunWith(RobolectricTestRunner::class)
class CaseRecordTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        // Requests the screens started finish while still signed in; a later -401 would sign the next test out.
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    @Test
    fun theSuccessTabListsSolvedCasesAndFollowsTheDifficultyFilter() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        StartFlow.launch(MainActivity::class.java)
        val koin = GlobalContext.get()
        val vm = koin.get<CaseRecordViewModel> { parametersOf(CaseRecordTab.SUCCESS) }
        vm.loadIfNeeded()
        assertTrue(StartFlow.idleUntil { vm.records.value.size == 2 })
        assertEquals(listOf("雨夜钟楼", "密室里的第三人"), vm.records.value.map { it.title })
        assertEquals(listOf("+15", "+30"), vm.records.value.map { it.exp })
        assertEquals(listOf(3, 5), vm.records.value.map { it.rating })
        vm.refreshOnChange = true
        koin.get<CaseFilterHolder>().difficultyState.value = CaseDifficulty.HARD
        assertTrue(StartFlow.idleUntil { vm.records.value.map { it.title } == listOf("密室里的第三人") })
    }

    @Test
    fun aFailedCaseWithNoExperienceShowsPlusZero() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        StartFlow.launch(MainActivity::class.java)
        val vm = GlobalContext.get().get<CaseRecordViewModel> { parametersOf(CaseRecordTab.FAIL) }
        vm.loadIfNeeded()
        assertTrue(StartFlow.idleUntil { vm.records.value.isNotEmpty() })
        assertEquals(listOf("消失的证人"), vm.records.value.map { it.title })
        assertEquals(listOf("+0"), vm.records.value.map { it.exp })
        assertEquals(listOf(false), vm.records.value.map { it.isSuccess })
    }
}
