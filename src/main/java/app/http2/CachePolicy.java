package app.http2;

/**
 * How a request uses the response cache.
 */
public enum CachePolicy {
    /** Network only. */
    DEFAULT,
    /** Cache only; the network when nothing is cached. */
    USE_CACHE_ONLY,
    /** The cache first, then the network refreshes it. */
    USE_CACHE_FIRST,
    /** The network; the cache when the network fails. */
    USE_CACHE_AFTER_FAILURE
}
