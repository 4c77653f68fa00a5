/*
 * Turns a map into a JSON request body once, at construction. Both the text and its bytes are
 * kept, so b, n and toString all return the same content.
 */
package net.cytalix;

import app.net.e0_2;
import app.net.x_2;

import app.http2.MediaTypes;

import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

import sg.MainHandlerHolder;

public final class JsonRequestBody extends e0_2 {
    public final String json;
    public final byte[] bytes;

    public JsonRequestBody(HashMap hashMap) {
        String jsonText = new JSONObject(hashMap).toString();
        Handler handler = MainHandlerHolder.mainHandler;
        // JSONObject escapes "/" as "\/", and this turns them back. An empty result becomes "".
        this.json = TextUtils.isEmpty(jsonText) ? "" : jsonText.replace("\\/", "/");
        // getBytes() uses the platform default charset. Because b returns the byte count, text
        // with non-ASCII characters reports more bytes than characters.
        this.bytes = this.json.getBytes();
    }

    @Override
    public final long b() {
        return this.bytes.length;
    }

    @Override
    public final x_2 c() {
        return MediaTypes.JSON;
    }

    @Override
    public final void n(qk.e_2 sink) {
        byte[] bytes = this.bytes;
        sink.S(bytes, bytes.length);
    }

    @Override
    public final String toString() {
        return this.json;
    }
}
