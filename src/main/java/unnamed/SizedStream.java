package unnamed;

/**
 * Adds a declared byte length to a ByteStream.
 */
public interface SizedStream extends ByteStream {
    int getByteLength();
}
