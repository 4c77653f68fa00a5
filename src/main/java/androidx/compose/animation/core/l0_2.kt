/*
 * Packs many small callbacks into one function object: the integer tag a picks a branch, and that
 * branch casts the captured values b and c and the argument p1 to the types it needs. The branches
 * cover animation registration, layout placement, link styling, font loading, mention insertion
 * into a text field, role renaming, timbre mixing, pointer fractions, chat preview updates and
 * restoring saved state. Tag 0 returns an m0_2 with tag 0 over the same pair, which m0_2 later
 * passes to the transition's a.n. The two secondary constructors fix tags 6 and 9.
 */
package androidx.compose.animation.core

import android.os.Bundle
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.material3.i3_2
import androidx.compose.material3.k5_2
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.MentionLookup
import com.peldavex.ai.compose.feature.case.model.displayLength
import com.peldavex.ai.compose.feature.case.model.mentionQueryAt
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.http.api.TimbresApi
import kotlin.jvm.internal.Ref

/**
 * b and c must hold exactly the types the chosen branch casts them to, or invoke fails with
 * ClassCastException.
 */
class l0_2(
    /**
     * The first captured value of the lambda.
     */
    @JvmField
    val b: Any?,
    /**
     * The subtype index of this lambda.
     */
    @JvmField
    val a: Int,
    /**
     * The second captured value of the lambda.
     */
    @JvmField
    val c: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Most branches return Unit. Tag 0 returns an m0_2, tag 4 returns k1_2's result, tag 8
        // returns true, tag 11 returns the loaded font result, and any tag outside 0 to 16 returns
        // the deserialized value.
        return when (a) {
            0 -> {
                val transition = b as InfiniteTransition
                val animationState = c as InfiniteTransition.a_2<*, *>
                // Passes the state to transition.a.b and sets transition.b to true before building
                // the paired m0_2.
                transition.a.b(animationState)
                transition.b.value = true
                m0_2(transition, 0, animationState)
            }
            1 -> {
                val accumulated = b as Ref.FloatRef
                val onValue = c as (Float) -> Unit
                val delta = p1 as Float
                // The FloatRef is shared across calls, so deltas accumulate: starting at 10,
                // deltas 3 then 2 report 7 then 5.
                accumulated.element -= delta
                onValue(accumulated.element)
                Unit
            }
            2 -> {
                val holder = b as androidx.compose.foundation.layout.u0_2
                val insets = c as androidx.compose.foundation.layout.x0_2
                val placeable = p1 as androidx.compose.ui.layout.u1_2?
                val size = if (placeable != null) {
                    androidx.collection.f_2(
                        androidx.collection.f_2.a(insets.f(placeable), insets.j(placeable))
                    )
                } else {
                    androidx.collection.f_2(
                        androidx.collection.f_2.a(0, 0)
                    )
                }
                holder.f = size
                holder.c = placeable
                Unit
            }
            3 -> {
                val offsetNode = b as androidx.compose.foundation.layout.y1_2
                val placeable = c as androidx.compose.ui.layout.u1_2
                val scope = p1 as androidx.compose.ui.layout.u1_2.a_2
                // offsetNode.q chooses between the static a_2.q placement and scope.j with a z
                // value of 0. Both receive offsets o and p converted through scope.C1.
                if (offsetNode.q) {
                    androidx.compose.ui.layout.u1_2.a_2.q(scope, placeable, scope.C1(offsetNode.o), scope.C1(offsetNode.p))
                } else {
                    scope.j(placeable, scope.C1(offsetNode.o), scope.C1(offsetNode.p), 0.0f)
                }
                Unit
            }
            4 -> {
                val registry = b as r0.g_2
                val stateHolder = c as r0.d_2
                val restored = p1 as Map<*, *>
                androidx.compose.foundation.lazy.layout.k1_2(registry, restored, stateHolder)
            }
            5 -> {
                val measurables = b as List<*>
                val textHolder = c as androidx.compose.foundation.text.n1_2
                val scope = p1 as androidx.compose.ui.layout.u1_2.a_2
                // When t_2.e returns null nothing is placed. A pair with a null offset provider is
                // placed at packed offset 0L.
                androidx.compose.foundation.text.t_2.e(measurables, textHolder.a)?.forEach {
                    val pair = it as Pair<*, *>
                    val placeable = pair.first as androidx.compose.ui.layout.u1_2
                    val offset = pair.second as (() -> Any?)?
                    androidx.compose.ui.layout.u1_2.a_2.p(
                        scope,
                        placeable,
                        if (offset != null) (offset() as t1.j_2).a else 0L
                    )
                }
                Unit
            }
            6 -> {
                val range = b as j1.b.c_2
                val interactionState = (c as androidx.compose.foundation.text.m1_2).b
                val annotator = p1 as androidx.compose.foundation.text.r1_2
                val link = range.a as j1.h
                val baseStyle = link.b()?.a
                // Bit 1 = focused, bit 2 = hovered, bit 4 = pressed.
                var focusedStyle = if ((interactionState.u() and 1) != 0) link.b()?.b else null
                if (baseStyle != null) {
                    // Styles chain in order base, focused, hovered, pressed, each later one passed
                    // to the earlier one's c. A missing earlier style lets the later one stand
                    // alone, and an unset state bit contributes null.
                    focusedStyle = baseStyle.c(focusedStyle)
                }
                var hoveredStyle = if ((interactionState.u() and 2) != 0) link.b()?.c else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle)
                }
                val pressedStyle = if ((interactionState.u() and 4) != 0) link.b()?.d else null
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
                // Replaces annotator.b with annotator.a.b applied to a w_2 built from the range
                // and the merged style.
                annotator.b = annotator.a.b(
                    androidx.compose.foundation.lazy.staggeredgrid.w_2(kotlin.jvm.internal.e0_2(), 2, range, mergedStyle)
                )
                Unit
            }
            7 -> {
                val placedPairs = b as List<*>?
                val lazyPairs = c as List<*>?
                val scope = p1 as androidx.compose.ui.layout.u1_2.a_2
                // Either list may be null and is then skipped. Pairs with fixed offsets are placed
                // first, then pairs whose offset comes from an optional provider, which defaults
                // to 0L.
                placedPairs?.forEach {
                    val pair = it as Pair<*, *>
                    androidx.compose.ui.layout.u1_2.a_2.p(
                        scope,
                        pair.first as androidx.compose.ui.layout.u1_2,
                        (pair.second as t1.j_2).a
                    )
                }
                lazyPairs?.forEach {
                    val pair = it as Pair<*, *>
                    val placeable = pair.first as androidx.compose.ui.layout.u1_2
                    val offset = pair.second as (() -> Any?)?
                    androidx.compose.ui.layout.u1_2.a_2.p(
                        scope,
                        placeable,
                        if (offset != null) (offset() as t1.j_2).a else 0L
                    )
                }
                Unit
            }
            8 -> {
                val onData = b as a6.k_2
                val onComponent = c as (Any?) -> Any?
                when (val node = p1 as androidx.compose.ui.node.f2_2) {
                    is androidx.compose.foundation.text.contextmenu.modifier.a_2 -> onData.invoke(node.o)
                    is androidx.compose.foundation.text.contextmenu.modifier.d_2 -> onComponent(null)
                    else -> error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                true
            }
            9 -> {
                // Only the captured callback is used; the argument is ignored.
                val onDrag = b as () -> Unit
                onDrag()
                Unit
            }
            10 -> {
                val state = b as k5_2
                val animatable = c as Animatable<*, *>
                val scope = p1 as androidx.compose.ui.graphics.o0_2
                val offset = state.d.j.q()
                // Height is the low 32 bits of scope.d() read as a float. NaN values and a zero
                // height skip the update, which keeps the division below defined.
                val height = Float.fromBits((scope.d() and 0xffffffffL).toInt())
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val scale = (animatable.d() as Number).toFloat()
                    scope.A(i3_2.d(scope, scale))
                    scope.o(i3_2.e(scope, scale))
                    // With offset -50 and height 200, the second value is (-50 + 200) / 200 =
                    // 0.75, paired with 0.5.
                    scope.D1(th.a_2.o(0.5f, (offset + height) / height))
                }
                Unit
            }
            11 -> {
                val resolver = b as androidx.compose.ui.text.font.k_2
                val request = c as androidx.compose.ui.text.font.e0_2
                val family = request.a
                // An n_2 or u_2 family throws NullPointerException. A null or h family loads with
                // platformLoader.b(weight, style), and a t_2 family loads with
                // platformLoader.a(family, weight, style). Any other family leaves the result
                // null, so the branch throws "Could not load font".
                if (family is androidx.compose.ui.text.font.n_2) {
                    throw NullPointerException()
                }
                val platformLoader = resolver.e.a
                val style = request.c
                val weight = request.b
                var result: Any? = null
                if (family == null || family is androidx.compose.ui.text.font.h) {
                    result = androidx.compose.ui.text.font.f0_2.a_2(platformLoader.b(weight, style), true)
                } else if (family is androidx.compose.ui.text.font.t_2) {
                    result = androidx.compose.ui.text.font.f0_2.a_2(platformLoader.a(family, weight, style), true)
                } else if (family is androidx.compose.ui.text.font.u_2) {
                    throw NullPointerException()
                }
                result ?: throw IllegalStateException("Could not load font")
            }
            12 -> {
                val lookup = b as MentionLookup
                val fieldState = c as androidx.compose.runtime.l1_2<Any?>
                val id = p1 as String
                val value = fieldState.value as androidx.compose.ui.text.input.h0_2
                val selection = value.b
                val annotated = value.a
                // The cursor is the high 32 bits of the selection, clamped to the text length.
                val cursor = (selection shr 32).toInt().coerceIn(0, annotated.b.length)
                val mention = "{{$id}}"
                val text = annotated.b
                val query = mentionQueryAt(cursor, text)
                // A pending "{{query" before the cursor is replaced by the mention token.
                var insertAt = if (query != null) text.lastIndexOf("{{", cursor - 1) else -1
                var base: String
                // If a query exists but no "{{" precedes the cursor, the token is inserted at the
                // cursor with nothing removed.
                if (query != null && insertAt >= 0) {
                    base = text.removeRange(insertAt, cursor)
                } else {
                    insertAt = cursor
                    base = text
                }
                // A non-empty selection is replaced by the mention token.
                if (!j1.h0_2.d(selection) && query == null) {
                    insertAt = j1.h0_2.g(selection).coerceIn(0, text.length)
                    base = text.removeRange(insertAt, j1.h0_2.f(selection).coerceIn(0, text.length))
                }
                val before = base.substring(0, insertAt)
                val after = base.substring(insertAt)
                val newText = before + mention + after
                var newValue: androidx.compose.ui.text.input.h0_2? = null
                // If displayLength of the new text with the lookup exceeds 500, the field keeps
                // its old value. Otherwise the cursor lands just after the inserted token.
                if (displayLength(newText, lookup) <= 500) {
                    val newCursor = mention.length + insertAt
                    newValue = androidx.compose.ui.text.input.h0_2(4, a1.d_2.o0(newCursor, newCursor), newText)
                }
                if (newValue != null) {
                    fieldState.value = newValue
                }
                Unit
            }
            13 -> {
                val onChange = b as (CaseRole) -> Unit
                val role = c as CaseRole
                val text = p1 as String
                // Hands a copy with the new varName to onChange; the captured role itself is not
                // modified.
                onChange(role.copy(varName = text))
                Unit
            }
            14 -> {
                val viewModel = b as SoundSelectViewModel
                val model = c as String
                val timbre = p1 as TimbresApi.SystemTimbre
                // Model "1" uses firstModelState, and any other string uses secondModelState.
                val state = (if (model == "1") viewModel.firstModelState else viewModel.secondModelState).value
                val selected = state.selectedTimbres
                // Choosing a timbre already selected removes it instead of adding it.
                if (selected.any { it.id == timbre.id }) {
                    viewModel.removeTimbre(timbre.id, model)
                    return Unit
                }
                if (selected.size >= 3) {
                    // With three timbres already selected, a fixed message goes to bi.m_2.a and
                    // the state is left unchanged.
                    bi.m_2.a("最多添加3个音色进行混音")
                } else {
                    val newTimbres = selected + timbre
                    val ratios = state.mixRatios.toMutableMap()
                    // Every selected timbre gets 100 / count, but at least 1. With three timbres
                    // each gets 33, so the sum is 99. Ratios for other ids stay in the map.
                    val average = 100 / newTimbres.size
                    val portion = if (average >= 1) average else 1
                    newTimbres.forEach {
                        ratios[it.id] = portion
                    }
                    viewModel.updateModelState(model, p1_2(newTimbres, 12, ratios))
                }
                Unit
            }
            15 -> {
                val onFraction = b as (Float) -> Unit
                val pointerInput = c as androidx.compose.ui.input.pointer.d0_2
                // x is the high 32 bits of the packed position read as a float. The width is the
                // high 32 bits of pointerInput.a() read as an int. With x 150 and width 300 the
                // fraction is 0.5, and negative x clamps to 0.
                val x = Float.fromBits(((p1 as u0.b).a shr 32).toInt())
                onFraction((x / (pointerInput.a() shr 32).toInt()).coerceIn(0.0f, 1.0f))
                Unit
            }
            16 -> {
                val viewModel = b as InterrogateViewModel
                val messageId = c as String
                val shown = p1 as String
                val uiState = viewModel._uiState
                val messages = uiState.value.messages
                // Nothing changes unless a message with this id exists. Among matches, only a
                // SuspectMessage gets its previewText replaced; all other messages are kept as
                // they are.
                if (messages.any { it.id == messageId }) {
                    val current = uiState.value
                    uiState.value = current.copy(
                        messages = uiState.value.messages.map { chatMessage ->
                            if (chatMessage.id == messageId) {
                                val suspect = chatMessage as? ChatMessage.SuspectMessage
                                if (suspect != null) suspect.copy(previewText = shown) else chatMessage
                            } else {
                                chatMessage
                            }
                        }
                    )
                }
                Unit
            }
            else -> {
                val deserializer = b as i6.a_2
                val configuration = c as k6.d_2
                val savedState = p1 as Bundle
                // Any tag outside 0 to 16 lands here, building a k6.f_2 from the bundle and
                // configuration and returning its T result for the deserializer.
                k6.f_2(savedState, configuration).T(deserializer)
            }
        }
    }

    /**
     * Fixes tag 6 with the range as b and the link state as c. The scope is not stored.
     */
    constructor(
        scope: TextLinkScope,
        range: j1.b.c_2,
        linkState: androidx.compose.foundation.text.m1_2
    ) : this(range, 6, linkState)

    /**
     * Fixes tag 9 with the callback as b and the selection state as c. The interaction is not
     * stored.
     */
    constructor(
        onDrag: () -> Unit,
        selectionState: androidx.compose.foundation.text.input.internal.selection.e_2,
        interaction: androidx.compose.foundation.w0_2
    ) : this(onDrag, 9, selectionState)
}
