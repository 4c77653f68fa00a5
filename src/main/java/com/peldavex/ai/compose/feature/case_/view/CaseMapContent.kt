package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.peldavex.ai.compose.feature.case.model.CaseMap

/**
 * Each constructor value is captured for one invoke; isSelected, onDrag, onMarkerDrag and
 * onMarkerTap feed the change checks that decide when handlers are rebuilt, while onClick goes
 * straight to the title row.
 */
class CaseMapContent(val isSelected: Boolean, val onDrag: (Any?, Any?) -> Any?, val caseMap: CaseMap, val onClick: () -> Unit, val selectedMarkerId: Long?, val onMarkerDrag: (Any?, Any?, Any?) -> Any?, val onMarkerTap: (Any?) -> Any?) : (Any?, Any?, Any?) -> Any {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val scope = p0 as androidx.compose.foundation.layout.v_2
        val composer = p1 as androidx.compose.runtime.l_2
        val bitmask = p2 as Int
        var mask = bitmask
        // When bits 2 and 4 (mask 6) are both clear, one of them is set from composer.M(scope): 4
        // if it returns true, 2 otherwise; for example, bitmask 16 becomes 20 or 18.
        if (bitmask and 6 == 0) {
            mask = bitmask or (if (composer.M(scope)) 4 else 2)
        }
        // The second argument is false only when mask and 0x13 equals 18: mask 18 gives 18 and so
        // false, while 20 gives 16 and so true.
        if (composer.B(mask and 1, mask and 0x13 != 18)) {
            // w and h come from scope.d() and are used to centre and scale marker positions and as
            // change checks for the gesture handlers and the marker drag listeners.
            val w = t1.a_2.h(scope.d())
            val h = t1.a_2.g(scope.d())
            composer.N(1372307272)
            val density = composer.O(androidx.compose.ui.platform.i1_2.h_3) as t1.c_2
            val baseValue = sc.d_2.a
            val shadowOuter = density.j1(th.a_2.q0(composer, nc.c_2.dp_8))
            composer.C()
            val empty = androidx.compose.runtime.l_2.a_2.a
            var scaleSlot = composer.g()
            // The empty marker means nothing is stored yet, so scaleValue is created with 1.0f
            // only then; otherwise the slot's existing object is used.
            if (scaleSlot == empty) {
                scaleSlot = androidx.compose.runtime.e3_2.g(1.0f)
                composer.E(scaleSlot)
            }
            val scaleValue = scaleSlot as androidx.compose.runtime.l1_2
            // The packed Long keeps the x offset's float bits in the high 32 bits and y's in the
            // low 32, so u0.b(0L) decodes to an offset of 0.0 on both axes.
            var offsetSlot = composer.g()
            if (offsetSlot == empty) {
                offsetSlot = androidx.compose.runtime.e3_2.g(u0.b(0L))
                composer.E(offsetSlot)
            }
            val offsetValue = offsetSlot as androidx.compose.runtime.l1_2
            val imageContentSlot = a1.d_2.u0(scope.b())
            val alignment = androidx.compose.ui.c_2.a_2.a
            val boxModifier = androidx.compose.foundation.layout.l_2.d(alignment, false)
            val cKey = java.lang.Long.hashCode(composer.v())
            val currentCompositeKeyHash = composer.y()
            val finalModifier = androidx.compose.ui.h.c(composer, imageContentSlot)
            val setLayout = androidx.compose.ui.node.g_2.a_2.b_3
            // If composer.t() is null, e3_2.f() is called and a NullPointerException ends the pass
            // before any node setup.
            if (composer.t() == null) {
                androidx.compose.runtime.e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(setLayout)
            } else {
                composer.z()
            }
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxModifier)
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, currentCompositeKeyHash)
            ai.b.q0(composer, cKey, androidx.compose.ui.node.g_2.a_2.g_4)
            ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, finalModifier)
            val imagePanUri = caseMap.displayImageUri
            val title = caseMap.title
            val panImg = androidx.compose.foundation.layout.t2_2.c
            var scaleImage = composer.g()
            if (scaleImage == empty) {
                // Built only when the slot is empty, with no change check; it captures scaleValue
                // and offsetValue, whose objects are themselves created once above.
                scaleImage = androidx.compose.animation.core.p1_2(scaleValue, 10, offsetValue)
                composer.E(scaleImage)
            }
            val imageModifier = androidx.compose.ui.graphics.n0_2.a(panImg, scaleImage as (Any?) -> Any?)
            val fit = androidx.compose.ui.layout.l_2.a_2.f
            val boxScope: androidx.compose.foundation.layout.p_2 = scope
            coil.compose.l_2.a(imagePanUri, title, imageModifier, null, null, null, null, fit, composer, 28032, 64480)
            composer.K()

            // Using or instead of || makes both composer.h calls run on every pass; the drag
            // handler is rebuilt when w or h changes and keeps the same scaleValue and
            // offsetValue.
            val dragGestureHandler = composer.h(w) or composer.h(h)
            var dragGestureHandlerInstance = composer.g()
            if (dragGestureHandler || dragGestureHandlerInstance == empty) {
                dragGestureHandlerInstance = CaseMapViews.DragGestureHandler(w, h, scaleValue, offsetValue)
                composer.E(dragGestureHandlerInstance)
            }
            val gestureModifier = androidx.compose.ui.input.pointer.o0_2.a(panImg, Unit, dragGestureHandlerInstance as PointerInputEventHandler)

            // isSelected and the current scale and offset are read on every pass, so these values
            // go into n0_2 with the tap handler even when the handler object is reused.
            val stateInternal = arrayOf<Any?>(
                isSelected,
                CaseMapViews.readScale(scaleValue),
                u0.b(CaseMapViews.readOffset(offsetValue))
            )
            // The tap handler is rebuilt when isSelected, w, h or onDrag changes, and all four
            // checks run because or does not short-circuit.
            val tapGestureChanged = composer.d(isSelected) or composer.h(w) or composer.h(h) or composer.M(onDrag)
            var tapGestureHandlerObj = composer.g()
            if (tapGestureChanged || tapGestureHandlerObj == empty) {
                tapGestureHandlerObj = CaseMapViews.TapGestureHandler(isSelected, w, h, onDrag, scaleValue, offsetValue)
                composer.E(tapGestureHandlerObj)
            }
            val targetModifier = androidx.compose.ui.input.pointer.n0_2(null, null, stateInternal, tapGestureHandlerObj as PointerInputEventHandler, 3)
            // The tap modifier is chained after the drag modifier, and the result is passed to
            // layout.l_2.a as a separate child after the image.
            val finalDrawModifier = gestureModifier.Z(targetModifier)
            // drawIndicator is shared across loop iterations and reset at the end of each one, so
            // only the marker whose id equals selectedMarkerId gets true.
            var drawIndicator = false
            androidx.compose.foundation.layout.l_2.a(finalDrawModifier, composer, 0)
            composer.N(1372389495)

            // Each marker's body is wrapped by composer.q with marker.id and closed by composer.I,
            // and its slot reads run in the same order for every marker.
            caseMap.markers.forEach { marker ->
                composer.q(915706828, marker.id)
                val markerIdentifier = marker.id
                val activeId = selectedMarkerId
                // A null selectedMarkerId leaves every indicator false.
                if (activeId != null && activeId == markerIdentifier) {
                    drawIndicator = true
                }
                // Project the marker's relative position onto the zoomed and panned image
                val markerCenterX = marker.x
                // Example: with w = 1000, marker.x = 0.75, scale 2 and an x offset of 0, this term
                // is 0.25 * 1000 * 2 = 500, so finalXPos is 500 + 0 + 500 = 1000; marker.x = 0.5
                // always lands at w / 2 plus the offset.
                val xMultiplier = (markerCenterX - 0.5f) * w * (scaleValue.value as Number).toFloat()
                // The x offset is the float whose bits are the high 32 bits of the packed Long;
                // the y offset below uses the low 32 bits.
                val xOffset = w / 2 + Float.fromBits(((offsetValue.value as u0.b).a shr 32).toInt())
                val finalXPos = xOffset + xMultiplier
                val markerCenterY = marker.y
                val yMultiplier = (markerCenterY - 0.5f) * h * (scaleValue.value as Number).toFloat()
                val yOffset = h / 2 + Float.fromBits(((offsetValue.value as u0.b).a and 0xffffffffL).toInt())
                val finalYPos = yOffset + yMultiplier

                // The drag listener is rebuilt when onMarkerDrag, marker, w or h changes; it
                // captures the scaleValue object, not its current number.
                val updatePositionCallback2 = composer.M(onMarkerDrag) or composer.M(marker) or composer.h(w) or composer.h(h)
                var finalCallback = composer.g()
                if (updatePositionCallback2 || finalCallback == empty) {
                    val updatePositionCallback = MarkerPositionListener(onMarkerDrag, marker, w, h, scaleValue)
                    composer.E(updatePositionCallback)
                    finalCallback = updatePositionCallback
                }

                // The tap callback depends only on onMarkerTap and marker, so changes to w, h,
                // scale or offset do not rebuild it.
                val updateTapCallback = composer.M(onMarkerTap) or composer.M(marker)
                var tapMarkerCallback = composer.g()
                if (updateTapCallback || tapMarkerCallback == empty) {
                    tapMarkerCallback = androidx.compose.foundation.lazy.layout.l1_2(onMarkerTap, 7, marker)
                    composer.E(tapMarkerCallback)
                }
                // MapMarkerItem receives the projected finalXPos and finalYPos, the shared
                // shadowOuter and the two callbacks held in slots.
                CaseMapViews.MapMarkerItem(marker, drawIndicator, finalXPos, finalYPos, shadowOuter, finalCallback as (Any?) -> Any?, tapMarkerCallback as () -> Any?, composer, 0)

                composer.I()

                drawIndicator = false
            }
            // Matches the composer.N(1372389495) call made before the marker loop.
            composer.C()
            val modifierCompanion = androidx.compose.ui.i_2.a_2.a
            // The title row is aligned through boxScope.a with the same alignment as the box, and
            // dp_8, two colors and dp_2 and dp_1 values are layered onto it.
            val renameBackground = androidx.compose.foundation.n_2.a(
                androidx.compose.foundation.f_2.b(
                    androidx.compose.foundation.layout.e2_2.g(boxScope.a(modifierCompanion, alignment), th.a_2.q0(composer, nc.c_2.dp_8)),
                    ai.a_2.l(2566914048L),
                    a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_2))
                ),
                th.a_2.q0(composer, nc.c_2.dp_1),
                ai.a_2.l(4283254325L),
                a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_2))
            )
            // If the slot is empty, a5.g_2.m(composer) supplies the value passed to z_2.b together
            // with onClick.
            val interactionSlot = composer.g()
            val renameModifier = androidx.compose.foundation.layout.e2_2.g(
                androidx.compose.foundation.z_2.b(
                    renameBackground,
                    (if (interactionSlot == empty) a5.g_2.m(composer) else interactionSlot) as androidx.compose.foundation.interaction.h,
                    null, false, null, onClick, 28
                ),
                th.a_2.q0(composer, nc.c_2.dp_7)
            )
            // The row block repeats the node setup used for the image box, with rowPolicy,
            // rowLocalMap, rowKey and rowModifier written in the same order.
            val rowPolicy = androidx.compose.foundation.layout.n2_2.a(
                androidx.compose.foundation.layout.d_2.a,
                androidx.compose.ui.c_2.a_2.k, composer, 48
            )
            val rowKey = java.lang.Long.hashCode(composer.v())
            val rowLocalMap = composer.y()
            val rowModifier = androidx.compose.ui.h.c(composer, renameModifier)
            val setRowLayout = androidx.compose.ui.node.g_2.a_2.b_3
            if (composer.t() == null) {
                androidx.compose.runtime.e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(setRowLayout)
            } else {
                composer.z()
            }
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, rowPolicy)
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, rowLocalMap)
            ai.b.q0(composer, rowKey, androidx.compose.ui.node.g_2.a_2.g_4)
            ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, rowModifier)
            // The row text is caseMap.title, the same title passed to the image call.
            androidx.compose.material3.k7_2.b(
                caseMap.title, null, ai.a_2.l(4291872175L), ai.a_2.d0(composer, nc.c_2.sp_12), null,
                androidx.compose.ui.text.font.r_2.e, null, ai.a_2.d0(composer, nc.c_2.sp_1), null, null, 0L, 0, false, 0,
                0, null, null, composer, 1573248, 0, 261802
            )
            a1.a_2.r(nc.c_2.dp_2, composer, modifierCompanion, composer)
            // The edit icon follows the title after a dp_2 gap, is sized dp_12, is tinted with
            // iconTint and carries a fixed description string.
            val editIcon = h1.b.a(nc.d_2.map_edit_icon, 0, composer)
            val iconTint = androidx.compose.ui.graphics.b0_2.h_3
            androidx.compose.material3.g2_2.a(
                editIcon, "\u91cd\u547d\u540d",
                androidx.compose.foundation.layout.t2_2.l(modifierCompanion, th.a_2.q0(composer, nc.c_2.dp_12)), iconTint, composer, 3128, 0
            )
            composer.K()
        } else {
            composer.u()
        }
        return Unit
    }
}
