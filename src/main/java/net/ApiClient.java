package net;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's HTTP client: an OkHttpClient made from a {@link Builder} of timeouts and interceptors.
 */
public class ApiClient extends OkHttpClient {

    public ApiClient(Builder builder) {
        super(builder.delegate);
    }

    public static final class Builder {
        final OkHttpClient.Builder delegate = new OkHttpClient.Builder();

        public void setConnectTimeout(long timeout, TimeUnit unit) {
            delegate.connectTimeout(timeout, unit);
        }

        public void setReadTimeout(long timeout, TimeUnit unit) {
            delegate.readTimeout(timeout, unit);
        }

        public void setWriteTimeout(long timeout, TimeUnit unit) {
            delegate.writeTimeout(timeout, unit);
        }

        /** Application interceptors, in the order they run. */
        public List<Interceptor> getInterceptors() {
            return delegate.interceptors();
        }
    }
}
