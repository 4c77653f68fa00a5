/*
 * Serves reads from a CaseChatRepository.SeekableStream as a MediaDataSource of unknown size. The
 * position field tracks the stream's current offset so a read at that offset needs no seek. After
 * a failed read it is set to -1, which skips the reachability check and forces a seek on the next
 * request.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamDataSource extends MediaDataSource {
    public long position;
    public final CaseChatRepository.SeekableStream stream;

    public StreamDataSource(CaseChatRepository.SeekableStream stream) {
        super();
        this.stream = stream;
    }

    @Override
    public final void close() {

    }

    @Override
    public final long getSize() {
        // -1 tells the media framework that the total size is unknown.
        return -1L;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        // A zero-length request returns 0 before the stream is touched.
        if (size == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }
        try {
            if (this.position != position) {
                long current = this.position;
                CaseChatRepository.SeekableStream stream = this.stream;
                // a position past the remaining data cannot be reached
                if (current >= 0 && position >= current + stream.input.available()) {
                    return -1;
                }
                // Example: tracked offset 100 with 50 bytes available rejects a request at 150 or
                // beyond; a request at 120 seeks and updates the tracked offset.
                stream.seekTo(position);
                this.position = position;
            }
            CaseChatRepository.SeekableStream source = this.stream;
            // The request is capped at what available() reports, e.g. size 4096 with 1000
            // available reads at most 1000 bytes.
            if (size > source.input.available()) {
                size = source.input.available();
            }
            int read = source.read(buffer, offset, size);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException ignored) {
        }
        // Reached on an IOException or a negative read; the offset becomes unknown, so the next
        // call seeks.
        this.position = -1;
        return -1;
    }
}
