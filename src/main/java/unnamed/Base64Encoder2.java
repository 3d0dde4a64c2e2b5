package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encodes bytes to base 64 text and decodes it back, writing the result to a stream.
 */
public interface Base64Encoder2 {
    int getEncodedLength(int inputLength);

    int encode(byte[] data, int off, int length, OutputStream out) throws IOException;

    int decode(String data, OutputStream out) throws IOException;
}
