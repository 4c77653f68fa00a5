package com.peldavex.ai.square

import android.view.View
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.peldavex.ai.mine.pressImeAction
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StandInServer

/**
 * The square tab (tab 1 of the main screen): the case list of the first tab, a case tap, each tab's
 * own order, the search box's search and its case result, a failed list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SquareScreenTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun shows(root: View, vararg texts: String): Boolean = texts.all { Ui.shows(root, it) }

    private fun openSquare(): View {
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { shows(root, "广场") })
        assertTrue(Ui.click(root, "广场"))
        return root
    }

    @Test
    fun squareTabListsCasesAndACaseOpensItsDetail() {
        StartFlow.startServer()
        val root = openSquare()
        assertTrue(StartFlow.idleUntil { shows(root, "优质", "背景 · 全部", "测试案件1") })
        assertTrue(Ui.click(root, "测试案件1"))
        assertTrue(StartFlow.idleUntil { shows(root, "测试案件1的简介") })
    }

    /** The first case title the screen shows. */
    private fun firstCase(root: View) = StartFlow.texts(root).firstOrNull { it.startsWith("测试案件") }

    @Test
    fun theTabsHaveTheirOwnOrderAndTheSearchBoxFindsACase() {
        StartFlow.startServer()
        val root = openSquare()
        // 优质: best success rate first; 热门: most played first.
        assertTrue(StartFlow.idleUntil { firstCase(root) == "测试案件5" })
        assertTrue(Ui.click(root, "热门"))
        assertTrue(StartFlow.idleUntil { firstCase(root) == "测试案件8" })
        assertTrue(Ui.click(root, "搜索案宗"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "搜索历史") })
        Ui.type(root, 0, "测试案件7")
        pressImeAction(root)
        assertTrue(StartFlow.idleUntil { StartFlow.texts(root).any { it.startsWith("测试案件7 ") } })
        assertTrue(Ui.click(root, StartFlow.texts(root).first { it.startsWith("测试案件7 ") }))
        assertTrue(StartFlow.idleUntil { shows(root, "测试案件7的简介") })
    }

    @Test
    fun resetInTheFilterDialogClearsThePicks() {
        StartFlow.startServer()
        // The filter sheet is a popup window that polls for frames: the clock drives them, as the other sheets' tests do.
        ShadowChoreographer.setPaused(true)
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); Ui.click(root, "广场") })
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); shows(root, "背景 · 全部", "测试案件1") })
        assertTrue(Ui.click(root, "背景 · 全部"))
        val sheet = { StartFlow.latestDialog()?.window?.decorView }
        fun sheetShows(text: String) = StartFlow.idleUntil { StartFlow.advance(20); sheet()?.let { Ui.shows(it, text) } == true }
        assertTrue(sheetShows("确定(0)"))
        assertTrue(Ui.click(sheet()!!, "古代"))
        assertTrue(sheetShows("确定(1)"))
        assertTrue(Ui.click(sheet()!!, "重置"))
        assertTrue(sheetShows("确定(0)"))
        // A confirm after the reset applies no filter.
        assertTrue(Ui.click(sheet()!!, "确定(0)"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); shows(root, "背景 · 全部", "测试案件1") })
        assertTrue(!Ui.shows(root, "背景 · 古代"))
    }

    @Test
    fun aFailedCaseListShowsTheErrorPage() {
        StartFlow.startServer()
        val list = StandInServer.ENDPOINTS.getValue("caseStory/list")
        StandInServer.register("caseStory/list") { _, _ -> StandInServer.Reply.fail(500, "服务器错误") }
        try {
            val root = openSquare()
            assertTrue(StartFlow.idleUntil { shows(root, "背景 · 全部", "加载失败", "重试") })
            assertTrue(!Ui.shows(root, "测试案件1"))
        } finally {
            StandInServer.register("caseStory/list", list)
        }
    }
}
