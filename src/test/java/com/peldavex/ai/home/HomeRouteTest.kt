package com.peldavex.ai.home

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/**
 * The main screen's home tab (HomeRoute): it shows the first case of the server's index with its
 * author and start button (after the list's minimum refresh time of 500 ms, hence the clock
 * advances); a failed index shows the retry text.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRouteTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun homeTabShowsFirstCase() {
        StartFlow.startServer()
        val main = StartFlow.launch(MainActivity::class.java).get()
        StartFlow.idleUntil { StartFlow.advance(100); StartFlow.texts(main.window.decorView).contains("测试案件1") }
        val texts = StartFlow.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("测试案件1", "作者1", "开始探索")))
    }

    @Test
    fun failedIndexShowsRetry() {
        StartFlow.startServer()
        val index = StandInServer.ENDPOINTS["caseStory/index"]!!
        StandInServer.register("caseStory/index") { _, _ -> StandInServer.Reply.fail(500, "服务器繁忙") }
        try {
            val main = StartFlow.launch(MainActivity::class.java).get()
            assertTrue(StartFlow.idleUntil { StartFlow.texts(main.window.decorView).contains("加载失败，点击重试") })
        } finally {
            StandInServer.register("caseStory/index", index)
        }
    }
}
