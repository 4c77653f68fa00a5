package com.peldavex.ai.chat

import android.view.View
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.CasePlayEndpoints
import stubs.server.StandInServer

/**
 * The scene's 切换模型: the sheet lists the chat models (the disabled one hidden), a picked model is saved to the
 * play, and a round on that paid model without coins asks to recharge (立即充值 opens the shop's coin page).
 */
@RunWith(RobolectricTestRunner::class)
class ModelSwitchTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun wait(root: View, text: String) =
        assertTrue(text, StartFlow.idleUntil(20_000) { StartFlow.advance(100); Ui.shows(root, text) })

    private fun dialog(text: String): View? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && Ui.shows(it.window!!.decorView, text) }?.window?.decorView

    @Test
    fun aPickedPaidModelIsSavedAndItsRoundAsksToRecharge() {
        StartFlow.startServer()
        // A user of its own without coins, so no other test's play or balance is seen.
        StandInServer.USERS["model-switch-token"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token")).apply { remove("credit2") }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("model-switch-token")
        playFromTheHomeCard(root, "林默")
        wait(root, "查看四周")

        assertTrue(Ui.click(root, "切换模型"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); dialog("进阶模型") != null })
        val sheet = dialog("进阶模型")!!
        assertTrue(Ui.shows(sheet, "标准模型"))
        assertFalse(Ui.shows(sheet, "停用模型"))
        assertTrue(Ui.click(sheet, "进阶模型"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); dialog("进阶模型") == null })
        assertEquals("m2", CasePlayEndpoints.SAVES.values.single { it["protagonist_name"] == "林默" }["chat_model_id"])

        Ui.type(root, 0, "推开窗户")
        assertTrue(Ui.click(root, "发送"))
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil { StartFlow.advance(100); dialog("金币余额不足") != null })
        assertTrue(Ui.click(dialog("金币余额不足")!!, "立即充值"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); dialog("金币余额不足") == null && Ui.shows(root, "首充双倍生效中") })
    }

    @Test
    fun theSheetShowsTheBalanceLeftAfterAPaidRound() {
        StartFlow.startServer()
        StandInServer.USERS["model-coins-token"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token")).apply { put("credit2", "100") }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("model-coins-token")
        playFromTheHomeCard(root, "苏晴")
        wait(root, "查看四周")
        assertTrue(Ui.click(root, "切换模型"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); dialog("进阶模型") != null })
        assertTrue(Ui.click(dialog("进阶模型")!!, "进阶模型"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); dialog("进阶模型") == null })

        // A round on 进阶模型 (2 coins) leaves 98 with the stand-in; the reopened sheet shows it.
        Ui.type(root, 0, "推开窗户")
        assertTrue(Ui.click(root, "发送"))
        wait(root, "你推开窗户，没有发现新的线索。")
        assertTrue(Ui.click(root, "切换模型"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); dialog("98") != null })
    }
}
