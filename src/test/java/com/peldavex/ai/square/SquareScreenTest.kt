package com.peldavex.ai.square

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** The square tab (tab 1 of the main screen): the case list of the first tab, a case tap, a failed list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SquareScreenTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    /** The pager lays its pages out only in a layout pass, which nothing draws here: run it, then read. */
    private fun shows(root: View, vararg texts: String): Boolean {
        fun layout(v: View) {
            if (v is RootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
        }
        layout(root)
        return texts.all { Ui.shows(root, it) }
    }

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
