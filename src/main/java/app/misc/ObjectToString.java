/*
 * Shared singleton function returning the argument's own toString text, so a null argument throws
 * NullPointerException.
 */
package app.misc;

import fj.l_2;

public final class ObjectToString
        implements l_2 {
    public static final ObjectToString INSTANCE = new ObjectToString();

    @Override
    public final Object invoke(final Object value) {
        return value.toString();
    }
}
