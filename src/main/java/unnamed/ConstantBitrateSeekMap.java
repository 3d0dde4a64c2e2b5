/*
 * Adapts media3's constant-bitrate seek map to the Seeker interface, taking the bitrate and frame
 * size from an MPEG audio frame header; time lookups delegate to the parent's position-to-time
 * calculation.
 */
package unnamed;

import androidx.media3.extractor.MpegAudioUtil;

/**
 * A {@link Seeker} for streams with a constant bitrate.
 */
public final class ConstantBitrateSeekMap extends androidx.media3.extractor.ConstantBitrateSeekMap implements Seeker {

    public ConstantBitrateSeekMap(
            long inputLength, long firstFrameBytePosition, MpegAudioUtil.Header header, boolean hasGapsInSegments) {
        super(inputLength, firstFrameBytePosition, header.bitrate, header.frameSize, hasGapsInSegments);
    }

    @Override
    public long getTimeUs(long position) {
        return getTimeUsAtPosition(position);
    }

    /**
     * Reports -1 whatever the input length is.
     */
    @Override
    public long getDataEndPosition() {
        return -1;
    }
}
