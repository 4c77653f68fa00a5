package com.peldavex.ai.mine

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import mineroutes.RuleNavEntry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The level rule screen (route mineroutes.RuleNavEntry): the demo user (no experience) is at level 1 of the server's four. */
@RunWith(RobolectricTestRunner::class)
class LevelRuleTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        runBlocking { AppStore.remove("kv_token") }
        stopKoin()
    }

    @Test
    fun theRuleScreenShowsTheServersLevels() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "首页") })
        assertTrue(openRoute(root, RuleNavEntry, "Lv.1 见习侦探"))
        assertTrue(Ui.shows(root, "当前等级"))
        assertTrue(Ui.shows(root, "Lv.4 高级侦探"))
        assertTrue(Ui.shows(root, "案件结案获得经验"))
    }
}
