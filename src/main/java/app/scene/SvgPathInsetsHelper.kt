/*
 * Holds one value whose meaning depends on kind, and serves three interfaces from it. As a window
 * insets listener, it reads a g.f_2 from value and sets margins on that object's content view from
 * the insets. It also keeps a guard View sized to the top margin and may zero the top inset it
 * returns. As a provider, get returns value itself for kind 6 and a package name for every other
 * kind. The static parsePathData turns SVG path text into PathNode objects, using value as a
 * FloatArray buffer that it grows as needed, so the helper passed in must hold such an array.
 */
package app.scene

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.graphics.vector.PathNode
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.min

import m.z0_2

/**
 * Multi-purpose holder; [kind] selects what [value] holds and how [get] answers.
 */
class SvgPathInsetsHelper : coil.request.e_2, OnApplyWindowInsetsListener, m9.b<Any?> {
    /**
     * Set once by a constructor: 2 for the no-argument one, 3 for the Boolean one, and the given
     * number for the two-argument one. get tests only for 6.
     */
    val kind: Int
    /**
     * Its type follows kind and use: a g.f_2 for the insets listener, an AtomicBoolean for kind 3,
     * a FloatArray for parsePathData, and a vi.a_2 for get when kind is not 6. parsePathData may
     * replace the array with a larger one.
     */
    var value: Any? = null

