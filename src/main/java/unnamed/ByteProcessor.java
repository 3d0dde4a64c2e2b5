/*
 * Holds one static process method that takes a source, a byte array and options.
 */
package unnamed;

public final class ByteProcessor {

  public static void process(ByteSource buffer, byte[] bytes, ByteOptions byteProcessor)  {
  }
}
