/*
 * Function object returning the argument's toString(). A null argument throws
 * NullPointerException.
 */
package defaults;

import fj.l_2;

public final class StringifyFn4 implements l_2 {
    public static final StringifyFn4 INSTANCE = new StringifyFn4();

    @Override
    public final Object invoke(Object obj) {
        return obj.toString();
    }
}
