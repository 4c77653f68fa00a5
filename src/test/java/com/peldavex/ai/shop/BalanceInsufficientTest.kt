package com.peldavex.ai.shop

import android.view.View
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/**
 * Not enough coins: starting a paid case (the stand-in's case 8 costs 30 coins; the demo user has none) is answered
 * 40001, the app-wide prompt "金币余额不足" shows, and "立即充值" opens the shop's coin page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class BalanceInsufficientTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun dialog(text: String): View? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && Ui.shows(it.window!!.decorView, text) }?.window?.decorView

    @Test
    fun aPaidCaseWithoutCoinsAsksToRecharge() {
        StartFlow.startServer()
        StandInServer.USERS["balance-token"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token")).apply { remove("credit2") }
        runBlocking { AppStore.put("kv_token", "balance-token") }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "广场") })
        assertTrue(Ui.click(root, "广场"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "测试案件8") })
        assertTrue(Ui.click(root, "测试案件8"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "测试案件8的简介") && Ui.click(root, "开始探索") })
        val prompt = StartFlow.idleUntil { dialog("金币余额不足") != null }
        assertTrue(StartFlow.texts(root).toString(), prompt)
        assertTrue(Ui.shows(dialog("金币余额不足")!!, "当前剩余金币不足，请充值后继续"))
        assertTrue(Ui.click(dialog("金币余额不足")!!, "立即充值"))
        // The prompt closes and the shop opens on its coin page.
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil { dialog("金币余额不足") == null && Ui.shows(root, "首充双倍生效中") })
    }
}
