package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;
import androidx.media3.common.util.Assertions;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.common.ParserException;

import java.io.IOException;

/**
 * Fields of one Ogg page header. All reads are peeks, so the input's read position is not moved by
 * populate.
 */
public final class OggPageHeader {

  public int version;
  public int type;
  public long granulePosition;
  public long serialNumber;
  public long pageSequenceNumber;
  public long checksum;
  public int segmentCount;

  public int headerSize;
  public int payloadSize;

  public final int[] laceValues;

  public final ParsableByteArray scratch;

  public OggPageHeader() {
    // 255 is the largest segment count an unsigned byte can hold, so both buffers fit any page's
    // segment table.
    laceValues = new int[255];
    scratch = new ParsableByteArray(255);
  }

  /**
   * Peeks an Ogg page header and updates this {@link OggPageHeader}.
   *
   * @param input The {@link ExtractorInput} to read data from.
   * @param quiet Whether to return {@code false} rather than throwing an exception if the data
   *     being peeked is not a valid Ogg page header.
   * @return Whether the page header was successfully peeked.
   * @throws IOException If reading data fails.
   */
  public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
    // Clears payloadSize, which the lace loop adds to. Without this, sizes from the previous page
    // would accumulate.
    reset();

    // 27 bytes is the fixed part of the header that comes before the segment table.
    scratch.reset(27);
    // Returns false if the 27 bytes can't be peeked or if the first four don't match the capture
    // pattern.
    if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, 27, quiet)
        || scratch.readUnsignedInt()
            != 0x4f676753 /* "OggS" */) {
      return false;
    }

    version = scratch.readUnsignedByte();
    // Only version 0 is accepted. Any other version returns false when quiet and throws otherwise.
    if (version != 0x00) {
      if (quiet) {
        return false;
      }
      throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
    }

    type = scratch.readUnsignedByte();
    granulePosition = scratch.readLittleEndianLong();
    serialNumber = scratch.readLittleEndianUnsignedInt();
    pageSequenceNumber = scratch.readLittleEndianUnsignedInt();
    checksum = scratch.readLittleEndianUnsignedInt();
    segmentCount = scratch.readUnsignedByte();
    // Example: 10 segments give a headerSize of 37.
    headerSize = 27 + segmentCount;

    scratch.reset(segmentCount);
    if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, segmentCount, quiet)) {
      return false;
    }

    for (int i = 0; i < segmentCount; i++) {
      laceValues[i] = scratch.readUnsignedByte();
      // The payload is the sum of the lace values. For example, 255, 255 and 10 give 520 bytes.
      payloadSize += laceValues[i];
    }

    return true;
  }

  /** Resets the header to its initial state. */
  public void reset() {
    version = 0;
    type = 0;
    granulePosition = 0;
    serialNumber = 0;
    pageSequenceNumber = 0;
    checksum = 0;
    segmentCount = 0;
    headerSize = 0;
    payloadSize = 0;
  }

  /**
   * Skips to the next Ogg page header in the input. When this method returns the peek position
   * will be the start of the next Ogg page.
   *
   * @param input The {@link ExtractorInput} to read data from.
   * @return True if the next Ogg page header was found. False if not.
   * @throws IOException If peeking/reading data fails.
   */
  public boolean skipToPageHeader(ExtractorInput input) throws IOException {
    return skipToPageHeaderUntil(input, /* limit= */ -1L);
  }

  /**
   * Skips the next Ogg page header in the input, or to {@code limit} if it comes sooner. When this
   * method returns the peek position will be the start of the next Ogg page.
   *
   * @param input The {@link ExtractorInput} to read data from.
   * @param limit The limit up to which to look for an Ogg page header, or -1 to
   *     read until the end of the input.
   * @return True if the next Ogg page header was found. False if not.
   * @throws IOException If peeking/reading data fails.
   */
  public boolean skipToPageHeaderUntil(ExtractorInput input, long limit)
      throws IOException {
    // Requires no pending peek, since the search peeks from the read position.
    Assertions.checkArgument(input.getPosition() == input.getPeekPosition());
    scratch.setLimit(4);
    // With a limit set, a match is only tried while position + 4 is below limit.
    while ((limit == -1L || input.getPosition() + 4 < limit)
        && ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, 4, true)) {
      scratch.setPosition(0);
      if (scratch.readUnsignedInt() == 0x4f676753) {
        // skipFully already moved the read position to the page start. Resetting the peek leaves
        // the peek position there too.
        input.resetPeekPosition();
        return true;
      }
      input.skipFully(1);
    }
    // Once four bytes can no longer be peeked, skips byte by byte until the limit is reached or
    // skip returns -1, then reports no header.
    do {
      if ((limit != -1L && input.getPosition() >= limit)
          || (input.skip(1) == -1)) {
        return false;
      }
    } while (true);
  }
}
