/*
 * Hands out fixed-size byte buffers as Allocations and takes them back onto a stack of free
 * buffers for reuse. When the pool is built with a buffer count, those buffers are slices of one
 * backing array, and later demand is met with fresh arrays. allocate and both release methods move
 * buffers between callers and the free stack and count how many are in use. trim drops free
 * entries beyond what maxBytes allows but keeps every backing-array slice. Every state change
 * happens under the instance lock.
 */
package unnamed;

import java.util.Arrays;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.upstream.Allocation;
import androidx.media3.exoplayer.upstream.Allocator;

/**
 * A pool of fixed-size byte buffers, optionally carved from one shared backing array.
 */
public final class ByteArrayPool2 implements Allocator {
    public final int bufferSize;
    public final byte[] backingArray;
    /**
     * Entries 0 to poolCount - 1 are filled and the slots above them are null.
     */
    public Allocation[] freeBuffers;
    public int poolCount;
    public int inUseCount;
    public int maxBytes;
    public final boolean trimOnRelease;

    public ByteArrayPool2(boolean trimOnRelease, int bufferSize) {
        this(trimOnRelease, bufferSize, 0);
    }

    public ByteArrayPool2(boolean trimOnRelease, int bufferSize, int bufferCount) {
        Assertions.checkArgument(bufferSize > 0);
        Assertions.checkArgument(bufferCount >= 0);
        this.trimOnRelease = trimOnRelease;
        this.bufferSize = bufferSize;
        poolCount = bufferCount;
        // The 100 extra slots leave room for buffers that allocate creates later, before the array
        // has to grow.
        freeBuffers = new Allocation[bufferCount + 100];
        if (bufferCount > 0) {
            backingArray = new byte[bufferCount * bufferSize];
            for(int i = 0; i < bufferCount; i++) {
                freeBuffers[i] = new Allocation(backingArray, i * bufferSize);
            }
        } else {
            backingArray = null;
        }
    }

    @Override
    public synchronized void release(Allocator.AllocationNode head) {
        // Walks the chain until next() returns null, pushing each node's allocation and counting
        // it as no longer in use.
        for(Allocator.AllocationNode node = head; node != null; node = node.next()) {
            freeBuffers[poolCount++] = node.getAllocation();
            inUseCount -= 1;
        }
        notifyAll();
    }

    @Override
    public synchronized Allocation allocate() {
        inUseCount++;
        final Allocation buffer;
        if (poolCount > 0) {
            buffer = Assertions.checkNotNull(freeBuffers[--poolCount]);
            freeBuffers[poolCount] = null;
        } else {
            //noinspection UnnecessaryLocalVariable
            byte[] data = new byte[bufferSize];
            buffer = new Allocation(data, 0);
            // Doubles the free stack once more buffers are in use than it can hold, so releasing
            // every buffer can still push each one. Example: with 100 slots, the 101st buffer in
            // use grows the stack to 200.
            if (inUseCount > freeBuffers.length) {
                freeBuffers = Arrays.copyOf(freeBuffers, 2 * freeBuffers.length);
            }
        }
        return buffer;
    }

    @Override
    public synchronized void release(Allocation buffer) {
        freeBuffers[poolCount++] = buffer;
        inUseCount-=1;
        notifyAll();
    }

    @Override
    public int getIndividualAllocationLength() {
        return bufferSize;
    }

    public synchronized int getTotalBytesAllocated() {
        return inUseCount * bufferSize;
    }

    @Override
    public synchronized void trim() {
        // Example: maxBytes 1000 and bufferSize 256 give 4 buffers, and with 1 in use the stack
        // may keep 3 free. Since maxBytes starts at 0, the target is 0 until a limit is set.
        int defaultNumBuffers = Util.ceilDivide(maxBytes, bufferSize);

        int targetMaxNumPoolSize = Math.max(0, defaultNumBuffers - inUseCount);

        // bail early
        if (targetMaxNumPoolSize >= poolCount) {
            return;
        }

        if (backingArray != null) {
            int i = 0, j = poolCount - 1;
            // A two-pointer partition collects backing-array slices at the front and fresh arrays
            // at the back, so i ends as the number of slices.
            while(i <= j) {
                Allocation left = Assertions.checkNotNull(freeBuffers[i]);
                if (left.data == backingArray) {
                    i++;
                    continue;
                }
                Allocation right = Assertions.checkNotNull(freeBuffers[j]);
                if (right.data != backingArray) {
                    j--;
                    continue;
                }
                // swap left and right, they're in the wrong spots...
                freeBuffers[i] = right;
                freeBuffers[j] = left;

                j--;
                i++;
            }
            // buffers carved from the backing array are moved to the front and always kept
            targetMaxNumPoolSize = Math.max(targetMaxNumPoolSize, i);

            // bail out early
            if (targetMaxNumPoolSize >= poolCount) {
                return;
            }
        }

        Arrays.fill(freeBuffers, targetMaxNumPoolSize, poolCount, null);
        poolCount = targetMaxNumPoolSize;
    }

    public synchronized void trimToEmpty() {
        // Only pools built with trimOnRelease drop their free buffers here.
        if (trimOnRelease) {
            setMaxBytes(0);
        }
    }

    public synchronized void setMaxBytes(int maxBytes) {
        boolean trim = maxBytes < this.maxBytes;
        this.maxBytes = maxBytes;

        // Trims only when the limit drops; raising it leaves the free stack as it is.
        if (trim) {
            trim();
        }
    }
}
