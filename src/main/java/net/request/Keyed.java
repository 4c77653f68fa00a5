package net.request;

/**
 * A request: its path, resolved against the server's base URL.
 */
public interface Keyed {

    String getCacheKey();
}
