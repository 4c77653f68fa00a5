package com.peldavex.ai.mine

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.peldavex.ai.StartFlow
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The play-record screen, opened from the mine page's rank card: the demo user's three played cases; its tabs by swipes and taps; a user who has played none. */
// A tall screen, so the three rows fit above the list's bottom, which now ends at the screen's edge.
@Config(qualifiers = "w400dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class CaseRecordScreenTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    private fun openRecords(token: String, expected: String): android.view.View {
        val root = openMineTab(token)
        assertTrue(Ui.click(root, "总场次"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, expected) })
        return root
    }

    @Test
    fun theAllTabListsEveryPlayedCase() {
        val root = openRecords("demo-token", "雨夜钟楼")
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "雨夜钟楼") && Ui.shows(root, "消失的证人") && Ui.shows(root, "密室里的第三人") })
        assertTrue(Ui.shows(root, "全部"))
        // The header's figures: 45 exp of the three (15 + 0 + 30), two of them solved.
        assertTrue(StartFlow.texts(root).containsAll(listOf("距离Lv.2", "还需 255 EXP", "45 / 300", "3", "2", "1", "67")))
    }

    @Test
    fun theTabFollowsASwipeBackAndATapTwoTabsAway() {
        val root = openRecords("demo-token", "雨夜钟楼")
        val selected = Color(0xFFF2BE8C)
        swipe(root, toLeft = true)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.textColor(root, "成功") == selected })
        swipe(root, toLeft = false)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.textColor(root, "全部") == selected })
        // A tap two tabs away: the pager's animation runs to its end, past the tab between.
        assertTrue(Ui.click(root, "失败"))
        StartFlow.idleUntil(2_000) { StartFlow.advance(100); false }
        assertTrue(Ui.textColor(root, "失败") == selected && Ui.shows(root, "消失的证人"))
    }

    /** A finger's horizontal swipe across the list, to the left (the next tab) or to the right (the one before). */
    private fun swipe(root: android.view.View, toLeft: Boolean) {
        val y = root.height * 0.75f
        val (from, to) = if (toLeft) root.width * 0.85f to root.width * 0.15f else root.width * 0.15f to root.width * 0.85f
        Ui.drag(root, Offset(from, y), Offset(to, y))
    }

    @Test
    fun noPlayedCaseShowsTheEmptyState() {
        val root = openRecords("record-token", "暂无数据")
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "暂无数据") })
    }
}
