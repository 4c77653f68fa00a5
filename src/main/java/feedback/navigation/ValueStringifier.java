/*
 * An l_2 function that turns a value into its toString() text; a null value throws
 * NullPointerException.
 */
package feedback.navigation;

import fj.l_2;

public final class ValueStringifier implements l_2 {

    public static final ValueStringifier INSTANCE = new ValueStringifier();

    @Override
    public final Object invoke(Object value) {
        return value.toString();
    }
}
