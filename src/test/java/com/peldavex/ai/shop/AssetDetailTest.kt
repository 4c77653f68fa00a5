package com.peldavex.ai.shop

import android.view.View
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import model.asset.AssetDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** The asset records page (ShopRoutes.AssetDetail): a coin recharge paid in the shop tab shows in the coin records. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class AssetDetailTest {
    private val user = StandInServer.USERS["demo-token"]!!

    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        user.remove("credit1")
        user.remove("credit2")
        runBlocking { AppStore.remove("kv_token") }
        stopKoin()
    }

    private fun shows(root: View, vararg texts: String): Boolean = texts.all { Ui.shows(root, it) }

    @Test
    fun coinRechargeShowsInTheCoinRecords() {
        StartFlow.startServer()
        user["credit1"] = "100"
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("demo-token")
        assertTrue(Ui.click(root, "商城"))
        assertTrue(StartFlow.idleUntil { shows(root, "选择开通时长") })
        assertTrue(Ui.click(root, "金币"))
        assertTrue(StartFlow.idleUntil { shows(root, "立即充值 ") })
        assertTrue(Ui.click(root, "立即充值 "))
        fun sheet() = StartFlow.latestDialog()?.window?.decorView
        assertTrue(StartFlow.idleUntil { sheet()?.let { shows(it, "余额支付") } == true })
        assertTrue(Ui.click(sheet()!!, "立即支付"))
        // The first loaded coin plan (60 coins for 6) is paid from the balance.
        assertTrue(StartFlow.idleUntil { user["credit1"] == "94" && user["credit2"] != null })
        assertEquals("60", user["credit2"])

        AppNavigator.navigate(AssetDetail)
        assertTrue(StartFlow.idleUntil { shows(root, "我的资产明细", "金币明细", "充值金币", "+60") })
    }

    @Test
    fun recordsWithoutLoginOfferARetry() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        AppNavigator.navigate(AssetDetail)
        assertTrue(StartFlow.idleUntil { shows(root, "我的资产明细", "加载失败，点击重试") })
    }
}
