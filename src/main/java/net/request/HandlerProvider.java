package net.request;

/**
 * Chooses how a request's parameters are written into its body.
 */
public interface HandlerProvider {

    RequestInterceptor getHandler();
}
