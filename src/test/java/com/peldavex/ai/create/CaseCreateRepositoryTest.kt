package com.peldavex.ai.create

import ai.feature.mvi.AiGenerateParams
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.case_.repository.CaseCreateRepository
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

/** AI base info from the case's name and tags, through the creation repository the app gets from Koin. */
@RunWith(RobolectricTestRunner::class)
class CaseCreateRepositoryTest {
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun tearDown() {
        StartFlow.settle()
        scope.cancel()
        stopKoin()
    }

    private fun generate(name: String): Result<String> {
        StartFlow.startServer()
        val repo = GlobalContext.get().get<CaseCreateRepository>()
        var result: Result<String>? = null
        scope.launch {
            result = repo.generateBaseInfo(AiGenerateParams(name, "民国", "密室", "复仇", "", ""))
        }
        assertTrue(StartFlow.idleUntil { result != null })
        return result!!
    }

    @Test
    fun baseInfoIsGeneratedFromTheNameAndTags() {
        assertEquals(
            "《雨夜钟楼》基础信息：时代背景为民国；案件类型为密室；作案动机为复仇；",
            generate("雨夜钟楼").getOrThrow()
        )
    }

    @Test
    fun aBlankNameGivesTheServersMessage() {
        assertEquals("请先填写案件名称", generate("  ").exceptionOrNull()?.message)
    }
}
