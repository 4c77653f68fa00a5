package com.peldavex.ai.settings

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** 实名认证：从我的页的设置进入的实名认证页，提交姓名和身份证号；成功后设置里显示已认证。 */
@RunWith(RobolectricTestRunner::class)
class RealNameAuthTest {
    @Before
    fun signIn() {
        StartFlow.startServer()
        StandInServer.USERS["demo-token"]!!.remove("is_real")
    }

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    /** Settings' 实名认证 row, which reads 未认证 first. */
    private fun openScreen(): android.view.View {
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("demo-token")
        assertTrue(Ui.openSettings(root))
        assertTrue(Ui.shows(root, "未认证"))
        assertTrue(Ui.click(root, "实名认证"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "身份信息核验") })
        return root
    }

    @Test
    fun submitsNameAndIdCard() {
        val root = openScreen()
        Ui.type(root, 0, "张三")
        Ui.type(root, 1, "11010519491231002x")
        assertTrue(Ui.click(root, "提交实名认证"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "认证成功") })
        assertEquals("2", StandInServer.USERS["demo-token"]!!["is_real"])
        assertEquals("11010519491231002X", StandInServer.USERS["demo-token"]!!["id_card_number"])
        // 完成 returns to the settings, whose row now reads the verification.
        assertTrue(Ui.click(root, "完成"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "已认证") })
    }

    @Test
    fun wrongCheckDigitMarksTheIdCard() {
        val root = openScreen()
        Ui.type(root, 0, "张三")
        Ui.type(root, 1, "123456789012345678")
        assertTrue(Ui.click(root, "提交实名认证"))
        StartFlow.idleUntil(1000) { false }
        assertTrue(Ui.shows(root, "格式有误"))
        assertTrue(Ui.shows(root, "身份证号校验位不符合国家标准，请输入有效号码"))
        assertNull(StandInServer.USERS["demo-token"]!!["is_real"])
    }
}
