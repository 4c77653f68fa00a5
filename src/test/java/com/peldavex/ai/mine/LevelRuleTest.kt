package com.peldavex.ai.mine

import com.peldavex.ai.StartFlow
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The level rule screen, opened from the level title of the mine page's rank card: a user with no experience is at level 1 of the server's four. */
@RunWith(RobolectricTestRunner::class)
class LevelRuleTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun theRuleScreenShowsTheServersLevels() {
        val root = openMineTab("rule-token")
        assertTrue(StartFlow.idleUntil { Ui.click(root, "见习侦探 Lv.1") })
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "当前等级") })
        assertTrue(Ui.shows(root, "Lv.1 见习侦探"))
        assertTrue(Ui.shows(root, "Lv.4 高级侦探"))
        assertTrue(Ui.shows(root, "案件结案获得经验"))
    }
}
