/*
 * Marker interface with no methods, and EMPTY is a shared anonymous instance of it.
 */
package app.net;

public interface HttpConstants {

    public static final HttpConstants EMPTY = new HttpConstants() {
    };
}
