package com.peldavex.ai.create.library

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import help.HelpRoute
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The help center as the creation screen's help button opens it: its five sections, and the closing button goes back. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun helpCenterShowsTheGuideAndGoesBack() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        AppNavigator.navigate(HelpRoute)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "案件创建帮助中心") })
        val texts = StartFlow.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("快速入门", "创作步骤", "案件设定", "案例拆解：雾港旧宅命案", "怎么固定每局的作案人？")))
        assertTrue(Ui.click(root, "案例拆解"))
        assertTrue(Ui.click(root, "读完指南？开始你的第一个悬疑案件"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); !Ui.shows(root, "案件创建帮助中心") })
        assertFalse(Ui.shows(root, "快速入门"))
    }
}
