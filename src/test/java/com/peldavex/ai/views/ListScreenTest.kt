package com.peldavex.ai.views

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.state3.LoadStatus
import com.peldavex.ai.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import swiperefresh.ListScreen

/**
 * The list screen's states: the error view retries on its button; the empty view with swipe enabled
 * retries on a pull down through the UltraSwipeRefresh stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ListScreenTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun show(status: LoadStatus, onRetry: () -> Unit): View {
        val activity = StartFlow.launch(ComponentActivity::class.java).get()
        activity.setContent { ListScreen(uiState = status, onRetry = onRetry, swipeEnabled = true) { Text("内容") } }
        StartFlow.idleUntil { StartFlow.texts(activity.window.decorView).isNotEmpty() }
        return activity.window.decorView
    }

    private fun find(root: View, text: String): SemanticsNode? {
        fun walk(v: View): RootForTest? = if (v is RootForTest) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        fun search(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull { search(it) }
        return search(walk(root)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun errorViewRetriesOnItsButton() {
        var retries = 0
        val root = show(LoadStatus.Error) { retries++ }
        assertTrue(StartFlow.texts(root).containsAll(listOf("加载失败", "重试")))
        var node = find(root, "重试")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartFlow.idleUntil { retries > 0 }
        assertEquals(1, retries)
    }

    @Test
    fun emptyViewRetriesOnAPullDown() {
        var retries = 0
        val root = show(LoadStatus.Empty) { retries++ }
        val x = root.width / 2f
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300f, 0))
        for (i in 1..10) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 300f + i * 60, 0))
            StartFlow.idleUntil(200) { false }
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 900f, 0))
        StartFlow.idleUntil { retries > 0 }
        assertEquals(1, retries)
    }
}
