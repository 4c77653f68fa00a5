/*
 * Bundles several unrelated two-argument callbacks into one Function2 class, where a_5 picks which
 * body invoke runs and b_3 and c hold the two values that body captured. invoke casts the captured
 * values and its own arguments to the types the chosen body expects. A tag paired with values of
 * the wrong types fails with ClassCastException at the first cast. Most bodies take a composer as
 * the first argument and pass the captured values to a composable. Others fold a value into a Ref
 * accumulator, fill a CoroutineContext array slot by slot, or build a Bundle. The longest body
 * lays out a row of screenshots.
 */
package androidx.compose.foundation.gestures

import android.graphics.drawable.Icon

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.n2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.k7_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i3_2
import androidx.compose.ui.node.g_2

import com.peldavex.ai.compose.feature.case.model.CaseReportStat
import com.peldavex.ai.compose.feature.case_.view.CaseReportScreenKt
import com.peldavex.ai.compose.feature.chat.model.Suspect
import com.peldavex.ai.compose.feature.chat.view.SuspectTabScreenKt
import com.peldavex.ai.compose.feature.share.model.SharePosterData
import com.peldavex.ai.ui.activity.common.BrowserActivity

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * The meaning of b_3 and c depends entirely on a_5, so any new instance must pair a tag with the
 * two values that the matching branch of invoke casts to.
 */
