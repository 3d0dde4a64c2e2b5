/*
 * Wraps a non-null byte array as a Glide resource. get returns that same array, getSize reports
 * its length in bytes, and recycle releases nothing.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
   public final byte[] data;

   public ByteArrayResource(byte[] bytes) {
      this.data = Preconditions.checkNotNull(bytes);
   }

   @Override
   public Class<byte[]> getResourceClass() {
      return byte[].class;
   }

   @Override
   public byte[] get() {
      return this.data;
   }

   @Override
   public int getSize() {
      return this.data.length;
   }

   @Override
   public void recycle() {
   }
}
