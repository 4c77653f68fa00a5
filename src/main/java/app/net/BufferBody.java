/*
 * Request body backed by a ByteData buffer; its length is the buffer's size, it declares no media
 * type, and writing passes the whole buffer to the sink.
 */
package app.net;

import app.io.ByteData;
import app.io.ByteSink;

public final class BufferBody extends RequestBody {
    public final ByteData buffer;

    public BufferBody(ByteData buffer) {
        this.buffer = buffer;
    }

    @Override // app.net.RequestBody
    public final long contentLength() {
        return this.buffer.size();
    }

    @Override // app.net.RequestBody
    public final MediaType contentType() {
        return null;
    }

    @Override // app.net.RequestBody
    public final void writeTo(ByteSink sink) {
        sink.write(this.buffer);
    }
}
