package net.request;

/**
 * The server: base URL and the default body strategy.
 */
public interface DefaultRequest extends HandlerProvider {

    String getPath();

    @Override
    default RequestInterceptor getHandler() {
        return null;
    }
}
