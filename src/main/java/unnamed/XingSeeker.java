/*
 * Builds a seeker for MP3 data from a XING header and maps between playback time and byte
 * position. The duration comes from the first counted value. A 100-entry table is read only when
 * flag bits 1 and 2 are both set, and only with that table is the stream seekable. Each entry
 * gives a byte offset, in 256ths of dataSize, for one whole percent of the duration. Without a
 * table every seek goes to the first byte after the header frame.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.MpegAudioUtil;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/** MP3 seeker that uses metadata from a XING header. */
public final class XingSeeker implements Seeker {

  /**
   * Returns a {@link XingSeeker} for seeking in the stream, if required information is present.
   * Returns {@code null} if not.
   */
  public static XingSeeker parseXing(
      long inputLength,
      long position,
      MpegAudioUtil.Header mpegAudioHeader,
      ParsableByteArray frame) {
    int samplesPerFrame = mpegAudioHeader.samplesPerFrame;
    int sampleRate = mpegAudioHeader.sampleRate;
    int flags = frame.readInt();
    int dataSize;
    // The second int is read only when flag bit 0 is set. A clear bit or a zero count returns
    // null.
    if ((flags & 1) != 1 || (dataSize = frame.readInt()) == 0) {
      return null;
    }
    // For example, 1000 frames of 1152 samples at 44100 Hz give 1000 × 1152000000 / 44100, about
    // 26122448 µs.
    long durationUs =
        Util.scaleLargeTimestamp(
            dataSize, samplesPerFrame * 1000000L, sampleRate);
    if ((flags & 6) != 6) {
      return new XingSeeker(position, mpegAudioHeader.frameSize, durationUs);
    }
    long dataSize2 = frame.readUnsignedInt();
    long[] tableOfContents = new long[100];
    for (int i = 0; i < 100; i++) {
      tableOfContents[i] = frame.readUnsignedByte();
    }

    if (inputLength != -1L && inputLength != (position + dataSize2)) {
      Logger2.logWarn("XingSeeker","XING data size mismatch: " + inputLength + ", " + (position + dataSize2));
    }
    return new XingSeeker(
        position,
        mpegAudioHeader.frameSize,
        durationUs,
        /* dataSize= */ dataSize2,
        tableOfContents);
  }

  public final long dataStart;
  public final int frameSize;
  public final long durationUs;

  /** Data size, or -1 if unknown. */
  public final long dataSize;
  /** Entries are in the range [0, 255], but are stored as long integers for convenience. */
  public final long[] seekTable;
  /** Data end position in bytes, or -1 if unknown. */
  public final long dataEndPosition;

  public XingSeeker(long dataStart, int frameSize, long durationUs) {
    this(dataStart, frameSize, durationUs, -1L, /* seekTable= */ null);
  }

  public XingSeeker(
      long dataStart,
      int frameSize,
      long durationUs,
      long dataSize,
      long[] seekTable) {
    this.dataStart = dataStart;
    this.frameSize = frameSize;
    this.durationUs = durationUs;
    this.seekTable = seekTable;
    this.dataSize = dataSize;
    dataEndPosition = dataSize != -1L ? dataStart + dataSize : -1L;
  }

  @Override
  public long getDataEndPosition() {
    return dataEndPosition;
  }

  @Override
  public boolean isSeekable() {
    return seekTable != null;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    if (!isSeekable()) {
      return new SeekMap.SeekPoints(new SeekPoint(0, dataStart + frameSize));
    }
    timeUs = Util.constrainValue(timeUs, 0, durationUs);
    double percent = (timeUs * 100d) / durationUs;
    double offsetPercent;
    if (percent <= 0) {
      offsetPercent = 0;
    } else if (percent >= 100) {
      offsetPercent = 256;
    } else {
      // For example, percent 25.5 with entries 60 at index 25 and 64 at index 26 gives
      // offsetPercent 60 + 0.5 × 4 = 62, so position is round(62 / 256 × dataSize).
      int prevTableIndex = (int) percent;
      long[] seekTable = Assertions.checkNotNull(this.seekTable);
      double prevPercent = seekTable[prevTableIndex];
      double nextPercent = prevTableIndex == 99 ? 256 : seekTable[prevTableIndex + 1];
      // Linearly interpolate between the percentages of the adjacent table indices.
      offsetPercent = prevPercent + (percent - prevTableIndex) * (nextPercent - prevPercent);
    }
    long position = Math.round((offsetPercent / 256d) * dataSize);
    // The position is clamped to at least frameSize and at most dataSize - 1 from dataStart, so a
    // seek never lands inside the header frame or past the data.
    position = Util.constrainValue(position, frameSize, dataSize - 1);
    return new SeekMap.SeekPoints(new SeekPoint(timeUs, dataStart + position));
  }

  @Override
  public long getTimeUs(long position) {
    long positionOffset = position - dataStart;
    // Any position up to the end of the header frame maps to time zero, and so does every position
    // when there is no table.
    if (!isSeekable() || positionOffset <= frameSize) {
      return 0L;
    }
    long[] seekTable = Assertions.checkNotNull(this.seekTable);
    double offsetPercent = (positionOffset * 256d) / dataSize;
    // binarySearchFloor picks the entry at or just below offsetPercent, with both flags set to
    // true.
    int prevTableIndex =
        Util.binarySearchFloor(
            seekTable, (long) offsetPercent, true, true);
    long prevTimeUs = tocEntryToTimeUs(prevTableIndex);
    long prevOffsetPosition = seekTable[prevTableIndex];
    int nextTableIndex = prevTableIndex + 1;
    // For index 99 the next time is tocEntryToTimeUs(100), which is the full duration, and the
    // next offset is 256.
    long nextTimeUs = tocEntryToTimeUs(nextTableIndex);
    long nextOffsetPosition = prevTableIndex == 99 ? 256 : seekTable[nextTableIndex];
    // Linearly interpolate between the positions of the surrounding table indices.
    double divider = prevOffsetPosition == nextOffsetPosition ? 0 : (offsetPercent - prevOffsetPosition) / (nextOffsetPosition - prevOffsetPosition);
    // When the two neighbouring entries are equal, the fraction is set to 0 to avoid dividing by
    // zero, and the earlier entry's time is returned.
    return prevTimeUs + Math.round(((double) (nextTimeUs - prevTimeUs)) * divider);
  }

  public final long tocEntryToTimeUs(int tableIndex) {
    return (durationUs * tableIndex) / 100;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
