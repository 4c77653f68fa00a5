package com.peldavex.ai.caseplay

import app.casefeature.navigation.CasePlay
import app.flow.StateHolder
import app.screens.HomeDestination
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BackStackNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.main.model.TopLevelDestination
import com.peldavex.ai.settings.Ui
import kotlinx.coroutines.CompletableDeferred
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starting a case whose save is still initialising (the intro's init not finished yet): the
 * identity screen's "开始探案" shows the init progress dialog with its loading text; "返回广场"
 * leaves the case to initialise in the background and opens the main screen on the square tab.
 */
@RunWith(RobolectricTestRunner::class)
class InitProgressDialogTest {

    private var pending: CompletableDeferred<Boolean>? = null

    @After
    fun tearDown() {
        pending?.complete(false)
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun startWhileInitialisingShowsProgressAndBackToSquare() {
        StartFlow.startServer()
        signInPlayer("progress-token")
        ShadowChoreographer.setPaused(true)
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); AppNavigator.navigator != null })
        AppNavigator.navigate(CasePlay(caseId = "3", title = "测试案件", intro = "案发当晚"))
        val store: StartPlayStore = GlobalContext.get().get()
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "下一步") && store.info != null })
        // The save's init stream has not finished: the prepared flag is off and an init is pending.
        store.prepared = false
        pending = CompletableDeferred<Boolean>().also { store.pendingInit = it }
        assertTrue(Ui.click(root, "下一步"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "开始探案") })
        assertTrue(Ui.click(root, "开始探案"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog() != null })
        val dialog = StartFlow.latestDialog()!!.window!!.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(dialog, "返回广场") })
        assertTrue(StartFlow.texts(dialog).toString(), Ui.shows(dialog, "正在建立案件档案..."))
        assertTrue(Ui.click(dialog, "返回广场"))
        val navigator = AppNavigator.requireNavigator().navigator as BackStackNavigator
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); navigator.backStack.last() == HomeDestination })
        assertEquals(TopLevelDestination.SQUARE.ordinal, GlobalContext.get().get<StateHolder>().selectedIndex.value)
    }
}
