/*
 * Stateless singleton Function1 that returns its argument's toString(); a null argument throws
 * NullPointerException.
 */
package app.rank;

import functions.Function1;

public final class ObjectToStringFunction
    implements Function1 {

    public static final ObjectToStringFunction INSTANCE = new ObjectToStringFunction();

    @Override
    public java.lang.Object invoke(java.lang.Object obj) {
        return obj.toString();
    }
}
