package com.peldavex.ai.square

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/**
 * The square's shared view model (Koin `SquareModule`): the filter options are "全部" plus the
 * server's categories; banners without an image or taken down (status "2") are not shown.
 */
@RunWith(RobolectricTestRunner::class)
class SquareDataTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun <T> await(block: suspend () -> T): T? {
        var result: T? = null
        CoroutineScope(Dispatchers.Main).launch { result = block() }
        StartFlow.idleUntil { result != null }
        return result
    }

    @Test
    fun filterOptionsAreAllPlusServerCategories() {
        StartFlow.startServer()
        val model = GlobalContext.get().get<SquareViewModel2>()
        assertEquals(true, await { model.loadFilterOptions() })
        assertEquals(listOf("全部", "本格推理", "悬疑惊悚", "情感故事"), model.caseTypesFlow.value.map { it.label })
        assertEquals(listOf(null, 1, 2, 3), model.caseTypesFlow.value.map { it.id })
        assertEquals(listOf("全部", "古代", "现代", "未来"), model.backgroundsFlow.value.map { it.label })
    }

    @Test
    fun bannersWithoutImageOrTakenDownAreDropped() {
        StartFlow.startServer()
        val banners = StandInServer.ENDPOINTS.getValue("common_api/banners")
        StandInServer.register("common_api/banners") { _, _ ->
            StandInServer.Reply.ok(listOf(
                mapOf("id" to 1, "title" to "活动1", "image" to "http://127.0.0.1/1.png", "status" to "1"),
                mapOf("id" to 2, "title" to "无图", "image" to "", "status" to "1"),
                mapOf("id" to 3, "title" to "已下架", "image" to "http://127.0.0.1/3.png", "status" to "2"),
            ))
        }
        try {
            val model = GlobalContext.get().get<SquareViewModel2>()
            assertEquals(true, await { model.loadBanners() })
            assertEquals(listOf("活动1"), model.bannersFlow.value.map { it.title })
        } finally {
            StandInServer.register("common_api/banners", banners)
        }
    }
}
