/*
 * Drops a set number of frames from the start of a PCM stream and holds back the newest input
 * bytes in endBuffer, sized from trimEndFrames. onConfigure marks a reconfiguration as pending,
 * and the next onFlush turns the frame counts into byte sizes. queueInput skips input until the
 * start trim is used up, then emits only the bytes that no longer fit in endBuffer. After end of
 * stream, getOutput releases what endBuffer still holds, and isEnded stays false until that is
 * drained.
 */
package app.audio.processing;

import java.nio.ByteBuffer;

import audio.AudioProcessor;
import audio.BaseAudioProcessor;
import util.Constants;

public final class TrimAudioProcessor extends BaseAudioProcessor {
    /**
     * Read by onConfigure, onFlush and getDurationAfterProcessing; a new value takes effect at the
     * first flush after configuring.
     */
    public int trimStartFrames;

    public int trimEndFrames;

    /**
     * Set by onConfigure and cleared by the next onFlush, which rebuilds endBuffer and
     * pendingTrimStartBytes only while it is set.
     */
    public boolean reconfigurationPending;

    /**
     * Holds the newest input bytes not yet emitted; its length is fixed at trimEndFrames *
     * bytesPerFrame, and endBufferSize counts its valid prefix.
     */
    public byte[] endBuffer;

    public int endBufferSize;

    /**
     * Grows by the frames skipped at the start and by the frames discarded in onQueueEndOfStream;
     * no method here resets it.
     */
    public long trimmedFrameCount;

    /**
     * Bytes still to skip at the start; queueInput lowers it as input arrives.
     */
    public int pendingTrimStartBytes;

    @Override // audio.BaseAudioProcessor
    public final ByteBuffer getOutput() {
        int i;
        // Only after end of stream are the held bytes copied into a new output buffer, and the
        // count is zeroed so they go out once.
        if (super.isEnded() && (i = this.endBufferSize) > 0) {
            replaceOutputBuffer(i).put(this.endBuffer, 0, this.endBufferSize).flip();
            this.endBufferSize = 0;
        }
        return super.getOutput();
    }

    @Override // audio.BaseAudioProcessor, audio.AudioProcessor
    public final boolean isEnded() {
        // Stays false while held bytes remain, so the caller keeps calling getOutput until they
        // are drained.
        return super.isEnded() && this.endBufferSize == 0;
    }

    @Override // audio.BaseAudioProcessor
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int i = limit - position;
        if (i != 0) {
            // Skips up to pendingTrimStartBytes of this input by moving the position: with 1000
            // bytes and 400 pending, 400 are skipped and 600 remain.
            int min = Math.min(i, this.pendingTrimStartBytes);
            this.trimmedFrameCount += min / inputFormat.bytesPerFrame;
            this.pendingTrimStartBytes -= min;
            byteBuffer.position(position + min);
            // Nothing is emitted until the start trim is complete, so a call that only consumes
            // trim bytes produces no output.
            if (this.pendingTrimStartBytes <= 0) {
                int remaining = i - min;
                // Bytes that no longer fit in the end buffer are written out now.
                int length = remaining + this.endBufferSize - this.endBuffer.length;
                // For example, with an endBuffer length of 400 holding 300 bytes and 600 new
                // bytes, 600 + 300 - 400 = 500 bytes are emitted.
                ByteBuffer output = replaceOutputBuffer(length);
                // Held bytes go out first to keep stream order; in the example all 300 are sent.
                int h = Constants.clamp(length, 0, this.endBufferSize);
                output.put(this.endBuffer, 0, h);
                // The rest of the quota comes from the new input (500 - 300 = 200 bytes);
                // narrowing the limit makes put copy exactly that many.
                int h2 = Constants.clamp(length - h, 0, remaining);
                byteBuffer.limit(byteBuffer.position() + h2);
                output.put(byteBuffer);
                byteBuffer.limit(limit);
                int i4 = remaining - h2;
                // Moves the unsent tail of endBuffer to its front, then appends the leftover new
                // bytes (600 - 200 = 400), leaving the buffer full at 400.
                int i5 = this.endBufferSize - h;
                this.endBufferSize = i5;
                byte[] bytes = this.endBuffer;
                System.arraycopy(bytes, h, bytes, 0, i5);
                byteBuffer.get(this.endBuffer, this.endBufferSize, i4);
                this.endBufferSize += i4;
                output.flip();
            }
        }
    }

    @Override // audio.BaseAudioProcessor
    public final long getDurationAfterProcessing(long duration) {
        // Subtracts the duration of both trims and floors the result at zero, so an input shorter
        // than the trims reports 0 rather than a negative value.
        return Math.max(0L, duration - Constants.framesToDuration(inputFormat.sampleRate, this.trimStartFrames + this.trimEndFrames));
    }

    @Override // audio.BaseAudioProcessor
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnsupportedFormatException {
        if (Constants.isPcmEncoding(format.encoding)) {
            this.reconfigurationPending = true;
            // With both trims at zero the processor reports NOT_SET; otherwise the format passes
            // through unchanged, because only byte ranges are removed.
            return (this.trimStartFrames == 0 && this.trimEndFrames == 0) ? AudioProcessor.AudioFormat.NOT_SET : format;
        }
        throw new AudioProcessor.UnsupportedFormatException(format);
    }

    @Override // audio.BaseAudioProcessor
    public final void onFlush() {
        if (this.reconfigurationPending) {
            this.reconfigurationPending = false;
            // Sizes use bytesPerFrame from inputFormat at the time of this flush.
            this.endBuffer = new byte[this.trimEndFrames * inputFormat.bytesPerFrame];
            this.pendingTrimStartBytes = this.trimStartFrames * inputFormat.bytesPerFrame;
        }
        // Every flush discards the held bytes, even when no reconfiguration is pending.
        this.endBufferSize = 0;
    }

    @Override // audio.BaseAudioProcessor
    public final void onQueueEndOfStream() {
        if (this.reconfigurationPending) {
            int i = this.endBufferSize;
            if (i > 0) {
                // Held bytes are counted as trimmed frames and discarded here only while a
                // reconfiguration is pending.
                this.trimmedFrameCount += i / inputFormat.bytesPerFrame;
            }
            this.endBufferSize = 0;
        }
    }

    @Override // audio.BaseAudioProcessor
    public final void onReset() {
        // Points endBuffer at a shared empty array; a sized buffer is allocated again at the first
        // flush after the next configuration.
        this.endBuffer = Constants.EMPTY_BYTE_ARRAY;
    }
}
