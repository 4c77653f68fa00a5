package com.peldavex.ai.rank

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.rank.Rank
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.rank.model.RankTab
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * The rank screen (route Rank): the square's 案件排行榜 opens it on the case board, which shows its
 * podium (its stat values drawn in a colour that shows) and rows; the 玩家等级榜 tab shows the
 * players, and the first player's card opens that user's profile. A failed case board gives the
 * error page, and 重试 loads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class RankScreenTest {

    private val path = "caseStory/caseStoryRanks"

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun shows(root: View, text: String): Boolean {
        StartFlow.advance(100)
        return Ui.shows(root, text)
    }

    /** Taps the image described [description] (the square's ranking entries are images). */
    private fun clickImage(root: View, description: String): Boolean {
        fun find(v: View): SemanticsNode? {
            if (v is RootForTest) {
                fun walk(n: SemanticsNode): SemanticsNode? =
                    if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) n
                    else n.children.firstNotNullOfOrNull { walk(it) }
                walk(v.semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val action = find(root)?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: return false
        action()
        StartFlow.advance(50)
        return true
    }

    @Test
    fun caseBoardThenPlayerRowOpensProfile() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { shows(root, "广场") })
        assertTrue(Ui.click(root, "广场"))
        assertTrue(StartFlow.idleUntil { shows(root, "测试案件1") && clickImage(root, "案件排行榜") })
        assertTrue(StartFlow.idleUntil { shows(root, "热度 1000") })
        // The top-three card's value is drawn in a colour that shows, as its label is.
        assertTrue(Ui.textColor(root, "热度 1000", "1000").alpha > 0f)
        assertTrue(Ui.shows(root, "测试案件1") && Ui.shows(root, "测试案件4"))
        assertTrue(Ui.click(root, "玩家等级榜"))
        assertTrue(StartFlow.idleUntil { shows(root, "破案数 50") })
        assertTrue(Ui.click(root, "作者1"))
        assertTrue(StartFlow.idleUntil { shows(root, "拉黑") })
    }

    @Test
    fun failedBoardShowsErrorThenRetryLoads() {
        StartFlow.startServer()
        val original = StandInServer.ENDPOINTS.getValue(path)
        StandInServer.register(path) { _, _ -> StandInServer.Reply.fail(500, "榜单服务维护中") }
        try {
            val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
            AppNavigator.navigate(Rank(RankTab.CASE.ordinal))
            assertTrue(StartFlow.idleUntil { shows(root, "加载失败") })
            assertFalse(Ui.shows(root, "测试案件1"))
            StandInServer.register(path, original)
            assertTrue(Ui.click(root, "重试"))
            assertTrue(StartFlow.idleUntil { shows(root, "热度 1000") })
        } finally {
            StandInServer.register(path, original)
        }
    }
}
