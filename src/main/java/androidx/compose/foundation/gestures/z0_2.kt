/*
 * Runs one of twelve behaviours chosen by `type`, each using two captured values and the two call
 * arguments. Type 0 steps a float holder through a scroller. Every other type treats p1 as the
 * composer and calls one composable with the captured pair, except type 5, which builds a whole
 * text field itself. The first constructor takes the branch from its second argument and the
 * captures from its third and fourth. The second constructor takes the branch from its last
 * argument. A capture of the wrong type throws ClassCastException when its branch casts it.
 */
package androidx.compose.foundation.gestures

import android.graphics.drawable.Icon
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.t2_2
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case_.view.PlaceholderDecorator
import com.peldavex.ai.compose.feature.case_.view.TitledCaseSection
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.view.InterrogateIntroItem
import com.peldavex.ai.compose.feature.chat.view.component.ModelSwitchSheetContent
import com.peldavex.ai.compose.feature.creator.view.CreatorTextRow
import com.peldavex.ai.compose.feature.mine.view.component.InviteFriendPopupHost
import com.peldavex.ai.compose.feature.rank.view.RankScreen
import composables.ComposableBlock
import composables.ComposableBlocks
import dimens.DimenResolver
import java.io.Serializable
import ranking.RankState
import app.resources.DimenIds
import shape.ShapeFactory
import textstyle.TextStyleSpec
import theme.ThemeDimens
import util.ComposeValues

/**
 * Either constructor sets `type` and both captures once, and they never change, so an instance
 * always runs the same branch.
 */
class z0_2 : (Any?, Any?) -> Any? {
    val type: Int
    val capture00: Any?
    val capture01: Any?

    constructor(x: Int, j: Int, i: Any?, other: Any?) {
        // The branch comes from j, the second argument, not from the first.
        type = j
        capture00 = i
        capture01 = other
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch returns Unit. Apart from branches 0 and 5, each one computes the flags it
        // passes on from a fixed constant through h.a rather than from p2.
        return when (type) {
            // Accumulates a float delta through the scroll logic
            0 -> {
                val offsetRef = capture00 as kotlin.jvm.internal.f0_2
                val scroller = capture01 as c1_2
                val value = p1 as Float
                p2 as Float
                val previous = offsetRef.element
                // The scroller sees only the step from the held value to p1, and its result is
                // added back. From 10 to 25 it gets 15; if it returns 12, the holder becomes 22,
                // and the next call measures its step from 22.
                offsetRef.element = scroller.f(value - previous) + previous
                Unit
            }
            1 -> {
                val item = capture00 as androidx.compose.foundation.text.contextmenu.internal.x_2
                val icon = capture01 as Icon
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                item.e(icon, composer, androidx.compose.runtime.h.a(49))
                Unit
            }
            2 -> {
                val provider = capture00 as androidx.compose.foundation.text.contextmenu.provider.a_2
                val callback = capture01 as () -> Unit
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                provider.b(callback, composer, androidx.compose.runtime.h.a(7))
                Unit
            }
            3 -> {
                val modifier = capture00 as androidx.compose.ui.i_2
                val content = capture01 as ComposableBlock
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                androidx.compose.foundation.text.selection.r0_2.a(
                    modifier,
                    content,
                    composer,
                    androidx.compose.runtime.h.a(49)
                )
                Unit
            }
            4 -> {
                val owner = capture00 as androidx.compose.material3.a1_2
                val argument = capture01 as androidx.compose.material3.x_2
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                owner.a(argument, composer, androidx.compose.runtime.h.a(1))
                Unit
            }
            // Single-line text field with a placeholder decoration
            5 -> {
                val text = capture00 as String
                val onValueChange = capture01 as (Any?) -> Any?
                val composer = p1 as androidx.compose.runtime.l_2
                val changed = p2 as Int
                // The body runs unless (changed and 3) equals 2: changed values 0, 1 and 3 run it,
                // while 2 may reach u().
                if (composer.B(1 and changed, (changed and 3) != 2)) {
                    val defaultStyle = TextStyleSpec.defaultStyle
                    val contentColor = androidx.compose.ui.graphics.b0_2.d
                    val baseUnit = ThemeDimens.base
                    val fontSize = ComposeValues.fontSize(composer, DimenIds.sp_14)
                    // Typed text uses contentColor at 14 sp, and the rest of the style is left at
                    // the constructor's other arguments.
                    val textStyle = TextStyleSpec(contentColor, fontSize, null, null, 0L, 0, 0L, null, 16777212)
                    val brushColor = ComposeValues.colorOf(4291140207L)
                    // The brush, built from a fixed colour, is passed to the field separately from
                    // the text style.
                    val brush = androidx.compose.ui.graphics.j1_2(brushColor)
                    // Field modifier: full width, filled with a fixed colour on a 4 dp rounded
                    // shape, then given 12 dp and 10 dp values. The decoration block is remembered
                    // under key 1806170077 and wraps a PlaceholderDecorator built from the same
                    // text.
                    androidx.compose.foundation.text.m_2.b(
                        text, onValueChange,
                        e2_2.h(
                            androidx.compose.foundation.f_2.b(
                                t2_2.d(androidx.compose.ui.i_2.a_2.a, 1.0f),
                                ComposeValues.colorOf(4279176975L),
                                ShapeFactory.rounded(DimenResolver.resolve(composer, DimenIds.dp_4))
                            ),
                            DimenResolver.resolve(composer, DimenIds.dp_12),
                            DimenResolver.resolve(composer, DimenIds.dp_10)
                        ),
                        false, false, textStyle, null,
                        null, true, 0, 0, null, null, brush,
                        ComposableBlocks.rememberBlock(1806170077, PlaceholderDecorator(text, 0), composer),
                        composer,
                        100663296, 221184, 16088
                    )
                } else {
                    composer.u()
                }
                Unit
            }
            6 -> {
                val title = capture00 as String
                val content = capture01 as ComposableBlock
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                TitledCaseSection(title, content, composer, androidx.compose.runtime.h.a(55))
                Unit
            }
            7 -> {
                val intro = capture00 as ChatMessage.InterrogateIntro
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                // capture01 is passed on uncast, so InterrogateIntroItem receives whatever was
                // captured.
                InterrogateIntroItem(intro, capture01, composer, androidx.compose.runtime.h.a(1))
                Unit
            }
            8 -> {
                val text = capture00 as String
                val callback = capture01 as () -> Unit
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                ModelSwitchSheetContent(text, callback, composer, androidx.compose.runtime.h.a(1))
                Unit
            }
            9 -> {
                val first = capture00 as String
                val second = capture01 as String
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                CreatorTextRow(first, second, composer, androidx.compose.runtime.h.a(7))
                Unit
            }
            10 -> {
                val state = capture00 as UserState
                val callback = capture01 as () -> Unit
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                InviteFriendPopupHost(state, callback, composer, androidx.compose.runtime.h.a(1))
                Unit
            }
            else -> {
                // Every type above 10 lands here, so the captures must then be a RankState and a
                // one-argument function.
                val rankState = capture00 as RankState
                val callback = capture01 as (Any?) -> Any?
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                RankScreen(rankState, callback, composer, androidx.compose.runtime.h.a(1))
                Unit
            }
        }
    }

    /**
     * Takes the branch last. Here the first capture must be Serializable, while the first
     * constructor accepts any value.
     */
    constructor(serializable: Serializable, o: Any?, type: Int) {
        this.type = type
        capture00 = serializable
        capture01 = o
    }
}
