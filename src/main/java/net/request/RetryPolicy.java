package net.request;

import app.http2.CachePolicy;

/**
 * A request's cache mode and how long (ms) a cached response stays valid.
 */
public interface RetryPolicy {

    CachePolicy getPolicy();

    long getTimeout();
}
