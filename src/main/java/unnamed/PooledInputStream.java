/*
 * InputStream wrapper recycled through a shared static queue. obtain takes a pooled instance, or
 * makes a new one, and attaches a stream; release clears the instance and returns it to the pool.
 * The read and skip calls swallow IOExceptions: they return -1 or 0 and store the exception for
 * getException. Callers must therefore check getException to tell a failure from the end of the
 * stream. Only access to the queue is synchronized, so a single instance should not be shared
 * across threads.
 */
package unnamed;

import com.bumptech.glide.util.Util;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class PooledInputStream extends InputStream {
   public static final Queue<PooledInputStream> pool = Util.createQueue(0);
   public IOException exception;
   public InputStream wrapped;

   public PooledInputStream() {
   }

   public static PooledInputStream obtain(InputStream stream) {
      Queue<PooledInputStream> queue = pool;
      PooledInputStream pooled;
      synchronized (queue) {
         pooled = queue.poll();
      }

      if (pooled == null) {
         pooled = new PooledInputStream();
      }

      // A recycled instance had its exception cleared on release, so an old error never shows up
      // on a new stream.
      pooled.setWrapped(stream);
      return pooled;
   }

   @Override
   public int available() throws IOException {
      return this.wrapped.available();
   }

   public IOException getException() {
      return this.exception;
   }

   @Override
   public void close() throws IOException {
      // Closes only the wrapped stream; the instance returns to the pool only when release is
      // called.
      this.wrapped.close();
   }

   public void setWrapped(InputStream wrapped) {
      this.wrapped = wrapped;
   }

   @Override
   public void mark(int readLimit) {
      this.wrapped.mark(readLimit);
   }

   @Override
   public boolean markSupported() {
      return this.wrapped.markSupported();
   }

   @Override
   public int read(byte[] buffer) {
      int read;
      try {
         read = this.wrapped.read(buffer);
      } catch (IOException e) {
         this.exception = e;
         // A failed read looks like end of stream to the caller; the stored exception is the only
         // sign it failed.
         read = -1;
      }

      return read;
   }

   @Override
   public int read() {
      int read;
      try {
         read = this.wrapped.read();
      } catch (IOException e) {
         this.exception = e;
         read = -1;
      }

      return read;
   }

   @Override
   public int read(byte[] buffer, int offset, int length) {
      int read;
      try {
         read = this.wrapped.read(buffer, offset, length);
      } catch (IOException e) {
         this.exception = e;
         read = -1;
      }

      return read;
   }

   /**
    * Does not close the wrapped stream, and after release any delegating call fails because
    * wrapped is null, so the instance must not be used again until obtain hands it out.
    */
   public void release() {
      this.exception = null;
      this.wrapped = null;
      Queue<PooledInputStream> queue = pool;
      synchronized (queue) {
         queue.offer(this);
      }
   }

   @Override
   public synchronized void reset() throws IOException {
      this.wrapped.reset();
   }

   @Override
   public long skip(long count) {
      long skipped;
      try {
         skipped = this.wrapped.skip(count);
      } catch (IOException e) {
         this.exception = e;
         // A failed skip reports 0 bytes skipped, not -1.
         skipped = 0L;
      }

      return skipped;
   }
}
