/*
 * Plans chunk boundaries for runs of equal-size samples. Each run is cut into chunks holding as
 * many whole samples as fit in 8192 bytes. Each chunk gets an offset, a byte size, a start time
 * and a flag, and the table also records the largest chunk and the total duration. The first loop
 * only counts chunks so that the arrays can be sized exactly; the second loop fills them.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class SampleChunker {
    private static final int MAX_SAMPLE_GROUPING_SIZE_BYTES = 8192;

    /**
     * Parallel arrays indexed by chunk, plus the largest chunk size and the total duration.
     */
    public static final class ChunkTable {
        public final long[] offsets;
        public final int[] sizes;
        public final int maxSize;
        public final long[] startTimes;
        public final int[] flags;
        public final long totalDuration;

        public ChunkTable(long[] offsets, int[] chunkSizes, int maxChunkSize, long[] chunkStartTimes, int[] chunkFlags, long totalDuration) {
            this.offsets = offsets;
            this.sizes = chunkSizes;
            this.maxSize = maxChunkSize;
            this.startTimes = chunkStartTimes;
            this.flags = chunkFlags;
            this.totalDuration = totalDuration;
        }
    }

    /**
     * Splits runs of fixed-size samples into chunks of at most
     * {@value #MAX_SAMPLE_GROUPING_SIZE_BYTES} bytes.
     */
    public static ChunkTable planChunks(int sampleSize, long[] runOffsets, int[] runSampleCounts, long sampleDuration) {
        // Integer division: a sampleSize of 3000 gives 2 samples per chunk. sampleSize must be
        // between 1 and 8192, otherwise this line or the ceilDivide below divides by zero.
        int maxSamplesPerChunk = MAX_SAMPLE_GROUPING_SIZE_BYTES / sampleSize;
        int chunkCount = 0;
        for (int count : runSampleCounts) {
            // number of chunks needed for this run
            chunkCount += Util.ceilDivide(count, maxSamplesPerChunk);
        }
        long[] chunkOffsets = new long[chunkCount];
        int[] chunkSizes = new int[chunkCount];
        long[] chunkStartTimes = new long[chunkCount];
        int[] chunkFlags = new int[chunkCount];
        int maxChunkSize = 0;
        int chunkIndex = 0;
        int samplesSoFar = 0;
        for (int run = 0; run < runSampleCounts.length; run++) {
            int remaining = runSampleCounts[run];
            long offset = runOffsets[run];
            // A run with zero samples adds no chunk, which matches the 0 that ceilDivide added for
            // it in the counting loop.
            while (remaining > 0) {
                // Example: a run of 5 samples of 3000 bytes at offset 100 gives chunks of 2, 2 and
                // 1 samples. Their sizes are 6000, 6000 and 3000 bytes, at offsets 100, 6100 and
                // 12100.
                int min = Math.min(maxSamplesPerChunk, remaining);
                chunkOffsets[chunkIndex] = offset;
                chunkSizes[chunkIndex] = min * sampleSize;
                maxChunkSize = Math.max(maxChunkSize, chunkSizes[chunkIndex]);
                // Start times count samples across all runs, so time carries on from the previous
                // run. Offsets instead restart at each run's own offset.
                chunkStartTimes[chunkIndex] = samplesSoFar * sampleDuration;
                chunkFlags[chunkIndex] = 1;
                offset += chunkSizes[chunkIndex];
                samplesSoFar += min;
                remaining -= min;
                chunkIndex++;
            }
        }
        // The total duration is the sample count over all runs times sampleDuration. runOffsets
        // must be at least as long as runSampleCounts.
        return new ChunkTable(chunkOffsets, chunkSizes, maxChunkSize, chunkStartTimes, chunkFlags, samplesSoFar * sampleDuration);
    }
}
