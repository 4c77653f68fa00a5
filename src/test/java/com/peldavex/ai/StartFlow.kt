package com.peldavex.ai

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Drives the program the way a person starts it: the launcher activity, its dialogs and the
 * activities it opens, on Robolectric's main looper, with the stand-in server on this machine.
 */
object StartFlow {
    private var server: Int = 0

    /** Starts the stand-in server once and points the app's base URL at it. */
    fun startServer(): Int {
        if (server == 0) {
            server = stubs.server.StandInServer.start(0)
            System.setProperty("app.baseUrl", "http://127.0.0.1:$server/")
        }
        return server
    }

    /** Runs the main looper, real network threads included, until [done] or the timeout. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            layoutCompose()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Runs what the main looper still holds before the test ends: Robolectric drops the queue between
     * tests, and a dropped Compose dispatch would leave the next test's screens without recomposition.
     * Then destroys the activities the test opened: a screen left open would resume its coroutines (a
     * delay, an animation) in the next test, against that test's Koin.
     */
    fun settle() {
        advance(200)
        close()
    }

    fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
        layoutCompose()
    }

    /**
     * Compose lays out a change that cannot resize its root in its view's draw pass (it only
     * invalidates), and Robolectric draws no windows: lazy lists and pagers, which compose their
     * items while measuring, would then never show data loaded after the first layout. Runs that
     * pass for every Compose root of the open windows, then what it started.
     */
    fun layoutCompose() {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
        fun layout(v: View) {
            if (v is RootForTest && v.isAttachedToWindow) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
        }
        windows.forEach { layout(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    internal val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        restartComposeDispatch()
        return (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup()
            .also { opened += it }
    }

    /** Destroys the activities this test opened, so their endless animations don't keep later tests' looper busy. */
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /**
     * Robolectric drops the main looper's queue between tests; Compose's main-thread dispatcher whose
     * posted dispatch was dropped with it still counts as scheduled and would never run again, so the
     * next test's screens would not recompose. Marks it unscheduled and dispatches once.
     */
    private fun restartComposeDispatch() {
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val dispatcher = context[ContinuationInterceptor] as? AndroidUiDispatcher ?: continue
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
            dispatcher.dispatch(EmptyCoroutineContext, Runnable { })
        }
    }

    /** The next activity that [from] started, launched. */
    fun next(from: Activity): ActivityController<out Activity>? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(type, intent)
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Every text the screen shows: TextViews and Compose text. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is RootForTest) {
                fun semantics(node: SemanticsNode) {
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                    node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                    node.children.forEach { semantics(it) }
                }
                semantics(v.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out.filter { it.isNotBlank() }
    }

    /** Writes [root] as a PNG under target/screens and prints its text. */
    fun capture(name: String, root: View) {
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen $name (${file.path})")
        texts(root).forEach { println("   $it") }
    }
}