    constructor() {
        kind = 2
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Wraps the flag in a new AtomicBoolean stored in value.
     */
    constructor(flag: Boolean) {
        kind = 3
        value = AtomicBoolean(flag)
    }

    /** Places the status bar guard view and adjusts the top inset accordingly. */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The first top value is kept so the end can tell whether newTop changed and a new insets
        // object is needed.
        val originalTop = insets.d()
        val delegate = value as g.f_2
        val context: Context = delegate.k_3
        var newTop = insets.d()
        val content = delegate.v
        val showStatusGuard: Boolean
        // Margins are adjusted only on MarginLayoutParams. Otherwise nothing is changed and any
        // existing guard is hidden.
        if (content != null && content.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.v.layoutParams as ViewGroup.MarginLayoutParams
            val shown = delegate.v.isShown
            val changed: Boolean
            if (shown) {
                // The two Rects are created together on first use and reused afterwards, so t0
                // being set implies u0 is set.
                if (delegate.t0 == null) {
                    delegate.t0 = Rect()
                    delegate.u0 = Rect()
                }
                val insetsRect = delegate.t0
                val localRect = delegate.u0
                // The insets fill Rect.set's left, top, right and bottom slots, in that order,
                // before the compute step.
                insetsRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val group = delegate.B
                // From API 29, z0_2.a_2.a does the compute step. Below that,
                // View.computeFitSystemWindows is looked up by reflection instead.
                if (Build.VERSION.SDK_INT >= 29) {
                    val initialized = z0_2.a
                    z0_2.a_2.a(group, insetsRect, localRect)
                } else {
                    // The lookup runs only once, because z0_2.a is set before trying. A failed
                    // lookup is not retried, and later calls use whatever z0_2.b holds.
                    if (!z0_2.a) {
                        z0_2.a = true
                        try {
                            val parameterTypes = arrayOf<Class<*>>(Rect::class.java, Rect::class.java)
                            z0_2.b = View::class.java.getDeclaredMethod("computeFitSystemWindows", *parameterTypes)
                            if (!z0_2.b.isAccessible) {
                                z0_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method: Method? = z0_2.b
                    if (method != null) {
                        try {
                            // Any exception from the call is logged, and the Rect keeps whatever
                            // values it has at that point.
                            method.invoke(group, insetsRect, localRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                // The margins come from insetsRect after the compute step, not from the raw
                // insets.
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                val root = delegate.B
                val animatorMap = ViewCompat.a
                val rootInsets = ViewCompat.e_2.a(root)
                // The root view's side insets default to 0 when ViewCompat.e_2.a returns null.
                // They become the guard's side margins.
                val rootLeft = if (rootInsets == null) 0 else rootInsets.b()
                val rootRight = if (rootInsets == null) 0 else rootInsets.c()
                val marginChanged: Boolean
                // Margins are written only when top, left or right differs. marginChanged records
                // this, so the params are reapplied only then.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                    && layoutParams.rightMargin == right
                ) {
                    marginChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginChanged = true
                }
                // A guard is added only when the top margin is positive and none exists yet. It
                // starts GONE and spans the width (-1 is MATCH_PARENT), with height equal to the
                // top margin. Gravity 51 is Gravity.TOP or Gravity.LEFT, and index -1 appends it
                // to B.
                if (top > 0 && delegate.H == null) {
                    delegate.H = View(context)
                    delegate.H.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    delegate.B.addView(delegate.H, -1, params)
                } else {
                    // An existing guard is resized only when its height or side margins differ.
                    // For example, a top margin that drops to 0 sets the guard's height to 0.
                    val guard = delegate.H
                    if (guard != null) {
                        val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.H.layoutParams = guardParams
                        }
                    }
                }
                val guard = delegate.H
                val hasGuard = guard != null
                // The colour is picked each time the guard goes from hidden to shown, so it
                // follows the system UI flags at that moment.
                if (guard != null && guard.visibility != View.VISIBLE) {
                    val statusGuard = delegate.H
                    // 0x2000: light status bar requested
                    statusGuard.setBackgroundColor(
                        if ((statusGuard.windowSystemUiVisibility and 0x2000) != 0)
                            context.getColor(f.c_2.abc_decor_view_status_guard_light)
                        else
                            context.getColor(f.c_2.abc_decor_view_status_guard)
                    )
                }
                // When Y is false and a guard exists, the top inset is reported as 0 to the rest
                // of the dispatch, because the guard covers the top margin.
                if (!delegate.Y && hasGuard) {
                    newTop = 0
                }
                showStatusGuard = hasGuard
                changed = marginChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
                changed = true
            } else {
                showStatusGuard = false
                changed = false
            }
            // Reassigning layoutParams makes the view pick up the changed margins. The step is
            // skipped when nothing changed.
            if (changed) {
                delegate.v.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        val guardView = delegate.H
        if (guardView != null) {
            // Visibility is set on every call, so a guard from an earlier call is hidden whenever
            // this call does not show it.
            guardView.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // A new insets object is built only when the top changed, and it keeps the other three
        // values. ViewCompat.k gets the view and those insets, and its result is returned.
        return ViewCompat.k(
            view,
            if (originalTop != newTop) insets.f(insets.b(), newTop, insets.c(), insets.a()) else insets
        )
    }

    /**
     * Kind 6 returns value unchanged. Every other kind treats value as a vi.a_2, takes a Context
     * from it and returns its package name, throwing NullPointerException with a fixed message
     * when that name is null.
     */
    override fun get(): Any? {
        return when (kind) {
            6 -> value
            else -> {
                val packageName = ((value as vi.a_2<*>).get() as Context).packageName
                if (packageName == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                packageName
            }
        }
    }

    companion object {
        /** Parses SVG path data into path nodes, using [helper]'s float array as a growable buffer. */
        @JvmStatic
        fun parsePathData(helper: SvgPathInsetsHelper, data: String): ArrayList<PathNode> {
            val list = ArrayList<PathNode>()
            var length = data.length
            var start = 0
            // Leading and trailing characters at or below space are trimmed by moving start and
            // length, without copying the string. An all-blank string yields an empty list.
            while (start < length && data[start] <= ' ') {
                start++
            }
            while (length > start && data[length - 1] <= ' ') {
                length--
            }
            // count is the number of values in the buffer for the current command. Only the first
            // count entries are meaningful.
            var count = 0
            while (start < length) {
                var next = start
                var command = '\u0000'
                // Skip to the next command letter; 'e' belongs to an exponent
                while (true) {
                    next = start + 1
                    command = data[start]
                    // Setting bit 0x20 folds ASCII upper case to lower, so 'M' (0x4D) becomes 'm'
                    // (0x6D). The product test is at most 0 only for codes from 'a' to 'z'.
                    val lower = command.code or 0x20
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // If no letter comes before the end, command becomes 0 and this pass adds
                    // nothing. start then reaches the end and the outer loop stops.
                    if (next >= length) {
                        command = '\u0000'
                        break
                    }
                    start = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // Close commands take no numbers, so the number loop is skipped. count keeps
                    // its old value, which the Z case never reads.
                    if (lower != 'z'.code) {
                        while (next < length && data[next] <= ' ') {
                            next++
                        }
                        // Arc parameters come in groups of seven, and positions 3 and 4 of each
                        // group are the flags.
                        val isArc = lower == 'a'.code
                        count = 0
                        var number: Float
                        do {
                            // Arc flags are single digits that may run together
                            val packed = if (isArc && 3 <= count % 7 && count % 7 < 5) {
                                androidx.compose.ui.graphics.vector.b.a(data, next, min(next + 1, length))
                            } else {
                                androidx.compose.ui.graphics.vector.b.a(data, next, length)
                            }
                            // The result packs the next index in the upper 32 bits and the float's
                            // bits in the lower 32 bits. NaN means no number was read, and it ends
                            // the loop. With count % 7 at 3 or 4 only one character is read, so "11"
                            // there yields 1 and 1.
                            next = (packed ushr 32).toInt()
                            number = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!number.isNaN()) {
                                // The buffer is read from helper.value for each number because the
                                // previous number may have replaced it with a larger array. It
                                // must start with at least one slot.
                                val buffer = helper.value as FloatArray
                                val nextCount = count + 1
                                buffer[count] = number
                                // The array grows right after a write fills its last slot, so the
                                // next write always fits. With size 2, the second number makes
                                // nextCount 2, and the array is doubled to 4 with both values
                                // copied.
                                if (nextCount >= buffer.size) {
                                    val grown = FloatArray(nextCount * 2)
                                    helper.value = grown
                                    System.arraycopy(buffer, 0, grown, 0, buffer.size)
                                }
                                count = nextCount
                            }
                            // Whitespace and commas between numbers are skipped, so "1,2", "1 2"
                            // and "1 , 2" all read the same.
                            while (next < length && (data[next] <= ' ' || data[next] == ',')) {
                                next++
                            }
                        } while (next < length && !number.isNaN())
                    }
                    // Only complete groups become nodes, and a short tail is dropped. With 9
                    // numbers under 'C' the range is 0..3 step 6, giving one CurveTo, and with 5
                    // numbers the range is empty.
                    val buffer = helper.value as FloatArray
                    // Letters with no case here, such as 'B' or 'x', throw
                    // IllegalArgumentException. 'e' never reaches this point because the letter
                    // search skips it.
                    when (command) {
                        'A' -> {
                            // The values at positions 3 and 4 become Booleans, which are false
                            // only when the value compares equal to 0.0f.
                            for (i in 0..count - 7 step 7) {
                                list.add(PathNode.ArcTo(buffer[i], buffer[i + 1],
                                    buffer[i + 2], buffer[i + 3].compareTo(0.0f) != 0,
                                    buffer[i + 4].compareTo(0.0f) != 0, buffer[i + 5], buffer[i + 6]))
                            }
                        }
                        'C' -> {
                            for (i in 0..count - 6 step 6) {
                                list.add(PathNode.CurveTo(buffer[i], buffer[i + 1],
                                    buffer[i + 2], buffer[i + 3], buffer[i + 4], buffer[i + 5]))
                            }
                        }
                        'H' -> {
                            for (i in 0..count - 1) {
                                list.add(PathNode.HorizontalTo(buffer[i]))
                            }
                        }
                        'L' -> {
                            for (i in 0..count - 2 step 2) {
                                list.add(PathNode.LineTo(buffer[i], buffer[i + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair is a MoveTo and any further pairs become LineTo, so
                            // "M1,2 3,4" yields MoveTo(1, 2) then LineTo(3, 4). Fewer than two
                            // numbers add nothing.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(PathNode.MoveTo(buffer[0], buffer[1]))
                                for (i in 2..last step 2) {
                                    list.add(PathNode.LineTo(buffer[i], buffer[i + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (i in 0..count - 4 step 4) {
                                list.add(PathNode.QuadTo(buffer[i], buffer[i + 1],
                                    buffer[i + 2], buffer[i + 3]))
                            }
                        }
                        'S' -> {
                            for (i in 0..count - 4 step 4) {
                                list.add(PathNode.ReflectiveCurveTo(buffer[i], buffer[i + 1],
                                    buffer[i + 2], buffer[i + 3]))
                            }
                        }
                        'T' -> {
                            for (i in 0..count - 2 step 2) {
                                list.add(PathNode.ReflectiveQuadTo(buffer[i], buffer[i + 1]))
                            }
                        }
                        'V' -> {
                            for (i in 0..count - 1) {
                                list.add(PathNode.VerticalTo(buffer[i]))
                            }
                        }
                        'Z', 'z' -> {
                            // Both cases add one Close. Digits after it are not read as arguments,
                            // because the next search skips everything up to a letter.
                            list.add(PathNode.Close)
                        }
                        'a' -> {
                            for (i in 0..count - 7 step 7) {
                                list.add(PathNode.RelativeArcTo(buffer[i], buffer[i + 1],
                                    buffer[i + 2], buffer[i + 3].compareTo(0.0f) != 0,
                                    buffer[i + 4].compareTo(0.0f) != 0, buffer[i + 5], buffer[i + 6]))
                            }
                        }
                        'c' -> {
                            for (i in 0..count - 6 step 6) {
                                list.add(PathNode.RelativeCurveTo(buffer[i], buffer[i + 1],
                                    buffer[i + 2], buffer[i + 3], buffer[i + 4], buffer[i + 5]))
                            }
                        }
                        'h' -> {
                            for (i in 0..count - 1) {
                                list.add(PathNode.RelativeHorizontalTo(buffer[i]))
                            }
                        }
                        'l' -> {
                            for (i in 0..count - 2 step 2) {
                                list.add(PathNode.RelativeLineTo(buffer[i], buffer[i + 1]))
                            }
                        }
                        'm' -> {
                            // Mirrors 'M' with relative nodes: the first pair becomes a
                            // RelativeMoveTo and the rest become RelativeLineTo.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(PathNode.RelativeMoveTo(buffer[0], buffer[1]))
                                for (i in 2..last step 2) {
                                    list.add(PathNode.RelativeLineTo(buffer[i], buffer[i + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (i in 0..count - 4 step 4) {
                                list.add(PathNode.RelativeQuadTo(buffer[i], buffer[i + 1],
                                    buffer[i + 2], buffer[i + 3]))
                            }
                        }
                        's' -> {
                            for (i in 0..count - 4 step 4) {
                                list.add(PathNode.RelativeReflectiveCurveTo(buffer[i], buffer[i + 1],
                                    buffer[i + 2], buffer[i + 3]))
                            }
                        }
                        't' -> {
                            for (i in 0..count - 2 step 2) {
                                list.add(PathNode.RelativeReflectiveQuadTo(buffer[i], buffer[i + 1]))
                            }
                        }
                        'v' -> {
                            for (i in 0..count - 1) {
                                list.add(PathNode.RelativeVerticalTo(buffer[i]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                }
                // The next pass starts at the first character that was not read as a number, or at
                // the end.
                start = next
            }
            return list
        }
    }
}
