/*
 * Placement callback that places the captured placeable at offset zero, zero in the given
 * placement scope. Both id branches run the same code, so the result does not depend on the id.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.ui.layout.u1_2;

public final class m0_2 implements fj.l_2 {
    public final int a;
    public final u1_2 b;

    public m0_2(u1_2 placeable, int id) {
        this.a = id;
        this.b = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                u1_2.a_2 layout = (u1_2.a_2) obj;
                u1_2.a_2.m(layout, this.b, 0, 0);
                return kotlin.Unit.INSTANCE;
            default:
                u1_2.a_2 layout2 = (u1_2.a_2) obj;
                u1_2.a_2.m(layout2, this.b, 0, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
