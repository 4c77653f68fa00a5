/*
 * Function object returning the argument's toString(). A null argument throws
 * NullPointerException.
 */
package auth;

import fj.l_2;

public final class StringifyFn implements l_2 {
    public static final StringifyFn INSTANCE = new StringifyFn();

    @Override
    public final Object invoke(Object obj) {
        return obj.toString();
    }
}
