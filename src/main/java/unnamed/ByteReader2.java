/*
 * Sized stream that reads into a slice of a byte array and returns an int.
 */
package unnamed;

public interface ByteReader2 extends SizedStream {
  int readInto(byte[] data, int off, int len);
}
