package com.peldavex.ai.http.model;

import java.util.Map;

/**
 * The server's reply envelope: code, msg, data. The same members as HttpData.kt, as a Java class so
 * that Kotlin callers may use both forms (isSuccess() and isSuccess, getMsg() and msg, ...).
 */
public class HttpData<T> {
    private int code;
    private String msg;
    private T data;
    private Map<String, String> responseHeaders;

    public int getCode() {
        return code;
    }

    /**
     * A null msg reads as an empty string.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, String> headers) {
        responseHeaders = headers;
    }

    /**
     * Both 200 and 0 count as success.
     */
    public boolean isSuccess() {
        return code == 200 || code == 0;
    }

    /**
     * Only these four negative codes count as unauthorized.
     */
    public boolean isUnauthorized() {
        return code == -401 || code == -402 || code == -403 || code == -400;
    }
}
