package com.peldavex.ai.caseplay

import app.casefeature.navigation.CloseCaseRoute
import app.toast.ToastUtil
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.settings.Ui
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import toastcore.ToastCallback

/**
 * The close-case screen as the investigation opens it (CloseCaseInfo filled, then CloseCaseRoute):
 * its suspects come from the play's role list, the chosen one is submitted and the result page
 * opens; submitting with no suspect chosen shows the server's message and stays.
 */
@RunWith(RobolectricTestRunner::class)
class CloseCaseScreenTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        ToastUtil.interceptor = null
        stopKoin()
    }

    private fun openScreen(caseId: String): android.view.View {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        val repository: StartPlayRepository = GlobalContext.get().get()
        var saveId = ""
        CoroutineScope(Dispatchers.Main).launch { saveId = repository.createSave(caseId).getOrThrow().id.orEmpty() }
        assertTrue(StartFlow.idleUntil { saveId.isNotEmpty() })
        GlobalContext.get().get<CloseCaseInfo>().update(saveId)
        AppNavigator.navigate(CloseCaseRoute)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); "管家老周" in StartFlow.texts(root) })
        return root
    }

    @Test
    fun chosenSuspectIsSubmittedAndResultOpens() {
        val root = openScreen("4")
        val texts = StartFlow.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("结案", "指认凶手", "林小姐", "提交结案")))
        assertTrue(Ui.click(root, "林小姐"))
        assertTrue(Ui.click(root, "提交结案"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); "回溯案件" in StartFlow.texts(root) })
    }

    @Test
    fun noSuspectChosenShowsServerMessage() {
        val root = openScreen("5")
        val toasts = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
        assertTrue(Ui.click(root, "提交结案"))
        assertTrue(StartFlow.idleUntil { "请指认凶手" in toasts })
        assertTrue("指认凶手" in StartFlow.texts(root))
    }
}
