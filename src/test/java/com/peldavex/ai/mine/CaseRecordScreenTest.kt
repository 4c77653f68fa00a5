package com.peldavex.ai.mine

import com.peldavex.ai.StartFlow
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The play-record screen, opened from the mine page's rank card: the demo user's three played cases; a user who has played none. */
// A tall screen, so the three rows fit above the list's bottom, which now ends at the screen's edge.
@Config(qualifiers = "w400dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class CaseRecordScreenTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        runBlocking { AppStore.remove("kv_token") }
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
    fun noPlayedCaseShowsTheEmptyState() {
        val root = openRecords("record-token", "暂无数据")
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "暂无数据") })
    }
}
