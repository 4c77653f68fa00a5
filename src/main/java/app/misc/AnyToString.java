/*
 * Stateless shared function that returns its argument's toString result, so a null argument throws
 * NullPointerException.
 */
package app.misc;

import fj.l_2;

public final class AnyToString
        implements l_2 {
    public static final AnyToString INSTANCE = new AnyToString();

    @Override
    public final Object invoke(final Object value) {
        return value.toString();
    }
}
