package net2;

import java.io.File;
import java.util.List;
import java.util.Map;

import net.request.RequestInterceptor;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import progress.ApiRequest;
import upload.ContentUriFile;

/**
 * Form body strategy: parameters as a url-encoded form, or as multipart when a file is among them.
 */
public final class NetInterceptor implements RequestInterceptor {

    @Override
    public RequestBody intercept(ApiRequest<?> request, Map<String, Object> params) {
        boolean multipart = false;
        for (Object value : params.values()) {
            if (value instanceof File || value instanceof List) {
                multipart = true;
                break;
            }
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    addPart(body, entry.getKey(), item);
                }
            } else {
                addPart(body, entry.getKey(), value);
            }
        }
        return body.build();
    }

    private static void addPart(MultipartBody.Builder body, String key, Object value) {
        if (value instanceof File) {
            File file = (File) value;
            body.addFormDataPart(key, file.getName(), file instanceof ContentUriFile ? ((ContentUriFile) file).requestBody()
                    : RequestBody.create(file, MediaType.parse("application/octet-stream")));
        } else {
            body.addFormDataPart(key, String.valueOf(value));
        }
    }
}
