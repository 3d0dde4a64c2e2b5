/*
 * Copies an input stream into an output stream in chunks until end of stream and returns the
 * number of bytes copied. copyTo$default uses an 8192-byte buffer when the mask marks the size as
 * omitted. sneakyThrow lets checked I/O exceptions pass through without being declared.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static final long copyTo(
            InputStream $this$copyTo,
            OutputStream out,
            int bufferSize
    ) {
        try {
            Intrinsics.checkNotNullParameter($this$copyTo, "<this>");
            Intrinsics.checkNotNullParameter(out, "out");
            long bytesCopied = 0L;
            // A negative bufferSize throws NegativeArraySizeException here, before any read.
            byte[] buffer = new byte[bufferSize];
            int bytes = $this$copyTo.read(buffer);

            // Only -1 ends the loop; for example, 20000 bytes with an 8192-byte buffer read as
            // 8192, 8192 and 3616, then -1, and the method returns 20000.
            while (bytes >= 0) {
                out.write(buffer, 0, bytes);
                bytesCopied += (long) bytes;
                bytes = $this$copyTo.read(buffer);
            }

            return bytesCopied;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static long copyTo$default(
            InputStream stream,
            OutputStream out,
            int bufferSize,
            int defaultMask,
            Object marker
    ) {
        // When bit value 2 is set in the mask, the passed bufferSize is replaced by 8192; the
        // marker argument is not used.
        if ((defaultMask & 2) != 0) {
            bufferSize = 8192;
        }

        return copyTo(stream, out, bufferSize);
    }

    // Rethrows checked exceptions of the streams without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
