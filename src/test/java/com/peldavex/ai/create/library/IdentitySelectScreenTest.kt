package com.peldavex.ai.create.library

import app.casefeature.navigation.CasePlay
import app.casefeature.navigation.CurrentRoute
import app.misc.Investigate
import app.toast.ToastUtil
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BackStackNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import toastcore.ToastCallback

/**
 * The detective identity screen as the case intro's next step opens it: a new identity is saved
 * through the editor, chosen, and the case starts into the investigation; an identity without a
 * name is refused with the server's message and the editor stays open.
 */
@RunWith(RobolectricTestRunner::class)
class IdentitySelectScreenTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        ToastUtil.interceptor = null
        stopKoin()
    }

    private fun top() = (AppNavigator.requireNavigator().navigator as BackStackNavigator).backStack.last()

    private fun openEditor(): Pair<android.view.View, android.view.View> {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("demo-token") // the investigation needs an account
        AppNavigator.navigate(CasePlay(caseId = "2", title = "测试案件", intro = "案发当晚"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "下一步") })
        assertTrue(Ui.click(root, "下一步"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "选择探案身份") })
        assertEquals(CurrentRoute, top())
        assertTrue(Ui.callsAnswered()) // a save before the list's answer is lost when the list lands
        assertTrue(Ui.click(root, "新建身份"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); StartFlow.latestDialog() != null })
        return root to StartFlow.latestDialog()!!.window!!.decorView
    }

    @Test
    fun newIdentityIsSavedChosenAndStartsTheCase() {
        val (root, dialog) = openEditor()
        Ui.type(dialog, 0, "林晚")
        listOf("女", "探长", "缜密推理").forEach { assertTrue(it, Ui.click(dialog, it)) }
        assertTrue(Ui.click(dialog, "保存"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "林晚") && StartFlow.latestDialog() == null })
        assertTrue(Ui.click(root, "林晚"))
        assertTrue(Ui.click(root, "开始探案"))
        assertTrue(StartFlow.idleUntil(20_000) { StartFlow.advance(100); top() == Investigate })
    }

    @Test
    fun identityWithoutNameIsRefused() {
        val (_, dialog) = openEditor()
        val toasts = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
        assertTrue(Ui.click(dialog, "保存"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); "请填写侦探名称" in toasts })
        assertTrue(StartFlow.latestDialog() != null)
    }
}
