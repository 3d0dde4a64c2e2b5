package unnamed;

/**
 * A {@link Seeker} for streams with a constant bitrate.
 */
public final class ConstantBitrateSeekMap extends BaseSeekMap implements Seeker {

    /**
     * Uses the header's bitrate and frame size, so every position maps to time at that one rate.
     */
    public ConstantBitrateSeekMap(
            long inputLength, long firstFrameBytePosition, MpegAudioUtil.Header header, boolean hasGapsInSegments) {
        super(inputLength, firstFrameBytePosition, header.bitrate, header.frameSize, hasGapsInSegments);
    }

    @Override
    public long getTimeUs(long position) {
        return getTimeUsAtPosition(position);
    }

    @Override
    public long getDataEndPosition() {
        // -1 means no known end position for the data.
        return -1;
    }
}
