/*
 * Packs five captured values and a case index into one Function1 whose invoke runs one of two
 * bodies. Case 0 registers a result contract with a registry under a key and returns a disposal
 * object that wraps the same holder. Any other index copies text input settings and layout-derived
 * values into the request object passed to invoke. The constructor's argument order must match the
 * casts in the chosen branch, because fields b to f are read positionally.
 */
package androidx.activity.compose;

import androidx.compose.foundation.text.input.internal.x_2;
import androidx.compose.foundation.text.input.internal.z_2;
import androidx.compose.foundation.text.z1_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.ui.text.input.h0_2;
import androidx.compose.ui.text.input.q_2;

import contract.ResultContract;

import functions.Function1;

import kotlin.Unit;

import result.ResultRegistry;

public final class c_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public c_2(Object first, Object second, Object third, Object fourth, Object fifth, int caseIndex) {
        this.a = caseIndex;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
        this.f = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only index 0 takes the registration path; every other index falls through to the text
        // branch, whose argument is the request to fill in.
        switch (this.a) {
            case 0:
                a_2 holder = (a_2) this.b;
                ResultRegistry registry = (ResultRegistry) this.c;
                String key = (String) this.d;
                ResultContract resultContract = (ResultContract) this.e;
                l1_2 onResult = (l1_2) this.f;
                // The callback is a d_2 built with index 0, whose onResult reads f's current value
                // at delivery time and invokes it, so a later value of f is used rather than the
                // one seen here. The launcher returned by register is stored in holder.a, where
                // j_2.launch and e_2 case 0 read it.
                holder.a = registry.register(key, resultContract, new d_2(onResult, 0));
                // The returned e_2 with index 0 unregisters holder.a when its a() is called.
                return new e_2(holder, 0);
            default:
                h0_2 textValue = (h0_2) this.b;
                x_2 owner = (androidx.compose.foundation.text.input.internal.a_2) this.c;
                q_2 imeOptions = (q_2) this.d;
                z1_2 textState = (z1_2) this.e;
                Function1 onImeAction = (Function1) this.f;
                z_2 request = (z_2) obj;
                x_2.a_2 layout = owner.a;
                request.h = textValue;
                request.i = imeOptions;
                request.c = textState;
                request.d = onImeAction;
                // When owner.a is null, all three layout-derived fields are set to null rather
                // than keeping earlier values.
                request.e = layout != null ? layout.S1() : null;
                request.f = layout != null ? layout.B0() : null;
                request.g = layout != null ? layout.b() : null;
                return Unit.INSTANCE;
        }
    }
}
