package androidx.compose.foundation.lazy;

import androidx.compose.runtime.i3_2;
import androidx.compose.ui.layout.u0_2;
import androidx.compose.ui.layout.u1_2;
import androidx.compose.ui.layout.w0_2;
import androidx.compose.ui.layout.x0_2;

/**
 * A modifier node that sizes its content from the given width and height states,
 * falling back to the incoming constraints where a state is missing or unbounded.
 */
public final class n0_2 extends androidx.compose.ui.i_2.c_2 implements androidx.compose.ui.node.z_2 {

    /**
     * Factor applied to the width and height state values.
     */
    public float o;

    /**
     * Width state, or null; Integer.MAX_VALUE means the constraints are used instead.
     */
    public i3_2<Integer> p;

    /**
     * Height state, or null; Integer.MAX_VALUE means the constraints are used instead.
     */
    public i3_2<Integer> q;

    /**
     * Each axis is sized on its own, so one state can be fixed while the other axis follows the
     * constraints.
     */
    @Override
    public final w0_2 e(x0_2 measureScope, u0_2 measurable, long constraints) {
        i3_2<Integer> widthState = this.p;
        int width;
        // A value of Integer.MAX_VALUE counts as absent, so this axis keeps the incoming
        // constraints.
        if (widthState != null && ((Number) widthState.getValue()).intValue() != Integer.MAX_VALUE) {
            // Scales and rounds the state value. For example, 200 with o = 0.5 gives a fixed width
            // of 100.
            width = Math.round(((Number) widthState.getValue()).floatValue() * o);
        } else {
            width = Integer.MAX_VALUE;
        }
        i3_2<Integer> heightState = this.q;
        int height;
        if (heightState != null && ((Number) heightState.getValue()).intValue() != Integer.MAX_VALUE) {
            height = Math.round(((Number) heightState.getValue()).floatValue() * o);
        } else {
            height = Integer.MAX_VALUE;
        }
        // A fixed size becomes both the minimum and the maximum, so the child gets exactly that
        // size.
        int minWidth = width != Integer.MAX_VALUE ? width : t1.a_2.j(constraints);
        int minHeight = height != Integer.MAX_VALUE ? height : t1.a_2.i(constraints);
        u1_2 placeable = measurable.M(t1.b.a(minWidth, width == Integer.MAX_VALUE ? t1.a_2.h(constraints) : width, minHeight,
                height == Integer.MAX_VALUE ? t1.a_2.g(constraints) : height));
        // The node reports the child's measured size and places the child at the origin.
        return x0_2.h1(measureScope, placeable.a_5, placeable.b_3, new m0_2(placeable, 0));
    }

    // Not meant to be called.
    public n0_2() {
        super();
        if (true) {
            throw null;
        }
    }

    public n0_2(int unused) {}
}