class a1_2(
    @JvmField val b_3: Any?,
    @JvmField val a_5: Int,
    @JvmField val c: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * unusedId is dropped and the arguments are reordered: first goes to b_3, kind to a_5 and
     * second to c.
     */
    constructor(unusedId: Int, kind: Int, first: Any?, second: Any?) : this(first, kind, second)

    /**
     * Only totalDelta and selectionState are kept, under tag 4, matching the casts in that branch;
     * textState, unusedDelta and unusedFlag are discarded.
     */
    constructor(
        textState: androidx.compose.foundation.text.w0_2,
        selectionState: androidx.compose.foundation.text.input.internal.selection.e_2,
        totalDelta: Ref.LongRef,
        unusedDelta: Ref.LongRef,
        unusedFlag: Boolean
    ) : this(totalDelta, 4, selectionState)

    // Runs the body selected by a_5 with the two captured values b_3 and c.
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Any a_5 outside 0 to 9, negative values included, falls through to the else branch and
        // builds a Bundle.
        when (a_5) {
            0 -> {
                val totalDelta = b_3 as Ref.LongRef
                val config = c as x0_2
                val position = o as u0.b
                // The old total is read first because it is used both inside the config.a call and
                // as the left operand of u0.b.g, before being overwritten.
                val element = totalDelta.element
                totalDelta.element = u0.b.g(element, config.a(u0.b.f(position.a, element)))
                return Unit
            }

            // This branch and branches 2, 3, 5 and 6 ignore o1 and return Unit after passing a
            // fixed integer through androidx.compose.runtime.h.a to the called composable.
            1 -> {
                val menuState = b_3 as d0.g_2
                val menuData = c as d0.c_2
                val composer = o as androidx.compose.runtime.l_2
                androidx.compose.foundation.text.contextmenu.internal.o_2.a(
                    menuState,
                    menuData,
                    composer,
                    androidx.compose.runtime.h.a(1)
                )
                return Unit
            }

            2 -> {
                val menuItem = b_3 as androidx.compose.foundation.text.contextmenu.internal.x_2
                val icon = c as Icon
                val composer = o as androidx.compose.runtime.l_2
                menuItem.e(icon, composer, androidx.compose.runtime.h.a(49))
                return Unit
            }

            3 -> {
                val provider = b_3 as androidx.compose.foundation.text.contextmenu.provider.a_2
                val onRequest = c as fj.a_2
                val composer = o as androidx.compose.runtime.l_2
                provider.b(onRequest, composer, androidx.compose.runtime.h.a(7))
                return Unit
            }

            4 -> {
                val totalDelta = b_3 as Ref.LongRef
                c as androidx.compose.foundation.text.input.internal.selection.e_2
                val delta = o1 as u0.b
                // The accumulator is updated before the next line runs, so the new total is stored
                // in totalDelta even though the branch then throws.
                totalDelta.element = u0.b.g(totalDelta.element, delta.a)
                throw NullPointerException()
            }

            5 -> {
                val stat = b_3 as CaseReportStat
                val modifier = c as androidx.compose.ui.i_2
                val composer = o as androidx.compose.runtime.l_2
                CaseReportScreenKt.m(stat, modifier, composer, androidx.compose.runtime.h.a(1))
                return Unit
            }

            6 -> {
                val suspect = b_3 as Suspect
                val onClick = c as fj.a_2
                val composer = o as androidx.compose.runtime.l_2
                SuspectTabScreenKt.a(suspect, onClick, composer, androidx.compose.runtime.h.a(1))
                return Unit
            }

            7 -> {
                // Row of screenshot thumbnails with delete buttons, plus an add button while fewer than three exist.
                val onAddScreenshot = b_3 as app.ui.nav.IntCallback
                // The state's value is read here and again for the size check after the loop; each
                // element must be a String URL or the cast inside the loop throws.
                val screenshotsState: i3_2<*> = c as androidx.compose.runtime.l1_2<*>
                val composer = o as androidx.compose.runtime.l_2
                val changed = o1 as Int
                // Both arguments come from the low bits of changed: changed = 2 gives 0 and false,
                // changed = 3 gives 1 and true; when B returns false the else branch calls
                // composer.u and no content is emitted.
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion = androidx.compose.ui.i_2.a_2.a
                    val fillWidth = t2_2.d(modifierCompanion, 1.0f)
                    // The row fills the width, and the dp_4 dimension is passed in the second of
                    // the four padding slots.
                    val rowModifier = e2_2.k(
                        fillWidth,
                        0.0f,
                        th.a_2.q0(composer, app.resources.DimenIds.dp_4),
                        0.0f,
                        0.0f,
                        13
                    )
                    // Children of the row are spaced dp_12 apart.
                    val rowMeasurePolicy = n2_2.a(
                        androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, app.resources.DimenIds.dp_12)),
                        androidx.compose.ui.c_2.a_2.j,
                        composer,
                        0
                    )
                    // The hash, locals and modifier are captured before the node is opened and
                    // then written to it by the setter calls that follow.
                    val rowHash = composer.v().hashCode()
                    val rowLocals = composer.y()
                    val rowNodeModifier = androidx.compose.ui.h.c(composer, rowModifier)
                    val rowConstructor = g_2.a_2.b_3
                    // Node emission only continues when composer.t() is non-null; otherwise
                    // e3_2.f() is called and the branch throws.
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }

                    // Every r() in this body is paired with a later K(); this one, for the row, is
                    // closed by the K() at the end of the composing branch.
                    composer.r()
                    if (composer.m()) {
                        composer.D(rowConstructor)
                    } else {
                        composer.z()
                    }

                    // These five setters run in the same order for every node in this body:
                    // measure policy, locals, hash, node hook, then modifier.
                    ai.b.E0(composer, g_2.a_2.f_4, rowMeasurePolicy)
                    ai.b.E0(composer, g_2.a_2.e_4, rowLocals)
                    ai.b.q0(composer, rowHash, g_2.a_2.g_4)
                    ai.b.C0(composer, g_2.a_2.h_3)
                    ai.b.E0(composer, g_2.a_2.d_4, rowNodeModifier)
                    // This group key is closed by the C() right after the loop, so the screenshot
                    // children sit in their own group.
                    composer.N(2121590574)

                    val rectangleShape = androidx.compose.ui.graphics.a1_2.a
                    val center = androidx.compose.ui.c_2.a_2.e
                    val emptySlot = androidx.compose.runtime.l_2.a_2.a
                    val iterator = (screenshotsState.value as List<*>).iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // nextIndex is the 1-based position, so the first screenshot has index 0
                        // and nextIndex 1.
                        val nextIndex = index + 1
                        if (index < 0) {
                            a.a_2.i1()
                            throw NullPointerException()
                        }
                        val url = item as String
                        // Each thumbnail is sized from dp_80, rounded with a dp_8 shape and given
                        // a dp_1 border.
                        val imageModifier = androidx.compose.foundation.n_2.a(
                            androidx.compose.foundation.f_2.b(
                                a5.g_2.o(
                                    t2_2.l(
                                        modifierCompanion,
                                        th.a_2.q0(composer, app.resources.DimenIds.dp_80)
                                    ),
                                    composer,
                                    app.resources.DimenIds.dp_8
                                ),
                                ai.a_2.l(4279900698L),
                                rectangleShape
                            ),
                            th.a_2.q0(composer, app.resources.DimenIds.dp_1),
                            ai.a_2.l(4280690214L),
                            a0.f_2.a(th.a_2.q0(composer, app.resources.DimenIds.dp_8))
                        )

                        val boxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(
                            androidx.compose.ui.c_2.a_2.a,
                            false
                        )
                        val boxHash = composer.v().hashCode()
                        val boxLocals = composer.y()
                        val boxNodeModifier = androidx.compose.ui.h.c(composer, imageModifier)
                        val boxConstructor = g_2.a_2.b_3
                        if (composer.t() == null) {
                            e3_2.f()
                            throw NullPointerException()
                        }

                        composer.r()
                        if (composer.m()) {
                            composer.D(boxConstructor)
                        } else {
                            composer.z()
                        }

                        val setMeasurePolicy = g_2.a_2.f_4
                        ai.b.E0(composer, setMeasurePolicy, boxMeasurePolicy)
                        val setLocals = g_2.a_2.e_4
                        ai.b.E0(composer, setLocals, boxLocals)
                        val setHash = g_2.a_2.g_4
                        ai.b.q0(composer, boxHash, setHash)
                        val setNodeHook = g_2.a_2.h_3
                        ai.b.C0(composer, setNodeHook)
                        val setModifier = g_2.a_2.d_4
                        ai.b.E0(composer, setModifier, boxNodeModifier)
                        // The image loads the URL, and its description is built from the 1-based
                        // nextIndex together with a fixed label.
                        coil.compose.l_2.b(
                            url,
                            app.audio.processing.ExtractorAdapter.k(nextIndex, "证据截图"),
                            t2_2.c,
                            androidx.compose.ui.layout.l_2.a_2.a,
                            composer,
                            1573248,
                            4024
                        )
                        val topEnd = androidx.compose.ui.c_2.a_2.c
                        val deleteIconModifier = androidx.compose.foundation.f_2.b(
                            a1.d_2.t0(
                                t2_2.l(
                                    e2_2.g(
                                        androidx.compose.foundation.layout.q_2.a.a(modifierCompanion, topEnd),
                                        th.a_2.q0(composer, app.resources.DimenIds.dp_4)
                                    ),
                                    th.a_2.q0(composer, app.resources.DimenIds.dp_20)
                                ),
                                a0.f_2.a
                            ),
                            ai.a_2.l(3003121664L),
                            rectangleShape
                        )

                        // The interaction source stays in the composer slot, and a new one is
                        // created only when the slot holds the empty marker.
                        var interactionSlot = composer.g()
                        if (interactionSlot === emptySlot) {
                            interactionSlot = a5.g_2.m(composer)
                        }
                        val interactionSource = interactionSlot as androidx.compose.foundation.interaction.h

                        // The delete callback is rebuilt whenever index changes or the slot is
                        // empty, so each button's callback is bound to its own position together
                        // with screenshotsState.
                        val indexChanged = composer.i(index)
                        var deleteSlot = composer.g()
                        if (indexChanged || deleteSlot === emptySlot) {
                            deleteSlot = androidx.compose.foundation.text.selection.c0_2(screenshotsState, index, 1)
                            composer.E(deleteSlot)
                        }

                        // The interaction source and the remembered callback from deleteSlot are
                        // attached to the delete icon's modifier.
                        val deleteButtonModifier = androidx.compose.foundation.z_2.b(
                            deleteIconModifier,
                            interactionSource,
                            null,
                            false,
                            null,
                            deleteSlot as fj.a_2,
                            28
                        )

                        val deleteMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center, false)
                        val deleteHash = composer.v().hashCode()
                        val deleteLocals = composer.y()
                        val deleteNodeModifier = androidx.compose.ui.h.c(composer, deleteButtonModifier)
                        if (composer.t() == null) {
                            e3_2.f()
                            throw NullPointerException()
                        }

                        composer.r()
                        if (composer.m()) {
                            // The delete button box reuses the same node constructor as the
                            // thumbnail box it is nested in.
                            composer.D(boxConstructor)
                        } else {
                            composer.z()
                        }

                        ai.b.E0(composer, setMeasurePolicy, deleteMeasurePolicy)
                        ai.b.E0(composer, setLocals, deleteLocals)
                        // a4.j0_2.n receives the hash and node hook keys that the q0 and C0 pair
                        // handles in the other nodes.
                        a4.j0_2.n(deleteHash, composer, setHash, composer, setNodeHook)
                        ai.b.E0(composer, setModifier, deleteNodeModifier)
                        val closeIcon = h1.b.a(app.resources.DrawableIds.close_ic, 0, composer)
                        val closeTint = androidx.compose.ui.graphics.b0_2.d
                        g2_2.a(
                            closeIcon,
                            "删除截图",
                            t2_2.l(
                                modifierCompanion,
                                th.a_2.q0(composer, app.resources.DimenIds.dp_12)
                            ),
                            closeTint,
                            composer,
                            3128,
                            0
                        )

                        // The first K() closes the delete button box and the second closes the
                        // thumbnail box, keeping the nesting balanced for each item.
                        composer.K()

                        composer.K()

                        index = nextIndex
                    }
                    // Closes the group opened with key 2121590574 before the loop.
                    composer.C()

                    // With 2 screenshots the size 2 is below 3 and the add tile is composed; with
                    // 3 or more the else branch composes an empty group instead.
                    if ((screenshotsState.value as List<*>).size < 3) {
                        composer.N(1347110212)
                        val addButtonModifier = androidx.compose.foundation.n_2.a(
                            androidx.compose.foundation.f_2.b(
                                a5.g_2.o(
                                    t2_2.l(
                                        modifierCompanion,
                                        th.a_2.q0(composer, app.resources.DimenIds.dp_80)
                                    ),
                                    composer,
                                    app.resources.DimenIds.dp_8
                                ),
                                ai.a_2.b(100663295),
                                rectangleShape
                            ),
                            th.a_2.q0(composer, app.resources.DimenIds.dp_1),
                            ai.a_2.b(872415231),
                            a0.f_2.a(th.a_2.q0(composer, app.resources.DimenIds.dp_8))
                        )

                        val interactionSlot = composer.g()
                        val addInteractionSource = (
                            if (interactionSlot === emptySlot) a5.g_2.m(composer) else interactionSlot
                            ) as androidx.compose.foundation.interaction.h

                        // Unlike the delete callback, which is keyed on index, this callback is
                        // rebuilt only when onAddScreenshot changes or the slot is empty.
                        val callbackChanged = composer.M(onAddScreenshot)
                        var addSlot = composer.g()
                        if (callbackChanged || addSlot === emptySlot) {
                            // j0_2 receives the callback, the tag 16 and screenshotsState.
                            addSlot = androidx.compose.foundation.j0_2(onAddScreenshot, 16, screenshotsState)
                            composer.E(addSlot)
                        }

                        val addClickModifier = androidx.compose.foundation.z_2.b(
                            addButtonModifier,
                            addInteractionSource,
                            null,
                            false,
                            null,
                            addSlot as fj.a_2,
                            28
                        )

                        val addBoxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center, false)
                        val addBoxHash = composer.v().hashCode()
                        val addBoxLocals = composer.y()
                        val addBoxNodeModifier = androidx.compose.ui.h.c(composer, addClickModifier)
                        val addConstructor = g_2.a_2.b_3
                        if (composer.t() == null) {
                            e3_2.f()
                            throw NullPointerException()
                        }

                        composer.r()
                        if (composer.m()) {
                            composer.D(addConstructor)
                        } else {
                            composer.z()
                        }

                        val setMeasurePolicy = g_2.a_2.f_4
                        ai.b.E0(composer, setMeasurePolicy, addBoxMeasurePolicy)
                        val setLocals = g_2.a_2.e_4
                        ai.b.E0(composer, setLocals, addBoxLocals)
                        val setHash = g_2.a_2.g_4
                        ai.b.q0(composer, addBoxHash, setHash)
                        val setNodeHook = g_2.a_2.h_3
                        ai.b.C0(composer, setNodeHook)
                        val setModifier = g_2.a_2.d_4
                        ai.b.E0(composer, setModifier, addBoxNodeModifier)

                        // A second node is nested inside the add box and holds the icon, the
                        // spacer and the label.
                        val columnMeasurePolicy = androidx.compose.foundation.layout.x_2.a(
                            androidx.compose.foundation.layout.d_2.e,
                            androidx.compose.ui.c_2.a_2.n,
                            composer,
                            54
                        )
                        val columnHash = composer.v().hashCode()
                        val columnLocals = composer.y()
                        val columnNodeModifier = androidx.compose.ui.h.c(composer, modifierCompanion)
                        if (composer.t() == null) {
                            e3_2.f()
                            throw NullPointerException()
                        }

                        composer.r()
                        if (composer.m()) {
                            composer.D(addConstructor)
                        } else {
                            composer.z()
                        }

                        ai.b.E0(composer, setMeasurePolicy, columnMeasurePolicy)
                        ai.b.E0(composer, setLocals, columnLocals)
                        a4.j0_2.n(columnHash, composer, setHash, composer, setNodeHook)
                        ai.b.E0(composer, setModifier, columnNodeModifier)
                        val addIcon = h1.b.a(app.resources.DrawableIds.add_ic, 0, composer)
                        val addIconTint = ai.a_2.l(4288914339L)
                        g2_2.a(
                            addIcon,
                            "添加截图",
                            t2_2.l(
                                modifierCompanion,
                                th.a_2.q0(composer, app.resources.DimenIds.dp_24)
                            ),
                            addIconTint,
                            composer,
                            3128,
                            0
                        )
                        // Inserts dp_4 between the add icon and its label.
                        a1.a_2.p(app.resources.DimenIds.dp_4, composer, modifierCompanion, composer)
                        k7_2.b(
                            "添加截图",
                            null,
                            ai.a_2.l(4288914339L),
                            ai.a_2.d0(composer, app.resources.DimenIds.sp_11),
                            null,
                            androidx.compose.ui.text.font.r_2.e,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            1573254,
                            0,
                            262058
                        )

                        // Closes the inner icon-and-label node and then the add box, in reverse
                        // order of opening.
                        composer.K()

                        composer.K()

                        composer.C()
                    } else {
                        // The empty branch still opens and closes a group, under a key that
                        // differs from the add tile's, so the two outcomes keep separate group
                        // identities.
                        composer.N(1349259969)
                        composer.C()
                    }

                    // Closes the row node opened before the loop.
                    composer.K()
                } else {
                    composer.u()
                }

                return Unit
            }

            8 -> {
                val data = b_3 as SharePosterData
                val activity = c as BrowserActivity
                val composer = o as androidx.compose.runtime.l_2
                val changed = o1 as Int

                // Unlike the other composable branches, this one returns whatever
                // BrowserActivity.B returns instead of Unit.
                return BrowserActivity.B(data, activity, composer, changed)
            }

            9 -> {
                val elements = b_3 as Array<CoroutineContext>
                val position = c as Ref.IntRef
                val element = o1 as CoroutineContext.Element

                // Post-increment writes at the current position and then advances it: with
                // position 0 the element lands in elements[0] and position becomes 1. The array
                // must have room for every call, or the write throws
                // ArrayIndexOutOfBoundsException.
                elements[position.element++] = element

                return Unit
            }

            else -> {
                val serializer = b_3 as i6.a_2
                val configuration = c as k6.d_2
                // The map's entries become the Bundle's initial key-value pairs, and an empty map
                // yields an empty pairs array.
                val map = kotlin.collections.f0_2.b1() as Map<*, *>
                val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                    arrayOf()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(map.size)
                    for (entry in map.entries) {
                        // Every key must be a String; any other key type throws ClassCastException
                        // here.
                        val key = entry.key as String
                        val value = entry.value
                        list.add(Pair(key, value))
                    }
                    list.toTypedArray()
                }
                val bundle = androidx.core.os.d_2.a(*pairs)
                // o1 is written into the new bundle using the captured serializer and
                // configuration, and the same bundle is then returned.
                k6.g_2(bundle, configuration).f0(serializer, o1)
                return bundle
            }
        }
    }
}
