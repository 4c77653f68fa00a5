/*
 * Zero-argument action that updates two state holders in a way chosen by kind.
 */
package com.peldavex.ai.compose.feature.case_.view;

public final class ResetStateAction implements fj.a_2 {

    public final int kind;

    public final androidx.compose.runtime.l1_2 primaryState;

    public final androidx.compose.runtime.l1_2 secondaryState;

    public ResetStateAction(int kind, androidx.compose.runtime.l1_2 primaryState, androidx.compose.runtime.l1_2 secondaryState) {
        this.kind = kind;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 clears primaryState to null and secondaryState to the empty string, in
                // that order.
                this.primaryState.setValue(null);
                this.secondaryState.setValue("");
                return kotlin.Unit.INSTANCE;
            default:
                // Any other kind reads primaryState as a Boolean. When it is false, secondaryState
                // becomes true; when it is true, nothing changes. This branch never writes false,
                // and a null value would fail the unboxing.
                if (!((Boolean) this.primaryState.getValue()).booleanValue()) {
                    this.secondaryState.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
