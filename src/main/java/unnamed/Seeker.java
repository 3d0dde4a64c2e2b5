package unnamed;

import androidx.media3.extractor.SeekMap;

/**
 * A seek map for MP3 data that also maps a byte position back to its time.
 */
public interface Seeker extends SeekMap {

    /**
     * The time in microseconds of the frame at the given byte position.
     */
    long getTimeUs(long position);

    /**
     * The position just past the audio data, or -1 when unknown.
     */
    long getDataEndPosition();
}
