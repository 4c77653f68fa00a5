/*
 * Request body over a byte array where only the first length bytes count. Both the reported length
 * and the write use length, not the array size.
 */
package app.net;

import app.io.ByteSink;

public final class ByteArrayBody extends RequestBody {
    public final byte[] bytes;
    public final MediaType contentType;
    public final int length;

    public ByteArrayBody(MediaType mediaType, int length, byte[] bytes) {
        this.contentType = mediaType;
        // Example: a 10-byte array with length 4 reports a length of 4 and passes 4 to the sink.
        this.length = length;
        this.bytes = bytes;
    }

    @Override // app.net.RequestBody
    public final long contentLength() {
        return this.length;
    }

    @Override // app.net.RequestBody
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override // app.net.RequestBody
    public final void writeTo(ByteSink sink) {
        sink.write(this.bytes, this.length);
    }
}
