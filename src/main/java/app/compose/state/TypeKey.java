/*
 * Has no fields or methods beyond a no-argument constructor; only its type parameter K is
 * declared.
 */
package app.compose.state;

public final class TypeKey<K> {

    public TypeKey() {
    }
}
