/*
 * Static helpers for media code: thin wrappers over android.system.Os file-descriptor calls, a
 * conversion of a serialized int or long array to long[], and a wrapper that gives a
 * MediaMetadataRetriever a MediaDataSource. The nested holder classes keep each platform call in
 * its own method marked DoNotInline.
 */
package app.media;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileDescriptor;
import java.io.Serializable;

public final class MediaUtils {

    public static final class OsFileOps {

        @DoNotInline
        public static void close(@NonNull FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        @DoNotInline
        public static FileDescriptor dup(@NonNull FileDescriptor oldFd) throws ErrnoException {
            // The duplicate is a separate descriptor that the caller must close on its own, for
            // example with close.
            return Os.dup(oldFd);
        }

        @DoNotInline
        public static long seek(@NonNull FileDescriptor fd, long offset, int whence) throws ErrnoException {
            // Returns the resulting offset from lseek; whence takes the OsConstants SEEK_ values.
            return Os.lseek(fd, offset, whence);
        }
    }

    @Nullable
    public static long[] toLongArray(@NonNull Serializable input) {
        // An int[] is widened element by element into a new array, e.g. {1, -2} becomes {1L, -2L}.
        if (input instanceof int[]) {
            final int[] array = (int[]) input;
            final long[] newArray = new long[array.length];
            for (int i = 0; i < array.length; i++) {
                newArray[i] = array[i];
            }
            return newArray;
        }
        if (input instanceof long[]) {
            // A long[] comes back as the same object, so writes through the result change the
            // input.
            return (long[]) input;
        }
        // Any other Serializable, such as an Integer or a String, gives null.
        return null;
    }

    public static final class DataSourceSetter {

        @DoNotInline
        public static void setDataSource(@NonNull MediaMetadataRetriever retriever, @NonNull MediaDataSource dataSource) {
            retriever.setDataSource(dataSource);
        }
    }
}
