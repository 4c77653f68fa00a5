package app.http2;

import net2.JsonInterceptor;
import net2.NetInterceptor;

public final class HttpDefaults {

    /**
     * Both are created once when the class loads and are then shared.
     */
    public static final NetInterceptor interceptorOne = new NetInterceptor();

    public static final JsonInterceptor interceptorTwo = new JsonInterceptor();
}
