package app.http2;

/**
 * Holds a generic type.
 *
 * @param <T> The enclosed type.
 */
public abstract class TypedHolder<T> {

}
