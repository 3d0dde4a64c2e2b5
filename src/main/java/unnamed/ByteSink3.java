/*
 * Abstract sink that subclasses implement to accept a range of bytes.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSink3 {
   public abstract void write(byte[] buffer, int offset, int length) throws IOException;
}
