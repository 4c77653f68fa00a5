/*
 * Holds one static e_2, built once at class load from ScreenContentLambda(7), shared by callers.
 */
package defaults;

import o0.e_2;

import screens.ScreenContentLambda;

public final class ComposableDefaults {

    public final static e_2 defaultSlot;

    static {
        defaultSlot = new e_2(new ScreenContentLambda(7), false, -1446485210);
    }
}
