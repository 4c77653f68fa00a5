/*
 * Parses a picture block from a buffer and holds it as an immutable value. parse reads, in fixed
 * order, the type, a length-prefixed ASCII mime type and a length-prefixed UTF-8 description, four
 * integer attributes, and a length-prefixed byte payload, which readData copies. As a metadata
 * entry, b hands only the bytes and type to a builder. equals and hashCode cover every field,
 * comparing the data by content.
 */
package app.media.picture;

import app.audio.processing.ExtractorAdapter;

import androidx.media3.common.p_2;
import androidx.media3.common.q_2;
import androidx.media3.common.r_2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import t3.v_2;

public final class PictureFrame implements q_2.a_2 {

    public final int pictureType;

    public final byte[] data;

    public final int width;

    public final int height;

    public final int depthBits;

    public final int colorCount;

    public final String mimeType;

    public final String description;

    public static PictureFrame parse(v_2 buffer) {

        // Every read advances the buffer, so this call order must match the stored layout;
        // swapping any two reads shifts all later fields.
        int pictureType = buffer.m();

        int mimeTypeLength = buffer.m();

        // The mime type is decoded as US-ASCII and then passed through r_2.l before being stored.
        String mimeType = r_2.l(buffer.x(mimeTypeLength, StandardCharsets.US_ASCII));

        int descriptionLength = buffer.m();

        // The description is decoded as UTF-8, unlike the mime type.
        String description = buffer.x(descriptionLength, StandardCharsets.UTF_8);

        int width = buffer.m();

        int height = buffer.m();

        int depthBits = buffer.m();

        int colorCount = buffer.m();

        int dataLength = buffer.m();

        // The last length read gives how many payload bytes follow.
        byte[] data = readData(buffer, dataLength);

        return new PictureFrame(
                pictureType,

                mimeType,

                description,

                width,

                height,

                depthBits,

                colorCount,

                data);
    }

    /**
     * Copies length bytes in chunks of at most 8192, so the temporary buffer stays small for large
     * payloads. For example, 20000 reads 8192, 8192 and then 3616. Zero yields an empty array,
     * while a negative length makes the chunk allocation throw NegativeArraySizeException.
     */
    private static byte[] readData(v_2 buffer, int length) {

        byte[] chunk = new byte[Math.min(length, 8192)];

        // Starts at the chunk size and grows as chunks are written.
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);

        int remaining = length;

        while (remaining > 0) {

            int count = Math.min(remaining, chunk.length);

            buffer.k(chunk, 0, count);

            out.write(chunk, 0, count);

            remaining -= count;
        }

        return out.toByteArray();
    }

    public PictureFrame(
            int pictureType, String mimeType, String description, int width, int height, int depthBits, int colorCount, byte[] data) {

        this.pictureType = pictureType;

        this.mimeType = mimeType;

        this.description = description;

        this.width = width;

        this.height = height;

        this.depthBits = depthBits;

        this.colorCount = colorCount;

        this.data = data;
    }

    @Override
    public final void b(p_2.a_2 builder) {

        // Only the raw bytes and the picture type reach the builder; mime type, description and
        // dimensions are not passed.
        builder.a(this.data, this.pictureType);
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) {

            return true;
        }

        if (object == null || PictureFrame.class != object.getClass()) {

            return false;
        }

        PictureFrame other = (PictureFrame) object;

        // Strings are compared with equals and the payload with Arrays.equals, so two frames with
        // equal but distinct byte arrays are equal.
        return this.pictureType == other.pictureType && this.mimeType.equals(other.mimeType)

                && this.description.equals(other.description)

                && this.width == other.width

                && this.height == other.height

                && this.depthBits == other.depthBits

                && this.colorCount == other.colorCount && Arrays.equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {

        // Uses a multiply-by-31 chain seeded so that pictureType is added to 17*31=527. The mime
        // type and description are mixed in through ExtractorAdapter.combineStringHash, then each
        // integer field follows, and the array content hash is added last.
        int hash = ((((ExtractorAdapter.combineStringHash(this.description, ExtractorAdapter.combineStringHash(this.mimeType, (this.pictureType + 527) * 31, 31), 31) + this.width)
                * 31 + this.height) * 31 + this.depthBits)
                * 31 + this.colorCount) * 31;

        byte[] data = this.data;

        return hash + Arrays.hashCode(data);
    }

    @Override
    public final String toString() {

        // Only the mime type and description appear; the payload is never printed.
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
