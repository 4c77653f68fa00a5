/*
 * Function1 that ignores its argument and returns the stored w_2 value; every case of the kind
 * switch returns that same value, so kind never changes the result.
 */
package app.rank;

import functions.Function1;

import kotlin.collections.w_2;

public final class TaggedConstantFunction
    implements Function1 {

    public final int kind;
    public final w_2 value;

    public TaggedConstantFunction(w_2 value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object obj) {
        w_2 value = this.value;
        switch (this.kind) {
            case 0:
                return value;
            case 1:
                return value;
            case 2:
                return value;
            case 3:
                return value;
            default:
                return value;
        }
    }
}
