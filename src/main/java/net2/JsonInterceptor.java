package net2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import net.request.RequestInterceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import progress.ApiRequest;

/**
 * JSON body strategy: parameters as one JSON object (slashes left unescaped, as JsonRequestBody does).
 * A list goes in as a JSON array of its items' fields, as EasyHttp turns beans into maps before the body
 * is built (JSONObject alone would write an item it doesn't know, such as a role of a published case, as null).
 */
public final class JsonInterceptor implements RequestInterceptor {

    private static final Gson GSON = new Gson();

    @Override
    public RequestBody intercept(ApiRequest<?> request, Map<String, Object> params) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Collection) {
                try {
                    value = new JSONArray(GSON.toJson(value));
                } catch (JSONException e) {
                    // left as it is
                }
            }
            values.put(entry.getKey(), value);
        }
        String json = new JSONObject(values).toString().replace("\\/", "/");
        return RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
    }
}
