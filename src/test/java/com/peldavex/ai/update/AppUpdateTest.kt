package com.peldavex.ai.update

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.state.StateHolder
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.home.view.checkVersionOnce
import com.peldavex.ai.compose.feature.update.repository.VersionRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/**
 * The update check as the home route runs it (checkVersionOnce with the Koin VersionRepository,
 * common_api/getVersion on the stand-in server); the main screen's AppNavHost shows the dialog,
 * and "later" closes it.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Before
    fun setUp() {
        StateHolder.enabled = false
        StateHolder.index = 0
        StateHolder.current.value = null
    }

    @After
    fun tearDown() {
        StartFlow.settle()
        StandInServer.VERSION.putAll(mapOf("version" to "100", "show_version" to "1.0.0", "tips" to "", "url" to ""))
        stopKoin()
    }

    @Test
    fun newerVersionOnServerShowsUpdateDialog() {
        val port = StartFlow.startServer()
        StandInServer.VERSION.putAll(mapOf("version" to "101", "show_version" to "1.0.1",
            "tips" to "修复了已知问题", "url" to "http://127.0.0.1:$port/app.apk"))
        StartFlow.launch(MainActivity::class.java)
        runBlocking { checkVersionOnce(GlobalContext.get().get<VersionRepository>()) }
        assertTrue(StartFlow.idleUntil { StartFlow.latestDialog() != null })
        val dialog = StartFlow.latestDialog()!!.window!!.decorView
        val texts = StartFlow.texts(dialog)
        assertTrue(texts.toString(), texts.containsAll(listOf("发现新版本 V1.0.1", "修复了已知问题", "稍后更新", "立即更新")))

        // "Later" closes the dialog and remembers the offered version.
        assertTrue(click(dialog, "稍后更新"))
        assertTrue(StartFlow.idleUntil { StartFlow.latestDialog() == null })
        assertEquals(101, StateHolder.index)
    }

    /** Runs the click action of the Compose node that shows [text]. */
    private fun click(v: View, text: String): Boolean {
        if (v is RootForTest) {
            fun find(node: SemanticsNode): SemanticsNode? =
                if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null) node
                else node.children.firstNotNullOfOrNull { find(it) }
            find(v.semanticsOwner.rootSemanticsNode)?.let { return it.config[SemanticsActions.OnClick].action!!.invoke() }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) if (click(v.getChildAt(i), text)) return true
        return false
    }

    @Test
    fun sameVersionWithoutUrlShowsNoDialog() {
        StartFlow.startServer()
        StartFlow.launch(MainActivity::class.java).get()
        val repository = GlobalContext.get().get<VersionRepository>()
        assertEquals(Result.success(null), runBlocking { repository.check(1) })
        runBlocking { checkVersionOnce(repository) }
        StartFlow.idleUntil(1000) { false }
        assertNull(StateHolder.current.value)
        assertNull(StartFlow.latestDialog())
    }
}
