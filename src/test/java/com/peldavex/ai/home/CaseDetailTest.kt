package com.peldavex.ai.home

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.casefeature.navigation.CaseDetail
import app.home.mvi.CaseAction
import app.home.mvi.CaseEffect
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.home.viewmodel.CaseDetailViewModel
import com.peldavex.ai.settings.Ui
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The case detail route: navigating to CaseDetail loads the case (CaseDetailViewModel) and shows
 * its title, role and start button; with no comments it asks for one (写评论 focuses the input); modifying a case without an id only gives a toast.
 */
@RunWith(RobolectricTestRunner::class)
class CaseDetailTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun caseDetailRouteShowsTheCase() {
        StartFlow.startServer()
        val main = StartFlow.launch(MainActivity::class.java).get()
        StartFlow.idleUntil { StartFlow.advance(100); StartFlow.texts(main.window.decorView).contains("测试案件1") }
        AppNavigator.navigate(CaseDetail("2"))
        StartFlow.idleUntil { StartFlow.texts(main.window.decorView).contains("测试案件2") }
        val texts = StartFlow.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("测试案件2", "作者2", "侦探2（侦探）", "开始探索")))
    }

    @Test
    fun aCaseWithoutCommentsAsksForOne() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.click(root, "测试案件1") })
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "还没有评论，来说两句吧") })
        assertTrue(Ui.click(root, "写评论"))
        assertTrue(StartFlow.idleUntil { inputFocused(root) })
    }

    private fun inputFocused(v: View): Boolean =
        v is RootForTest && generateSequence(listOf(v.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }
            .flatten().any { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config } ||
            v is ViewGroup && (0 until v.childCount).any { inputFocused(v.getChildAt(it)) }

    @Test
    fun modifyWithoutIdOnlyToasts() {
        StartFlow.startServer()
        val model = GlobalContext.get().get<CaseDetailViewModel>()
        val effects = mutableListOf<CaseEffect>()
        CoroutineScope(Dispatchers.Main).launch { model.effect.collect { effects += it } }
        StartFlow.idleUntil(500) { false }
        model.handleIntent(CaseAction.ModifyCase(" "))
        assertTrue(StartFlow.idleUntil { effects.isNotEmpty() })
        assertEquals(listOf(CaseEffect.CaseToast("案件信息不完整，无法修改")), effects)
    }
}
