/*
 * A request body that writes an open p_2 source straight into the sink and closes that source on
 * close(). The media type and length given to the constructor are returned unchanged, except for a
 * length of 0.
 */
package net.cytalix;

import app.net.e0_2;
import app.net.x_2;

import java.io.Closeable;
import java.io.IOException;

import qk.p_2;

public final class StreamRequestBody extends e0_2 implements Closeable {
    public final p_2 source;
    public final x_2 mediaType;
    public final String fileName;
    public final long contentLength;

    public StreamRequestBody(p_2 source, x_2 mediaType, String fileName, long contentLength) {
        this.source = source;
        this.mediaType = mediaType;
        this.fileName = fileName;
        this.contentLength = contentLength;
    }

    @Override
    public final long b() {
        // A length of 0 is reported as -1, so a stream whose size was given as 0 is not presented
        // as empty.
        return this.contentLength == 0 ? -1L : this.contentLength;
    }

    @Override
    public final x_2 c() {
        return this.mediaType;
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
    public final void n(qk.e_2 sink) {
        // D0 writes the whole source into the sink. The source is not closed here; that happens
        // only through close().
        sink.D0(this.source);
    }
}
