/*
 * Singleton Function1 returning the argument's toString(); a null argument throws
 * NullPointerException.
 */
package app.rank;

import functions.Function1;

public final class ToStringFunction
    implements Function1 {

    public static final ToStringFunction INSTANCE = new ToStringFunction();

    @Override
    public java.lang.Object invoke(java.lang.Object obj) {
        return obj.toString();
    }
}
