/*
 * Runs one of six behaviours picked by `type`, each using the single `captured` value and the
 * three call arguments, cast to the types that behaviour expects. Type 0 hands a pointer position
 * to a callback. Type 1 measures a child under adjusted constraints and returns the layout result.
 * The other types emit UI through the composer passed as p2. Those branches share one way of
 * emitting a layout node: start it, create or reuse it, set policy, locals, key hash,
 * initialization and modifier in that order, add children, then close it with K(). No argument is
 * checked before its cast, so a value of the wrong type throws ClassCastException.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.m3_2
import androidx.compose.foundation.layout.q2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.layout.u2_2
import androidx.compose.foundation.text.p2_2
import androidx.compose.material3.k7_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i3_2
import com.peldavex.ai.compose.core.ui.component.dialog.ActionMenuItem
import com.peldavex.ai.compose.core.ui.component.dialog.ActionMenuItemRow
import com.peldavex.ai.compose.feature.case.model.CaseReportData
import com.peldavex.ai.compose.feature.case_.view.CaseReportContent
import com.peldavex.ai.compose.feature.case_.view.EmptyReviewSection
import com.peldavex.ai.compose.feature.chat.model.DetectiveProfile
import com.peldavex.ai.compose.feature.chat.view.ProfileAttrTrailing
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import dimens.DimenResolver
import geometry.OffsetValue
import modifiers.ClipModifiers
import modifiers.SpacerSupport
import ranges.RangeClamp
import app.resources.DimenIds
import shape.PercentCorner
import shape.RoundedCorners
import shape.ShapeFactory
import support.NodeSupport
import theme.ThemeDimens
import unit.ConstraintsValue
import util.ComposeValues
import util.NodeUpdater

/**
 * `type` is fixed at construction, so one instance always takes the same branch; `captured` must
 * match what that branch casts it to, and any value outside 0 to 5 falls through to the tag-chip
 * branch.
 */
