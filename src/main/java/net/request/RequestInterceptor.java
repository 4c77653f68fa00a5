package net.request;

import java.util.Map;

import okhttp3.RequestBody;
import progress.ApiRequest;

/**
 * Body strategy: writes the collected parameters into a request body.
 */
public interface RequestInterceptor {

    RequestBody intercept(ApiRequest<?> request, Map<String, Object> params);
}
