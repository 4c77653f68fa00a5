/*
 * Shared singleton, reached through instance, whose response hook has an empty body.
 */
package app.net;

public final class NoOpListener {
    public static final NoOpListener instance = new NoOpListener();

    // Intentionally ignores the event.
    public final void onResponse(Route route, Response response) {
    }
}
