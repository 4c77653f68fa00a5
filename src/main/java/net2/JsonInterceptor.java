package net2;

import java.util.Map;

import org.json.JSONObject;

import net.request.RequestInterceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import progress.ApiRequest;

/**
 * JSON body strategy: parameters as one JSON object (slashes left unescaped, as JsonRequestBody does).
 */
public final class JsonInterceptor implements RequestInterceptor {

    @Override
    public RequestBody intercept(ApiRequest<?> request, Map<String, Object> params) {
        String json = new JSONObject(params).toString().replace("\\/", "/");
        return RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
    }
}
