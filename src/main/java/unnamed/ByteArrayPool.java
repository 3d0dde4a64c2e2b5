/*
 * A byte-array pool capped by the total length of the arrays it holds, with every method locked on
 * the instance. Each returned array is tracked twice: by return order and sorted by length.
 * getBuffer takes the smallest pooled array at least minSize long, which may be longer than asked,
 * and otherwise allocates exactly minSize. trimToSize evicts the oldest arrays until the total
 * fits sizeLimit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {
  public static final Comparator<byte[]> sizeComparator = new Comparator<byte[]>() {
    public int compare(byte[] first, byte[] second) {
      return first.length - second.length;
    }
  };
  // Pooled buffers in the order they were returned, oldest first
  public final List<byte[]> buffersByAge = new ArrayList();
  // Pooled buffers sorted by length, smallest first
  public final List<byte[]> buffersBySize = new ArrayList(64);
  /**
   * Sum of the lengths of all arrays in the pool. It must change together with both lists.
   */
  public int currentSize = 0;
  public final int sizeLimit;

  public ByteArrayPool(int sizeLimit) {
    this.sizeLimit = sizeLimit;
  }

  public synchronized byte[] getBuffer(int minSize) {
    // The ascending sort makes the first match the smallest array that fits.
    for(int i = 0; i < this.buffersBySize.size(); ++i) {
      byte[] buffer = (byte[])this.buffersBySize.get(i);
      if (buffer.length >= minSize) {
        this.currentSize -= buffer.length;
        this.buffersBySize.remove(i);
        this.buffersByAge.remove(buffer);
        return buffer;
      }
    }

    return new byte[minSize];
  }

  public synchronized void returnBuffer(byte[] buffer) {
    // Null arrays and arrays longer than the whole limit are not pooled.
    if (buffer != null && buffer.length <= this.sizeLimit) {
      this.buffersByAge.add(buffer);
      int searchResult = Collections.binarySearch(this.buffersBySize, buffer, sizeComparator);
      int insertAt = searchResult;
      if (searchResult < 0) {
        // A miss gives -(insertion point)-1. For lengths 4, 8, 16, inserting 10 returns -3, so
        // insertAt is 2. Equal lengths reuse the position found.
        insertAt = -searchResult - 1;
      }

      this.buffersBySize.add(insertAt, buffer);
      this.currentSize += buffer.length;
      this.trimToSize();
    }

  }

  // Drops the oldest buffers until the pool fits within its size limit
  public final synchronized void trimToSize() {
    while(this.currentSize > this.sizeLimit) {
      byte[] buffer = (byte[])this.buffersByAge.remove(0);
      this.buffersBySize.remove(buffer);
      this.currentSize -= buffer.length;
    }

  }
}
