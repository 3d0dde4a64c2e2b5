/*
 * Encodes a byte array as Base64 text using a 64-entry alphabet passed in by the caller, either
 * the standard one or the URL-safe one. Each group of three input bytes becomes four output
 * characters, and a final group of one or two bytes is padded with '='.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import okio.ByteString;

import kotlin.jvm.internal.Intrinsics;

public final class Base64Encoder {
    public static final byte[] STANDARD_ALPHABET;
    public static final byte[] URL_SAFE_ALPHABET;

    public static final String encode(byte[] $this$encodeBase64, byte[] map) {
        Intrinsics.checkNotNullParameter($this$encodeBase64, "$this$encodeBase64");
        Intrinsics.checkNotNullParameter(map, "map");
        // Four output bytes for every started group of three. Example: 5 input bytes give
        // (5+2)/3*4 = 8.
        byte[] out = new byte[(($this$encodeBase64.length + 2) / 3 * 4)];
        // end is the length rounded down to a multiple of three; for 5 bytes it is 3, which leaves
        // a remainder of 2.
        int end = $this$encodeBase64.length - $this$encodeBase64.length % 3;
        int i = 0;
        int index = 0;
        while (i < end) {
            byte b0 = $this$encodeBase64[i++];
            byte b1 = $this$encodeBase64[i++];
            byte b2 = $this$encodeBase64[i++];
            out[index++] = map[(b0 & 0xff) >> 2];
            out[index++] = map[((b0 & 3) << 4) | ((b1 & 0xff) >> 4)];
            out[index++] = map[((b1 & 15) << 2) | ((b2 & 0xff) >> 6)];
            out[index++] = map[b2 & 63];
        }
        int remainder = $this$encodeBase64.length - end;
        // A remainder of 0 needs no tail. A remainder of 2 writes three characters plus one '=',
        // and a remainder of 1 writes two characters plus two '='.
        if (remainder != 1) {
            if (remainder == 2) {
                byte b0 = $this$encodeBase64[i];
                byte b1 = $this$encodeBase64[i + 1];
                out[index++] = map[(b0 & 0xff) >> 2];
                out[index++] = map[((b0 & 3) << 4) | ((b1 & 0xff) >> 4)];
                out[index] = map[(b1 & 15) << 2];
                out[index + 1] = 61;
            }
        } else {
            byte b0 = $this$encodeBase64[i];
            out[index++] = map[(b0 & 0xff) >> 2];
            out[index++] = map[(b0 & 3) << 4];
            out[index] = 61;
            out[index + 1] = 61;
        }
        return new String(out, StandardCharsets.UTF_8);
    }

    /**
     * Bit 1 of mask selects STANDARD_ALPHABET in place of the map argument; marker is never read.
     */
    public static String encode$default(byte[] data, byte[] map, int mask, Object marker) {
        if ((mask & 1) != 0) {
            map = STANDARD_ALPHABET;
        }

        return encode(data, map);
    }

    static {
        ByteString.Companion companion = ByteString.Companion;
        STANDARD_ALPHABET = companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        URL_SAFE_ALPHABET = companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").toByteArray();
    }
}
