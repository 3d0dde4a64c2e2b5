package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

/**
 * A decoder input buffer that can append further data from another buffer.
 *
 * <p>The combined data buffer has a limited capacity.
 */
public final class SampleBatchBuffer extends DecoderInputBuffer {

    public int maxSampleCount;
    public int sampleCount;
    public long lastSampleTimeUs;

    public SampleBatchBuffer() {
        super(2);
        // A batch holds at most 32 samples unless setMaxSampleCount changes this.
        maxSampleCount = 32;
    }

    /**
     * Returns whether this buffer holds samples.
     */
    public boolean hasSamples() {
        return sampleCount > 0;
    }

    /**
     * Limits the buffer to {@code maxSampleCount} samples.
     */
    public void setMaxSampleCount(int maxSampleCount) {
        // The limit must be positive. The first sample is still always accepted.
        Assertions.a(maxSampleCount > 0);
        this.maxSampleCount = maxSampleCount;
    }

    // DecoderInputBuffer implementation.

    @Override
    public void f() {
        // The sample count is cleared along with the superclass state.
        super.f();
        sampleCount = 0;
    }

    /**
     * Appends the data held by {@code other}.
     *
     * @return A boolean indicating whether the append was performed.
     */
    public boolean append(DecoderInputBuffer other) {
        Assertions.a(!other.s());
        Assertions.a(!other.i());
        Assertions.a(!other.k());
        if (!canAppend(other)) {
            return false;
        }
        // Only the first sample sets e, the first-sample timestamp, and copies its m() state.
        // Later samples leave both unchanged.
        if (sampleCount++ == 0) {
            e = other.e;
            if (other.m()) {
                n(1);
            }
        }
        if (other.j()) {
            n(Integer.MIN_VALUE);
        }
        // Append data.
        ByteBuffer otherData = other.c;
        if (otherData != null) {
            p(otherData.remaining());
            c.put(otherData);
        }
        // Updated on every append, so it always holds the newest sample's time.
        lastSampleTimeUs = other.e;
        return true;
    }

    /**
     * Returns whether the buffer has capacity for appending {@code otherBuffer}.
     */
    public final boolean canAppend(DecoderInputBuffer otherBuffer) {
        // An empty buffer accepts any sample, even one larger than the byte cap.
        if (!hasSamples()) {
            return true;
        }
        if (sampleCount >= maxSampleCount) {
            return false;
        }
        // Samples are batched only when their j() flags match.
        if (otherBuffer.j() != j()) {
            return false;
        }
        ByteBuffer otherBufferData = otherBuffer.c;
        // Combined data is capped at 3,072,000 bytes. With 3,000,000 bytes already written, a
        // 100,000-byte sample is refused.
        return otherBufferData == null
                || c == null
                || (c.position() + otherBufferData.remaining() <= 3072000);
    }

    // Accessors.

    /**
     * @return The timestamp of the first sample in the buffer, in microseconds.
     */
    public long getFirstSampleTimeUs() {
        return e;
    }

    /**
     * @return The timestamp of the last sample in the buffer, in microseconds.
     */
    public long getLastSampleTimeUs() {
        return lastSampleTimeUs;
    }

    /**
     * @return The number of samples in the buffer.
     */
    public int getSampleCount() {
        return sampleCount;
    }
}
