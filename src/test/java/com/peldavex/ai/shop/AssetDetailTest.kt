package com.peldavex.ai.shop

import android.view.View
import androidx.compose.ui.geometry.Offset
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import model.asset.AssetDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.AccountEndpoints
import stubs.server.StandInServer

/**
 * The asset records page (ShopRoutes.AssetDetail): a coin recharge paid in the shop tab shows in the coin records; so do
 * a 签到 and a paid case, and all stay after signing out and in again. Scrolled to their end, the coin records load their
 * next page.
 */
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
    fun signInRechargeAndPaidCaseStayInTheRecordsAfterSigningInAgain() {
        StartFlow.startServer()
        val own = LinkedHashMap(user).apply { put("nickname", "明细用户"); put("mobile", "13900000028"); put("credit1", "100"); remove("credit2") }
        StandInServer.USERS["records-token"] = own
        AccountEndpoints.ACCOUNTS["13900000028"] = AccountEndpoints.Account("abcd1234", own)
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("records-token")
        // 签到 (+10), the first coin plan paid from the balance (+60), the paid case 8 (-30).
        assertTrue(StartFlow.idleUntil { Ui.click(root, "我的") } && StartFlow.idleUntil { Ui.click(root, "签到") })
        assertTrue(StartFlow.idleUntil { own["credit2"] == "10" })
        assertTrue(Ui.click(root, "商城") && StartFlow.idleUntil { Ui.click(root, "金币") })
        assertTrue(StartFlow.idleUntil { Ui.click(root, "立即充值 ") })
        // 立即支付 does nothing until the sheet's pay channels (余额支付) are loaded.
        assertTrue(StartFlow.idleUntil { StartFlow.latestDialog()?.window?.decorView?.let { shows(it, "余额支付") && Ui.click(it, "立即支付") } == true })
        assertTrue(StartFlow.idleUntil { own["credit2"] == "70" })
        assertTrue(Ui.click(root, "广场") && StartFlow.idleUntil { Ui.click(root, "测试案件8") })
        assertTrue(StartFlow.idleUntil { shows(root, "测试案件8的简介") && Ui.click(root, "开始探索") })
        // Paid, the case's intro opens (back from it before it does, the play screen would open over the tabs).
        assertTrue(StartFlow.idleUntil { own["credit2"] == "40" && shows(root, "下一步") })
        assertTrue(StartFlow.idleUntil { shows(root, "首页") || run { AppNavigator.navigateUp(); false } })

        // Signed out in the settings, then in again on the login page: a new token of the same user.
        assertTrue(StartFlow.texts(root).toString(), Ui.openSettings(root) && Ui.click(root, "退出登录"))
        assertTrue(StartFlow.idleUntil { StartFlow.latestDialog()?.window?.decorView?.let { Ui.click(it, "退出登录") } == true })
        assertTrue(StartFlow.idleUntil { shows(root, "找回密码") } && Ui.callsAnswered())
        Ui.type(root, 0, "13900000028")
        Ui.type(root, 1, "abcd1234")
        assertTrue(Ui.clickIcon(root, "同意用户协议") && Ui.click(root, "登录"))
        // The shop's coin pill (the balance, 40) opens the records.
        assertTrue(StartFlow.idleUntil { Ui.click(root, "商城") } && StartFlow.idleUntil { shows(root, "选择开通时长", "40") })
        assertTrue(Ui.clickFirst(root, "40") && StartFlow.idleUntil { shows(root, "我的资产明细") })
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil {
            shows(root, "付费案件", "-30", "充值金币", "+60", "签到奖励", "+10")
        })
    }

    @Test
    fun recordsWithoutLoginOfferARetry() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        AppNavigator.navigate(AssetDetail)
        assertTrue(StartFlow.idleUntil { shows(root, "我的资产明细", "加载失败，点击重试") })
    }

    /** A screen of ordinary height, so the first page of records runs past its bottom. */
    @Test
    @Config(qualifiers = "w400dp-h700dp")
    fun theCoinRecordsLoadTheirNextPageAtTheEnd() {
        StartFlow.startServer()
        val own = LinkedHashMap(user).apply { put("nickname", "分页用户"); put("mobile", "13900000029"); remove("credit2") }
        StandInServer.USERS["pages-token"] = own
        // Twelve records, newest first: 记录12 to 记录3 are the first page of ten, 记录2 and 记录1 the second.
        val coinRecord = Class.forName("stubs.server.ShopEndpoints")
            .getDeclaredMethod("coinRecord", Map::class.java, String::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
        for (i in 1..12) coinRecord.invoke(null, own, "记录$i", i)
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("pages-token")
        AppNavigator.navigate(AssetDetail)
        assertTrue(StartFlow.idleUntil { shows(root, "我的资产明细", "记录12") })
        // The first page in and settled (its flags settle on the clock), the list is scrolled to its end, and on.
        assertTrue(Ui.callsAnswered())
        StartFlow.advance(1000)
        val row = Ui.bounds(root, "记录12").center
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil { Ui.drag(root, row, row - Offset(0f, 400f)); StartFlow.advance(500); shows(root, "记录1") })
    }
}
