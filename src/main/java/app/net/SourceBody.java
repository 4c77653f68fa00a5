/*
 * Response body that reports the fixed length given at construction and no media type. source()
 * returns the same StreamSource on every call, so all callers share one stream.
 */
package app.net;

import app.io.ByteSource;
import app.io.StreamSource;

public final class SourceBody extends ResponseBody {
    /**
     * Reported as given and never checked against what the source actually holds.
     */
    public final long length;
    public final StreamSource source;

    public SourceBody(long length, StreamSource source) {
        this.length = length;
        this.source = source;
    }

    @Override // app.net.ResponseBody
    public final long contentLength() {
        return this.length;
    }

    @Override // app.net.ResponseBody
    public final MediaType contentType() {
        return null;
    }

    @Override // app.net.ResponseBody
    public final ByteSource source() {
        return this.source;
    }
}
