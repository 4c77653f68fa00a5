/*
 * Converts incoming PCM audio of several integer and floating-point encodings into 4-byte float
 * samples. onConfigure accepts any PCM encoding and reports an output format with encoding 4 and
 * the same rate and channel count, or NOT_SET when the input already uses encoding 4. queueInput
 * then picks a branch by the configured input encoding, reads each sample at its own width and
 * byte order, moves integer samples into the top bits of an int for putNormalizedInt, and writes
 * floats into an output buffer sized from the input length.
 */
package app.audio.processing;

import java.nio.ByteBuffer;

import audio.AudioProcessor;
import audio.BaseAudioProcessor;
import util.Constants;

public final class PcmToFloatProcessor extends BaseAudioProcessor {
    /**
     * Scales the int in double precision by a fixed factor, then stores the float's raw bits with
     * putInt, so it lands in the output buffer's byte order; a NaN result is written as 0 bits.
     */
    public static void putNormalizedInt(ByteBuffer byteBuffer, int i) {
        float f = (float) (i * 4.656612875245797E-10d);
        byteBuffer.putInt(Float.isNaN(f) ? 0 : Float.floatToIntBits(f));
    }

    @Override // audio.BaseAudioProcessor
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Input byte count; each branch sizes its output from it by the ratio of 4 output bytes to
        // that branch's input sample width.
        int i2 = limit - position;
        int i3 = inputFormat.encoding;
        ByteBuffer output;
        if (i3 != 2) {
            if (i3 != 3) {
                if (i3 != 21) {
                    if (i3 != 22) {
                        if (i3 == 268435456) {
                            // Two-byte samples become four-byte floats, so output is twice the
                            // input: 100 input bytes give 200.
                            output = replaceOutputBuffer(i2 * 2);
                            while (position < limit) {
                                // Reverses the two bytes read in the buffer's order before
                                // shifting them into the top 16 bits, so this branch reads the
                                // opposite byte order from the encoding 2 branch.
                                putNormalizedInt(output, Short.reverseBytes(byteBuffer.getShort(position)) << 16);
                                position += 2;
                            }
                        } else if (i3 == 1342177280) {
                            // Three-byte samples give (i2/3)*4 output bytes, e.g. 300 input bytes
                            // give 400; G0 receives the three bytes in stream order followed by a
                            // zero byte.
                            output = replaceOutputBuffer((i2 / 3) * 4);
                            while (position < limit) {
                                putNormalizedInt(output, com.google.common.primitives.c_2.G0(byteBuffer.get(position), byteBuffer.get(position + 1), byteBuffer.get(position + 2), (byte) 0));
                                position += 3;
                            }
                        } else if (i3 == 1610612736) {
                            // Four bytes in and four bytes out, so the sizes match.
                            output = replaceOutputBuffer(i2);
                            while (position < limit) {
                                putNormalizedInt(output, Integer.reverseBytes(byteBuffer.getInt(position)));
                                position += 4;
                            }
                        } else if (i3 == 1879048192) {
                            // Eight-byte doubles narrow to four-byte floats, halving the size (80
                            // bytes give 40); the cast rounds each value to the nearest float.
                            output = replaceOutputBuffer(i2 / 2);
                            while (position < limit) {
                                output.putFloat((float) byteBuffer.getDouble(position));
                                position += 8;
                            }
                        } else if (i3 == 1895825408) {
                            output = replaceOutputBuffer(i2);
                            while (position < limit) {
                                // Reverses the int's bytes and reinterprets the bits directly as a
                                // float, with no scaling.
                                output.putFloat(Float.intBitsToFloat(Integer.reverseBytes(byteBuffer.getInt(position))));
                                position += 4;
                            }
                        } else if (i3 == 1912602624) {
                            output = replaceOutputBuffer(i2 / 2);
                            while (position < limit) {
                                output.putFloat((float) Double.longBitsToDouble(Long.reverseBytes(byteBuffer.getLong(position))));
                                position += 8;
                            }
                        } else {
                            throw new IllegalStateException();
                        }
                    } else {
                        // Reads ints in the buffer's own byte order, unlike the byte-reversed
                        // 1610612736 branch.
                        output = replaceOutputBuffer(i2);
                        while (position < limit) {
                            putNormalizedInt(output, byteBuffer.getInt(position));
                            position += 4;
                        }
                    }
                } else {
                    output = replaceOutputBuffer((i2 / 3) * 4);
                    while (position < limit) {
                        // Passes the three bytes to G0 in the reverse order of the 1342177280
                        // branch, still with zero as the last argument.
                        putNormalizedInt(output, com.google.common.primitives.c_2.G0(byteBuffer.get(position + 2), byteBuffer.get(position + 1), byteBuffer.get(position), (byte) 0));
                        position += 3;
                    }
                }
            } else {
                // One byte per sample becomes four output bytes, so 50 input bytes give 200.
                output = replaceOutputBuffer(i2 * 4);
                while (position < limit) {
                    // Treats each byte as unsigned, subtracts 128 to centre it on zero and shifts
                    // it into the top 8 bits: byte 0xFF gives 127 << 24 and byte 0x00 gives -128
                    // << 24.
                    putNormalizedInt(output, ((byteBuffer.get(position) & 255) - 128) << 24);
                    position++;
                }
            }
        } else {
            output = replaceOutputBuffer(i2 * 2);
            while (position < limit) {
                // Shifts the 16-bit sample into the top half of the int, so every integer width
                // reaches the same 32-bit scale before putNormalizedInt.
                putNormalizedInt(output, byteBuffer.getShort(position) << 16);
                position += 2;
            }
        }
        // Marks all input as consumed, because the loops used absolute reads that never moved the
        // position.
        byteBuffer.position(byteBuffer.limit());
        // Flips the buffer so the written floats can be read from its start by the next stage.
        output.flip();
    }

    @Override // audio.BaseAudioProcessor
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnsupportedFormatException {
        int i = format.encoding;
        if (Constants.isPcmEncoding(i)) {
            return i != 4 ? new AudioProcessor.AudioFormat(format.sampleRate, format.channelCount, 4) : AudioProcessor.AudioFormat.NOT_SET;
        }
        throw new AudioProcessor.UnsupportedFormatException(format);
    }
}
