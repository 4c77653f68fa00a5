/*
 * An l_2 function that turns a key into its toString() text; a null key throws
 * NullPointerException.
 */
package feedback.navigation;

import fj.l_2;

public final class KeyStringifier implements l_2 {

    public static final KeyStringifier INSTANCE = new KeyStringifier();

    @Override
    public final Object invoke(Object key) {
        return key.toString();
    }
}
