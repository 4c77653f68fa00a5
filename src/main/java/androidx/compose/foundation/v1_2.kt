/*
 * Runs one of three callbacks, chosen by field a, when invoke is called. Variant 0 places a child
 * shifted along one axis by a clamped scroll value. Variant 1 updates a scroller from a computed
 * cursor rectangle and then places a placeable vertically. Any other variant walks a hash-backed
 * set and removes the entries whose stored number differs from c. Fields d and b hold the owner
 * and target objects that each branch casts to its own types, so a mismatched variant and object
 * pair fails with a ClassCastException at invoke time.
 */
package androidx.compose.foundation

import androidx.compose.foundation.text.c3_2
import androidx.compose.foundation.text.l2
import androidx.compose.foundation.text.o2_2
import androidx.compose.foundation.text.s2_2
import androidx.compose.runtime.j2_2

class v1_2 : fj.l_2<Any?, Any?> {

    @JvmField
    val a: Int

    @JvmField
    val d: Any?

    @JvmField
    val c: Int

    @JvmField
    val b: Any?

    constructor(value: Int, variant: Int, owner: Any?, target: Any?) {
        a = variant
        d = owner
        c = value
        b = target
    }

    /**
     * This constructor always selects variant 1.
     */
    constructor(layoutModifier: c3_2, placeable: androidx.compose.ui.layout.u1_2, value: Int) {
        a = 1
        d = layoutModifier
        b = placeable
        c = value
    }

    override fun invoke(arg: Any?): Any? {
        val variant = a
        val target = this.b
        val value = this.c
        val owner = this.d
        return when (variant) {
            0 -> {
                val node = owner as w1_2
                val placeable = target as androidx.compose.ui.layout.u1_2
                val scope = arg as androidx.compose.ui.layout.u1_2.a_2
                // Negative readings are raised to 0, so the child is never shifted in the positive
                // direction.
                var scroll = node.o.a.u()
                if (scroll < 0) {
                    scroll = 0
                }
                // Offset the child by the scroll position, clamped to the given maximum.
                val offset = -(if (scroll <= value) scroll else value)
                // For example, scroll 150 with value 100 gives offset -100, which places the child
                // at (0, -100) when p is true and at (-100, 0) otherwise.
                val isVertical = node.p
                val x = if (isVertical) 0 else offset
                val y = if (!isVertical) 0 else offset
                // scope.a is true only while the r call runs and is reset right after it.
                scope.a = true
                androidx.compose.ui.layout.u1_2.a_2.r(scope, placeable, x, y)
                scope.a = false
                Unit
            }
            1 -> {
                val layoutModifier = owner as c3_2
                val placeable = target as androidx.compose.ui.layout.u1_2
                val scope = arg as androidx.compose.ui.layout.u1_2.a_2
                val cursorOffset = layoutModifier.b
                val scrollerPosition: o2_2 = layoutModifier.a
                val transformedText = layoutModifier.c
                val layoutResult = layoutModifier.d.invoke() as s2_2?
                val cursorRect = l2.a(scope, cursorOffset, transformedText, layoutResult?.a, false, placeable.a_5)
                // The scroller must be updated before the placement below, because the y offset is
                // read back from scrollerPosition.a.
                scrollerPosition.a(androidx.compose.foundation.gestures.u0_2.Vertical, cursorRect, value, placeable.b_3)
                // The negated offset is rounded, so a stored 12.6 places the child at y = -13.
                androidx.compose.ui.layout.u1_2.a_2.q(scope, placeable, 0, Math.round(-scrollerPosition.a.q()))
                Unit
            }
            else -> {
                val scope = owner as j2_2
                val instances = target as androidx.collection.c0_2
                val composition = arg as androidx.compose.runtime.s_2
                // Work happens only when scope.e still equals c, the set is the one held in
                // scope.f, and the composition is a w_2; otherwise nothing changes.
                if (scope.e == value && instances == scope.f
                    && composition is androidx.compose.runtime.w_2
                ) {
                    // Walk the occupied slots and drop the entries recorded with another token.
                    val metadata = instances.a
                    // Each long in metadata packs eight one-byte slot markers. lastIndex is the
                    // last group visited, and an array with fewer than two longs skips the walk
                    // entirely.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Groups that fail this test are not scanned slot by slot.
                            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                                // For any group below lastIndex the subtraction is negative, its
                                // inverse is non-negative and the shift yields 0, so count is 8.
                                // At group == lastIndex the shift yields 1, so count is 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A low byte below 128 marks a slot that holds an entry. The
                                    // shift at the end of the loop brings the next slot's byte
                                    // into place.
                                    if ((slots and 0xffL) < 128L) {
                                        // The entry position is group * 8 + slot, so slot 3 of
                                        // group 2 maps to index 19 in b and c.
                                        val index = (group shl 3) + slot
                                        val instance = instances.b[index]
                                        val stale = instances.c[index] != value
                                        if (stale) {
                                            val compositionImpl: androidx.compose.runtime.w_2 = composition
                                            val observations = compositionImpl.g
                                            // Each stale entry goes to H0 with the scope. An entry
                                            // of type i0_2 also goes to I0 when observations.b
                                            // reports it absent, and then to scope.g's k when
                                            // scope.g is set.
                                            th.a_2.H0(observations, instance, scope)
                                            if (instance is androidx.compose.runtime.i0_2) {
                                                if (!observations.b(instance)) {
                                                    th.a_2.I0(compositionImpl.j, instance)
                                                }
                                                val derivedStates = scope.g
                                                derivedStates?.k(instance)
                                            }
                                        }
                                        if (stale) {
                                            // The slot is removed only after the calls above have
                                            // used its entry.
                                            instances.g(index)
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                // A group shorter than eight slots is the last one, so the walk
                                // stops here.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                Unit
            }
        }
    }
}
