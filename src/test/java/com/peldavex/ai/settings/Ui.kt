package com.peldavex.ai.settings

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** Taps and typing on Compose screens through their semantics, the way a person uses them. */
object Ui {
    private fun roots(v: View, out: MutableList<RootForTest> = mutableListOf()): List<RootForTest> {
        if (v is RootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i), out)
        return out
    }

    private fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
        roots(root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    /** Taps the nearest clickable holding [text]; false when none is shown. */
    fun click(root: View, text: String): Boolean {
        var node: SemanticsNode? = nodes(root).lastOrNull { it.texts().contains(text) } ?: return false
        while (node != null) {
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); StartFlow.advance(50); return true }
            node = node.parent
        }
        return false
    }

    /** Taps the nearest clickable whose icon is described as [description]; false when none is shown. */
    fun clickIcon(root: View, description: String): Boolean {
        var node: SemanticsNode? = nodes(root).lastOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true } ?: return false
        while (node != null) {
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); StartFlow.advance(50); return true }
            node = node.parent
        }
        return false
    }

    /** From the main screen: tab 我的, then its settings icon, until the settings list shows. */
    fun openSettings(root: View): Boolean =
        StartFlow.idleUntil { click(root, "我的") } && StartFlow.idleUntil { clickIcon(root, "设置") } &&
            StartFlow.idleUntil { shows(root, "账号安全") }

    /** Taps the clickable holding the first [text] in screen order (the first of several cards, not the last). */
    fun clickFirst(root: View, text: String): Boolean {
        val target = nodes(root).filter { text in it.texts() }.firstNotNullOfOrNull { node ->
            generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        } ?: return false
        target.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    /** Taps the clickable described [description] (an icon button), or the first clickable inside that node. */
    fun clickDescribed(root: View, description: String): Boolean {
        val node = nodes(root).firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        val target = generateSequence(listOfNotNull(node)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        target.config[SemanticsActions.OnClick].action?.invoke()
        StartFlow.advance(50)
        return true
    }

    /**
     * A finger's tap (down, up) on the largest element described exactly [description]: at its middle, or, where a
     * text drawn over it holds that (a map place's label, with its dot under it, takes the tap), at the first point
     * of a 5×5 grid over the element that no such text holds.
     */
    fun touch(root: View, description: String): Boolean {
        val all = nodes(root)
        val node = all.filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }.maxByOrNull { it.size.width } ?: return false
        val area = node.boundsInWindow
        val dp = root.resources.displayMetrics.density
        val held = all.filter { it.texts().isNotEmpty() && it.boundsInWindow.overlaps(area) }
            .map { it.boundsInWindow.let { b -> Rect(b.left - 16 * dp, b.top - 12 * dp, b.right + 16 * dp, b.bottom + 36 * dp) } }
        val spots = listOf(area.center) + (1..5).flatMap { i -> (1..5).map { j -> Offset(area.left + area.width * j / 6, area.top + area.height * i / 6) } }
        val c = spots.firstOrNull { s -> held.none { it.contains(s) } } ?: area.center
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
        StartFlow.advance(50)
        return true
    }

    /** A finger's drag on [root] from [from] to [to]: down, ten moves 16 ms apart on the clock (each let run), up. */
    fun drag(root: View, from: Offset, to: Offset) {
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x, from.y, 0))
        for (i in 1..10) {
            val at = from + (to - from) * (i / 10f)
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, at.x, at.y, 0))
            StartFlow.advance(16)
            StartFlow.idleUntil(100) { false }
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, to.x, to.y, 0))
    }

    /** Types [value] into the [index]-th text field of the screen. */
    fun type(root: View, index: Int, value: String) {
        val fields = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        StartFlow.advance(50)
    }

    fun shows(root: View, text: String): Boolean = StartFlow.texts(root).contains(text)

    /** Where the last node holding [text] lies in the window. */
    fun bounds(root: View, text: String): Rect = nodes(root).last { text in it.texts() }.boundsInWindow

    /** Where the [index]-th text field of the screen lies in the window. */
    fun fieldBounds(root: View, index: Int): Rect =
        nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index].boundsInWindow

    /**
     * The colour the last node holding [text] (a text, or a field's typed text) draws it in; with [part], the colour
     * of the span over that part of it.
     */
    fun textColor(root: View, text: String, part: String? = null): Color {
        val node = nodes(root).last { text in it.texts() || it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val input = layouts.single().layoutInput
        if (part == null) return input.style.color
        val at = input.text.text.indexOf(part)
        return input.text.spanStyles.lastOrNull { it.start <= at && at + part.length <= it.end }?.item?.color ?: input.style.color
    }

    /**
     * Idles until the app's calls are answered, and a moment more: a refused one clears the stored sign-in
     * (LoginUtils.clearAndToLogin) when its answer is read, after its call has left the client's count.
     */
    fun callsAnswered(): Boolean =
        StartFlow.idleUntil { api.ApiHolder.apiClient!!.dispatcher.runningCallsCount() == 0 }.also { StartFlow.idleUntil(300) { false } }

    /** Signs [token]'s user in as the login screen does, without blocking the main thread. */
    fun signIn(token: String) {
        val user: UserState = GlobalContext.get().get()
        // The guest's refused calls clear the stored sign-in: sign in once all are answered, and again while a late
        // refusal cleared it.
        repeat(5) {
            check(callsAnswered())
            MainScope().launch { user.login(token, "测试用户"); user.fetchUserInfoNow() }
            StartFlow.idleUntil { user.userInfo.value != null }
            callsAnswered()
            if (user.userInfo.value != null && AppStore.getCachedString("kv_token") == token) return
        }
        error("the sign-in with $token did not hold")
    }
}
