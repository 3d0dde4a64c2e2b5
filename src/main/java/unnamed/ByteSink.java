/*
 * Accepts byte arrays, either plainly or at a given long position.
 */
package unnamed;

public interface ByteSink {
    void write(byte[] data);

    void writeAt(long position, byte[] data);
}