class y_2(
    val captured: Any?,
    val type: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The result is the chosen branch's last expression, which is Unit in every branch except 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Passed as the shape argument of each f_2.b call below, after ClipModifiers.clipWith has
        // already applied the rounded shape to the chain.
        val rectangleShape = androidx.compose.ui.graphics.a1_2.a
        // Every new modifier chain in the composing branches starts from this value.
        val modifier = androidx.compose.ui.i_2.a_2.a
        return when (type) {
            // Reports the position of the current pointer change
            0 -> {
                val handler = captured as (OffsetValue) -> Any?
                val previous = p1 as androidx.compose.ui.input.pointer.x_2?
                val current = p2 as androidx.compose.ui.input.pointer.x_2
                val offset = p3 as OffsetValue?
                val position = current.c
                // The callback receives only the current change's `c` value wrapped in a new
                // OffsetValue, and its own return value is dropped in favour of Unit.
                handler(OffsetValue(position))
                Unit
            }

            // Measures the child with its minimum size clamped into the incoming constraints
            1 -> {
                val owner = captured as p2_2
                val measureScope = p1 as androidx.compose.ui.layout.x0_2
                val measurable = p2 as androidx.compose.ui.layout.u0_2
                val constraints = p3 as ConstraintsValue

                // `f` packs two 32-bit halves: the high half is used as the width and the low half
                // as the height.
                val minSize = owner.f
                val packed = constraints.packed
                val minWidth = ConstraintsValue.minWidth(packed)
                val packedAgain = constraints.packed

                // Each half is clamped into the incoming range. For example, with a packed size of
                // 100 by 40, incoming widths 0..80 and heights 50..200, the child is measured with
                // 80 and 50 in those slots. A size already inside the range passes through
                // unchanged.
                val placeable = measurable.M(
                    ConstraintsValue.copyDefault(
                        packed,
                        RangeClamp.clamp((minSize shr 32).toInt(), minWidth, ConstraintsValue.maxWidth(packedAgain)),
                        0,
                        RangeClamp.clamp(
                            (minSize and 0xffffffffL).toInt(),
                            ConstraintsValue.minHeight(packedAgain),
                            ConstraintsValue.maxHeight(packedAgain)
                        ),
                        0, 10
                    )
                )
                // The layout's size comes from two fields of the placeable, and the placement
                // block u2_2 wraps that same placeable. This is the one branch whose result is not
                // Unit.
                androidx.compose.ui.layout.x0_2.h1(measureScope, placeable.a_5, placeable.b_3, u2_2(placeable, 1))
            }

            // AnimatedVisibility content: sheet with a handle and one row per action item
            2 -> {
                // Every element must be an ActionMenuItem, since each is cast when its row is
                // emitted. An empty list still produces the sheet and the handle, just with no
                // rows.
                val items = captured as List<*>
                val scope = p1 as androidx.compose.animation.n_2
                val composer = p2 as androidx.compose.runtime.l_2
                // p3 is only cast to Int; no flag test guards this body, so it emits its content
                // on every call.
                p3 as Int
                val fullWidth = t2_2.d(modifier, 1.0f)
                val baseUnit = ThemeDimens.base
                // Sheet chain: full width, clipped with a shape built from two 16 dp values and
                // two zeros, filled with a fixed colour, then passed through further wrappers that
                // take 16 dp and 48 dp values.
                val sheetModifier = e2_2.k(
                    e2_2.i(
                        m3_2.c(
                            androidx.compose.foundation.f_2.b(
                                ClipModifiers.clipWith(
                                    fullWidth,
                                    ShapeFactory.roundedWithMask(
                                        DimenResolver.resolve(composer, DimenIds.dp_16),
                                        DimenResolver.resolve(composer, DimenIds.dp_16), 0.0f, 0.0f, 12
                                    )
                                ),
                                ComposeValues.colorOf(4278979596L),
                                rectangleShape
                            )
                        ),
                        DimenResolver.resolve(composer, DimenIds.dp_16),
                        0.0f, 2
                    ),
                    0.0f, DimenResolver.resolve(composer, DimenIds.dp_16), 0.0f,
                    DimenResolver.resolve(composer, DimenIds.dp_48), 5
                )
                val arrangementTop = androidx.compose.foundation.layout.d_2.a
                // Children of the outer column are spaced 10 dp apart.
                val spacedBy = androidx.compose.foundation.layout.d_2.h(
                    DimenResolver.resolve(composer, DimenIds.dp_10)
                )
                val horizontalAlignment = androidx.compose.ui.c_2.a_2.m
                val columnPolicy = androidx.compose.foundation.layout.x_2.a(spacedBy, horizontalAlignment, composer, 0)
                // The key hash, locals and resolved modifier are all read before the node is
                // started, and each is set on the node after it starts.
                val columnHash = composer.v().hashCode()
                val columnLocals = composer.y()
                val columnModifier = androidx.compose.ui.h.c(composer, sheetModifier)
                val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3
                // If t() yields null, e3_2.f() runs and a NullPointerException is thrown before
                // any node work, so nothing of this sheet is emitted.
                if (composer.t() == null) {
                    e3_2.f()
                    throw NullPointerException()
                }
                composer.r()
                // m() picks between D(nodeConstructor) and z(); every setter below runs in both
                // cases.
                if (composer.m()) {
                    composer.D(nodeConstructor)
                } else {
                    composer.z()
                }
                // The setters keep a fixed order: measure policy, locals, key hash,
                // initialization, modifier. The same order repeats for every node in this file.
                val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
                NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
                NodeUpdater.set(composer, setLocals, columnLocals)
                val setHash = androidx.compose.ui.node.g_2.a_2.g_4
                NodeUpdater.setKeyHash(composer, columnHash, setHash)
                val initNode = androidx.compose.ui.node.g_2.a_2.h_3
                NodeUpdater.initialize(composer, initNode)
                val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                NodeUpdater.set(composer, setModifier, columnModifier)

                // Drag handle
                val boxOuterModifier = t2_2.d(modifier, 1.0f)
                // The handle sits in a full-width box whose alignment comes from c_2.a_2.e.
                val boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false)
                val boxHash = composer.v().hashCode()
                val boxLocals = composer.y()
                val boxModifier = androidx.compose.ui.h.c(composer, boxOuterModifier)
                if (composer.t() == null) {
                    e3_2.f()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.m()) {
                    composer.D(nodeConstructor)
                } else {
                    composer.z()
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy)
                NodeUpdater.set(composer, setLocals, boxLocals)
                // NodeSupport combines the key-hash and initialize steps that the outer column
                // performs as two separate calls.
                NodeSupport.setKeyHashAndInitialize(boxHash, composer, setHash, composer, initNode)
                NodeUpdater.set(composer, setModifier, boxModifier)
                // The handle is 40 dp wide and 4 dp tall.
                val handleSize = t2_2.m(
                    modifier,
                    DimenResolver.resolve(composer, DimenIds.dp_40),
                    DimenResolver.resolve(composer, DimenIds.dp_4)
                )
                // One PercentCorner(50) instance is shared by all four corners of the handle's
                // clip.
                val corner = PercentCorner(50)
                // This box call gets only a modifier and the composer, so the handle has no
                // content of its own.
                androidx.compose.foundation.layout.l_2.a(
                    androidx.compose.foundation.f_2.b(
                        ClipModifiers.clipWith(handleSize, RoundedCorners(corner, corner, corner, corner)),
                        ComposeValues.colorOf(2150970424L),
                        rectangleShape
                    ),
                    composer, 0
                )
                // Closes the handle box; the rows column below starts as its sibling inside the
                // outer column.
                composer.K()

                // Item rows
                val rowsOuterModifier = e2_2.k(
                    t2_2.d(modifier, 1.0f), 0.0f, DimenResolver.resolve(composer, DimenIds.dp_6), 0.0f, 0.0f, 13
                )
                // Rows start 6 dp below the handle and are spaced by 10 dp, the same spacing as
                // the outer column.
                val rowsPolicy = androidx.compose.foundation.layout.x_2.a(
                    androidx.compose.foundation.layout.d_2.h(DimenResolver.resolve(composer, DimenIds.dp_10)),
                    horizontalAlignment, composer, 0
                )
                val rowsHash = composer.v().hashCode()
                val rowsLocals = composer.y()
                val rowsModifier = androidx.compose.ui.h.c(composer, rowsOuterModifier)
                if (composer.t() == null) {
                    e3_2.f()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.m()) {
                    composer.D(nodeConstructor)
                } else {
                    composer.z()
                }
                NodeUpdater.set(composer, setMeasurePolicy, rowsPolicy)
                NodeUpdater.set(composer, setLocals, rowsLocals)
                NodeSupport.setKeyHashAndInitialize(rowsHash, composer, setHash, composer, initNode)
                NodeUpdater.set(composer, setModifier, rowsModifier)
                // The rows are emitted between N(-1502281068) and its matching C(), which closes
                // before the two K() calls.
                composer.N(-1502281068)
                for (item in items) {
                    ActionMenuItemRow(item as ActionMenuItem, composer, 0)
                }
                composer.C()
                // The two K() calls close the rows column and then the outer column, in reverse
                // order of their starts; leaving one out would keep a node open for the caller.
                composer.K()
                composer.K()
                Unit
            }

            // Case report: empty section or report content
            3 -> {
                // The captured callback is given only to CaseReportContent, never to the empty
                // section.
                val streamOutput = captured as () -> Unit
                val data = p1 as CaseReportData
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = p3 as Int

                val empty = data.isEmptyReport
                // Each branch caches its own no-argument callback. Only when g() returns this
                // marker is a new one built and handed to E(), so later calls reuse the stored
                // instance.
                val emptyMarker = androidx.compose.runtime.l_2.a_2.a
                if (empty) {
                    // Each branch opens its own keyed group and closes it with C() before leaving,
                    // so the two outcomes never share a key.
                    composer.N(-1296071123)
                    var callback = composer.g()
                    if (callback === emptyMarker) {
                        callback = androidx.compose.animation.core.o1_2(11)
                        composer.E(callback)
                    }
                    EmptyReviewSection(callback as () -> Unit, composer, 6)
                    composer.C()
                } else {
                    composer.N(-1295946658)
                    var callback = composer.g()
                    if (callback === emptyMarker) {
                        callback = androidx.compose.foundation.text.h(9)
                        composer.E(callback)
                    }
                    // Only the part of `changed` under mask 0xe is forwarded, combined with the
                    // fixed bits 0x180; for example, changed = 0x7 becomes 0x6 or 0x180 = 0x186.
                    CaseReportContent(
                        data,
                        streamOutput,
                        callback as () -> Unit,
                        composer,
                        (changed and 0xe) or 0x180
                    )
                    composer.C()
                }
                Unit
            }

            // Text field decoration: shows a hint while the tag name is empty
            4 -> {
                // The state's value must be a String, since its length is read after a cast; any
                // other value throws.
                val tagName: i3_2<*> = captured as androidx.compose.runtime.l1_2<*>
                val innerTextField = p1 as (Any?, Any?) -> Any?
                val composer = p2 as androidx.compose.runtime.l_2
                var changed = p3 as Int
                // When the bits under mask 6 are clear, 4 is added if l(innerTextField) returns
                // true and 2 otherwise, so a call with changed = 0 continues with 2 or 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.l(innerTextField)) 2 else 4)
                }
                // With 2 or 4, (changed and 0x13) != 18 holds and the body runs. Only values such
                // as 18, where 0x2 and 0x10 are set and 0x1 is clear, pass false here and may
                // reach u().
                if (composer.B(changed and 1, (changed and 0x13) != 18)) {
                    // The hint is drawn only for an empty name, in a fixed colour at 14 sp.
                    if ((tagName.value as String).length == 0) {
                        composer.N(-755588127)
                        val hintColor = ComposeValues.colorOf(4283782485L)
                        val baseUnit = ThemeDimens.base
                        k7_2.b(
                            "\u8bf7\u8f93\u5165\u6807\u7b7e\u540d\u79f0", null, hintColor,
                            ComposeValues.fontSize(composer, DimenIds.sp_14),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0,
                            262122
                        )
                        composer.C()
                    } else {
                        // A non-empty name still opens and closes an empty group under its own
                        // key.
                        composer.N(-755347877)
                        composer.C()
                    }
                    // The inner field is drawn after the hint check in both branches and receives
                    // only the bits of `changed` under mask 0xe.
                    innerTextField(composer, changed and 0xe)
                } else {
                    composer.u()
                }
                Unit
            }

            // DetectiveProfile attribute row
            5 -> {
                val profile = captured as DetectiveProfile
                val receiver = p1 as q2_2
                val composer = p2 as androidx.compose.runtime.l_2
                var changed = p3 as Int
                // Same flag step as the text decoration, but tested with M(receiver) instead of
                // l().
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.M(receiver)) 2 else 4)
                }
                if (composer.B(changed and 1, (changed and 0x13) != 18)) {
                    val baseUnit = ThemeDimens.base
                    val labelSize = ComposeValues.fontSize(composer, DimenIds.sp_14)
                    // Label and value both use 14 sp; they differ in colour and in the flag
                    // argument, 390 here and 384 for the value.
                    k7_2.b(
                        "\u8c03\u67e5\u98ce\u683c", null, ComposeValues.colorOf(4292068531L), labelSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262122
                    )
                    // Placed between the label and the value, built from the receiver with 1.0f
                    // and true.
                    e2_2.c(composer, receiver.a(1.0f, true))
                    // The profile's investigationStyle becomes the value text.
                    val style = profile.investigationStyle
                    val valueSize = ComposeValues.fontSize(composer, DimenIds.sp_14)
                    k7_2.b(
                        style, null, ComposeValues.colorOf(4293583320L), valueSize, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262122
                    )
                    // A 4 dp spacer separates the value from the trailing part.
                    SpacerSupport.dimenSpacer(DimenIds.dp_4, composer, modifier, composer)
                    ProfileAttrTrailing(composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }

            // TagFlowRow content: one "#tag" chip per tag
            else -> {
                // Every type other than 0 to 5 lands here, so `captured` must then be a
                // MineCreationItem.
                val item = captured as MineCreationItem
                val receiver = p1 as androidx.compose.foundation.layout.z0_2
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = p3 as Int
                // This test compares mask 0x11 against 16 rather than 0x13 against 18, and no
                // receiver bit is added first. For example, changed = 16 fails it while changed =
                // 0 passes.
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    // An empty tags list emits nothing. Each tag gets its own box node, started
                    // and closed with K() within one loop pass.
                    for (tag in item.tags) {
                        val baseUnit = ThemeDimens.base
                        // Chip chain: clipped to a 4 dp rounded shape, filled with a fixed colour,
                        // passed to n_2.a with 1 dp, a second colour and the same 4 dp shape, then
                        // given 6 dp and 1 dp values.
                        val chipModifier = e2_2.h(
                            androidx.compose.foundation.n_2.a(
                                androidx.compose.foundation.f_2.b(
                                    ClipModifiers.clipWith(
                                        modifier,
                                        ShapeFactory.rounded(DimenResolver.resolve(composer, DimenIds.dp_4))
                                    ),
                                    ComposeValues.colorOfInt(855638016),
                                    rectangleShape
                                ),
                                DimenResolver.resolve(composer, DimenIds.dp_1),
                                ComposeValues.colorOf(4283450683L),
                                ShapeFactory.rounded(DimenResolver.resolve(composer, DimenIds.dp_4))
                            ),
                            DimenResolver.resolve(composer, DimenIds.dp_6),
                            DimenResolver.resolve(composer, DimenIds.dp_1)
                        )
                        val boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false)
                        val boxHash = composer.v().hashCode()
                        val boxLocals = composer.y()
                        val boxModifier = androidx.compose.ui.h.c(composer, chipModifier)
                        val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3
                        if (composer.t() == null) {
                            e3_2.f()
                            throw NullPointerException()
                        }
                        composer.r()
                        if (composer.m()) {
                            composer.D(nodeConstructor)
                        } else {
                            composer.z()
                        }
                        NodeUpdater.set(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxPolicy)
                        NodeUpdater.set(composer, androidx.compose.ui.node.g_2.a_2.e_4, boxLocals)
                        NodeUpdater.setKeyHash(composer, boxHash, androidx.compose.ui.node.g_2.a_2.g_4)
                        NodeUpdater.initialize(composer, androidx.compose.ui.node.g_2.a_2.h_3)
                        NodeUpdater.set(composer, androidx.compose.ui.node.g_2.a_2.d_4, boxModifier)
                        // A tag "mystery" is shown as "#mystery"; the tag text is used as it is.
                        val label = "#" + tag
                        val labelSize = ComposeValues.fontSize(composer, DimenIds.sp_10)
                        k7_2.b(
                            label, null, ComposeValues.colorOf(4292134071L), labelSize, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262122
                        )
                        composer.K()
                    }
                } else {
                    composer.u()
                }
                Unit
            }
        }
    }
}
