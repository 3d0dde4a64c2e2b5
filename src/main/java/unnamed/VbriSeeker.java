/*
 * Maps between time and byte position in an MP3 stream using a VBRI header's table of contents.
 * parseVbriHeader reads the frame count and the table, turning each entry into an evenly spaced
 * timestamp paired with a running byte offset. The seeker then answers position-to-time and
 * time-to-seek-point queries with floor binary searches over those two parallel arrays.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.MpegAudioUtil;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/**
 * {@link Seeker} for seeking in VBRI (Variable Bit Rate) MP3 files.
 */
public final class VbriSeeker implements Seeker {

    /**
     * Parallel arrays of equal length: timesUs rises evenly from 0, and positions holds the file
     * offset where each segment starts.
     */
    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;
    public final long dataEnd;

    /**
     * Returns null when the frame count is not positive or the entry size is outside 1 to 4.
     * position starts at the offset of the frame holding the header and ends as the data end after
     * the loop.
     */
    public static VbriSeeker parseVbriHeader(
        long inputLength, long position, MpegAudioUtil.Header frameHeader, ParsableByteArray headerBuffer) {

        // Skip the tag.
        headerBuffer.skipBytes(10);

        int numFrames = headerBuffer.readInt();
        if (numFrames <= 0) {
            return null;
        }
        // The number of samples per frame depends on the sample rate.
        int samplesPerFrame = frameHeader.sampleRate >= 32000 ? 1152 : 576;
        // Example: 1000 frames at 44100 Hz with 1152 samples each give 1,152,000 samples, or
        // 26,122,449 us (about 26.1 s).
        long durationUs = Util.scaleLargeTimestamp(numFrames, 1000000L * samplesPerFrame, frameHeader.sampleRate);

        int entryCount = headerBuffer.readUnsignedShort();
        int scale = headerBuffer.readUnsignedShort();
        int entrySize = headerBuffer.readUnsignedShort();
        headerBuffer.skipBytes(2);

        // The first table position is raised to just past this frame, so no seek point falls
        // before the end of the VBRI frame.
        long minPosition = position + frameHeader.frameSize;
        long[] timesUs = new long[entryCount];
        long[] positions = new long[entryCount];

        for (int index = 0; index < entryCount; index++) {
            // Times are spread evenly. With 100 entries and 26,122,449 us, entry 1 sits at 261,224
            // us.
            timesUs[index] = index * durationUs / entryCount;
            positions[index] = Math.max(position, minPosition);

            int segmentSize;
            switch (entrySize) {
                case 1:
                    segmentSize = headerBuffer.readUnsignedByte();
                    break;
                case 2:
                    segmentSize = headerBuffer.readUnsignedShort();
                    break;
                case 3:
                    segmentSize = headerBuffer.readUnsignedInt24();
                    break;
                case 4:
                    segmentSize = headerBuffer.readUnsignedIntToInt();
                    break;
                default:
                    return null;
            }

            // Each entry's size is multiplied by scale. For example, a size of 400 with a scale of
            // 2 advances position by 800 bytes.
            position += (long) segmentSize * scale;
        }
        // An input length of -1 means the length is unknown, so the check is skipped. A mismatch
        // is only logged and does not reject the table.
        if (inputLength != -1 && inputLength != position) {
            Logger2.logWarn("VbriSeeker", "VBRI data size mismatch: " + inputLength + ", " + position);
        }
        return new VbriSeeker(timesUs, positions, durationUs, position);
    }

    /**
     * @param timesUs         The sample timestamps for each frame in the file.
     * @param positions       The corresponding file positions for each sample in {@code timesUs}.
     * @param durationUs      The duration of the file in microseconds.
     * @param dataEndPosition The end of the media's data.
     */
    public VbriSeeker(long[] timesUs, long[] positions, long durationUs, long dataEndPosition) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.dataEnd = dataEndPosition;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDataEndPosition() {
        return dataEnd;
    }

    @Override
    public long getTimeUs(long position) {
        // With inclusive and stayInBounds both true, this returns the last index whose position is
        // at most the argument, or 0 for positions before the first.
        int index = Util.binarySearchFloor(positions, position, true, true);
        return timesUs[index];
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        int floorIndex = Util.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint floorSeekPoint = new SeekPoint(timesUs[floorIndex], positions[floorIndex]);
        // One point is enough when the floor time already reaches timeUs (an exact hit, or index 0
        // clamped for earlier times) or when the floor is the last entry. Otherwise the next entry
        // brackets timeUs from above.
        if (floorSeekPoint.timeUs >= timeUs || floorIndex == timesUs.length - 1) {
            return new SeekMap.SeekPoints(floorSeekPoint);
        } else {
            int ceilingIndex = floorIndex + 1;
            SeekPoint ceilingSeekPoint = new SeekPoint(timesUs[ceilingIndex], positions[ceilingIndex]);
            return new SeekMap.SeekPoints(floorSeekPoint, ceilingSeekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
