package app.http2;

import app.net.x_2;

import android.text.TextUtils;

import java.net.URLConnection;

import kotlin.text.Regex;

public final class MediaTypes {

    public final static x_2 OCTET_STREAM;

    public final static x_2 JSON;

    static {
        Regex pattern = x_2.d;
        OCTET_STREAM = x_2.a_2.b("application/octet-stream");
        JSON = x_2.a_2.b("application/json; charset=utf-8");
        x_2.a_2.b("text/plain; charset=utf-8");
    }

    /**
     * 获取不同文件类型
     *
     * @param path 文件路径
     */
    public static x_2 mediaTypeFor(String path) {
        // A null or empty path, an unknown extension, or an unparsable type all fall back to
        // OCTET_STREAM.
        if (!TextUtils.isEmpty(path)) {
            // Every '#' in the path is removed before the lookup.
            String mediaType = URLConnection.getFileNameMap().getContentTypeFor(path.replace("#", ""));
            if (mediaType != null) {
                Regex pattern = x_2.d;
                x_2 result = x_2.a_2.b(mediaType);
                if (result != null) {
                    return result;
                }
            }
        }
        return OCTET_STREAM;
    }
}
