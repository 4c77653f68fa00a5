/*
 * Stateless Function1 singleton that maps any value to its toString(). A null argument throws
 * NullPointerException.
 */
package search;

import function.Function1;

public final class ToStringFunction implements Function1{
    public static final ToStringFunction INSTANCE = new ToStringFunction();

    @Override
    public final Object invoke(Object value) {
        return value.toString();
    }
}
