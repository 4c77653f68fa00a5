package com.peldavex.ai.shop

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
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

/** The shop tab of the main screen: VIP plans, the coin page, and paying from a balance that is too small. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ShopScreenTest {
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

    /** The pager lays its pages out only in a layout pass, which nothing draws here: run it, then read. */
    private fun shows(root: View, vararg texts: String): Boolean {
        fun layout(v: View) {
            if (v is RootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
        }
        layout(root)
        return texts.all { Ui.shows(root, it) }
    }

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
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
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
        assertTrue(shows(root, "周卡", "半年卡", "500"))
        assertTrue(Ui.click(root, "金币"))
        assertTrue(StartFlow.idleUntil { shows(root, "已选档位：", "立即充值 ", "32000") })
    }

    @Test
    fun payingFromATooSmallBalanceShowsTheServerMessage() {
        val root = openShop()
        assertTrue(Ui.click(root, "立即开通 VIP "))
        fun sheet() = StartFlow.latestDialog()?.window?.decorView
        assertTrue(StartFlow.idleUntil { sheet()?.let { shows(it, "余额支付") } == true })
        assertTrue(Ui.click(sheet()!!, "立即支付"))
        assertTrue(StartFlow.idleUntil { lastToast() == "余额不足" })
        assertEquals("10", user["credit1"])
    }
}
