package com.peldavex.ai.shop

import android.view.View
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import app.toast.CustomToast
import app.toast.ToastUtil
import app.toast.ToastBase
import toast.ToastHandler
import android.content.Intent
import org.robolectric.Shadows
import res.R
import org.robolectric.android.controller.ActivityController
import toastcore.ToastCallback

/**
 * The shop tab of the main screen: the server's VIP plans and coin page, a tapped plan paid from the
 * balance (then the coin pill opens the records), a balance too small, and a third-party pay type,
 * which the stand-in never pays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ShopScreenTest {
    private val user = StandInServer.USERS["demo-token"]!!

    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        ToastUtil.interceptor = null
        StartFlow.settle()
        StartFlow.idleUntil(1000) { false }
        user.remove("credit1")
        user.remove("credit2")
        user["is_member"] = "0"
        user.remove("member_end_time")
        stopKoin()
    }

    private fun shows(root: View, vararg texts: String): Boolean = texts.all { Ui.shows(root, it) }

    /** The text of the toast the app's ToastUtil showed last. */
    private fun lastToast(): String? = when (val t = (ToastUtil.strategy as ToastHandler).current) {
        is ToastBase -> t.textView?.text?.toString()
        is CustomToast -> t.textView?.text?.toString()
        else -> null
    }

    private fun openShop(): View {
        StartFlow.startServer()
        user["credit1"] = "10"
        user["credit2"] = "500"
        main = StartFlow.launch(MainActivity::class.java)
        val root = main!!.get().window.decorView
        Ui.signIn("demo-token")
        assertTrue(Ui.click(root, "商城"))
        // The loaded plan with a badge (季卡, 90 days) is chosen first.
        assertTrue(StartFlow.idleUntil { shows(root, "选择开通时长", "已选方案：", "季卡（90天）") })
        return root
    }

    @Test
    fun shopTabShowsVipPlansAndTheCoinPage() {
        val root = openShop()
        // The coin pill shows the coin balance (credit2).
        assertTrue(shows(root, "月卡", "年卡", "500"))
        // The page background, drawn at the screen's width, reaches the bottom: the page stays dark below the plans.
        val bg = root.context.getDrawable(R.drawable.bg_default)!!
        assertTrue(bg.intrinsicHeight.toLong() * root.width >= bg.intrinsicWidth.toLong() * root.height)
        assertTrue(Ui.click(root, "金币"))
        assertTrue(StartFlow.idleUntil { shows(root, "已选档位：", "立即充值 ", "980") })
    }

    private fun sheet() = StartFlow.latestDialog()?.window?.decorView

    @Test
    fun aTappedPlanIsPaidAndTheCoinPillOpensTheRecords() {
        val root = openShop()
        user["credit1"] = "1000"
        assertTrue(Ui.click(root, "年卡"))
        assertTrue(StartFlow.idleUntil { shows(root, "年卡（365天）") })
        assertTrue(Ui.click(root, "立即开通 VIP "))
        assertTrue(StartFlow.idleUntil { sheet()?.let { shows(it, "余额支付") } == true })
        assertTrue(Ui.click(sheet()!!, "立即支付"))
        assertTrue(StartFlow.idleUntil { user["credit1"] == "802" })
        // The page reloads the user: the VIP line replaces the ordinary user's.
        assertTrue(StartFlow.idleUntil { !shows(root, "普通用户 - 未开通特权") && StartFlow.texts(root).any { it.startsWith("VIP会员 | ") } })
        assertTrue(Ui.clickFirst(root, "500"))
        assertTrue(StartFlow.idleUntil { shows(root, "我的资产明细", "VIP明细") })
        assertTrue(Ui.click(root, "VIP明细"))
        assertTrue(StartFlow.idleUntil { shows(root, "开通会员年卡", "+365天", "365") })
        // The records' back arrow returns to the shop.
        assertTrue(Ui.clickIcon(root, "返回"))
        assertTrue(StartFlow.idleUntil { !shows(root, "我的资产明细") && shows(root, "选择开通时长") })
    }

    @Test
    fun aThirdPartyPayEndsInTheUnpaidAnswer() {
        val root = openShop()
        val toasts = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
        assertTrue(Ui.click(root, "立即开通 VIP "))
        assertTrue(StartFlow.idleUntil { sheet()?.let { shows(it, "支付宝") } == true })
        assertTrue(Ui.click(sheet()!!, "支付宝"))
        assertTrue(Ui.click(sheet()!!, "立即支付"))
        // The pay page opens in the browser; coming back checks the order, which stays unpaid.
        assertTrue(StartFlow.idleUntil { Shadows.shadowOf(main!!.get()).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        main!!.pause().resume()
        assertTrue(StartFlow.idleUntil(60_000) { StartFlow.advance(5000); "暂未查询到支付结果，如已完成支付请稍后查看" in toasts })
        assertEquals("0", user["is_member"] ?: "0")
    }

    @Test
    fun payingFromATooSmallBalanceShowsTheServerMessage() {
        val root = openShop()
        assertTrue(Ui.click(root, "立即开通 VIP "))
        assertTrue(StartFlow.idleUntil { sheet()?.let { shows(it, "余额支付") } == true })
        assertTrue(Ui.click(sheet()!!, "立即支付"))
        assertTrue(StartFlow.idleUntil { lastToast() == "余额不足" })
        assertEquals("10", user["credit1"])
    }
}
