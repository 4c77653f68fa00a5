package app.http2;

import java.util.HashMap;

import config.AppContext;

public final class RequestOptions {

    /**
     * Copies the default headers at construction; later changes to the defaults do not reach this
     * map.
     */
    public final HashMap headers = new HashMap<>(AppContext.getInstance().defaultHeaders);

    public boolean enabled;
}
