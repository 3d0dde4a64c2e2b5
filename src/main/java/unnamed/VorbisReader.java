package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads Vorbis headers and extracts metadata from a media container. */
public final class VorbisReader extends AudioReader {

  /**
   * Built from the identification, comment and setup headers; null until all three have been read.
   */
  public VorbisSetup setup;
  /**
   * Block size of the last audio packet, used with the current one to count the samples between
   * them.
   */
  public int prevBlockSize;
  /**
   * False after a reset or a seek to granule 0, so the next audio packet counts 0 samples.
   */
  public boolean hasPreviousPacket;
  public VorbisUtil.IdHeader identificationHeader;
  public VorbisUtil.CommentHeader commentHeader;

  /**
   * Writes the low 4 bytes of granulePosition after the limit of the given ByteReader,
   * growing its data array when it is too small and otherwise extending its limit.
   *
   * @param scratchBuffer The buffer used to write the ByteReader
   * @param granulePosition The granulePosition value to write into the buffer
   */
  public static void writeGranulePosition(ByteReader scratchBuffer, long granulePosition) {
    // Only 4 bytes of the granule position are written.
    if (scratchBuffer.capacity() < scratchBuffer.limit() + 4) {
      scratchBuffer.setData(Arrays.copyOf(scratchBuffer.getData(), scratchBuffer.limit() + 4));
    } else {
      scratchBuffer.setLimit(scratchBuffer.limit() + 4);
    }
    // Set the last 4 bytes in the ByteReader
    byte[] byteData = scratchBuffer.getData();
    byteData[scratchBuffer.limit() - 4] = (byte) (granulePosition & 0xFF);
    byteData[scratchBuffer.limit() - 3] = (byte) ((granulePosition >>> 8) & 0xFF);
    byteData[scratchBuffer.limit() - 2] = (byte) ((granulePosition >>> 16) & 0xFF);
    byteData[scratchBuffer.limit() - 1] = (byte) ((granulePosition >>> 24) & 0xFF);
  }

  /**
   * Retrieves the block size of the passed in packet
   *
   * @param buffer The packet to read the block size from
   * @param setup Contains metadata needed in setup to calculate sample size
   * @return The block size of the packet
   */
  public static int getBlockSize(byte buffer, VorbisSetup setup) {
    // Read the mode index and retrieve the block size using the mode.
    // Extract the mode by shifting the byte to drop the first "0" padding bit and reading
    // modeBits number of bits to return an integer identifying the mode.
    int modeNumber = (int) VorbisReader.extractBits(buffer, setup.modeBits, 1);
    long currentBlockSize;
    // The mode's block flag picks the short or the long block size from the identification header.
    if (!setup.modes[modeNumber].blockFlag) {
      currentBlockSize = setup.identificationHeader.blockSizeShort;
    } else {
      currentBlockSize = setup.identificationHeader.blockSizeLong;
    }

    return (int) currentBlockSize;
  }

  /**
   * Determines if the passed in ByteReader is an identification header or not
   *
   * @param headerBytesRemaining The bytes remaining after reading the identification header by the
   *     header reader
   * @return Whether the header should be read as an identification Header for verification
   */
  public static boolean isIdentificationHeader(ByteReader headerBytesRemaining) {
    try {
      // Only a ParserException becomes false; any other exception still reaches the caller.
      return VorbisUtil.verifyHeader(1, headerBytesRemaining, true);
    } catch (ParserException e) {
      return false;
    }
  }

  @Override
  public void onSeek(long currentGranule) {
    super.onSeek(currentGranule);

    // A seek to granule 0 counts as the stream start. Any other target counts as mid-stream and
    // assumes a short previous block.
    hasPreviousPacket = (currentGranule != 0);
    prevBlockSize = identificationHeader != null ? identificationHeader.blockSizeShort : 0;
  }

  @Override
  public long readTimestamp(ByteReader packet) {
    // A set low bit marks a header packet, which carries no audio samples.
    if ((packet.getData()[0] & 0x01) == 1) {
      return -1;
    }
    // Get the block size we are reading by determining the mode and retrieving the block size.
    int packetBlockSize = getBlockSize(packet.getData()[0], Assertions.checkStateNotNull(setup));

    // Determine the number of samples returned this iteration
    long samplesThisIteration =
        hasPreviousPacket ? ((prevBlockSize + packetBlockSize) / 4) : (long) 0;
    writeGranulePosition(packet, samplesThisIteration);
    // Updated only after the count above, which needs the previous block's size.
    hasPreviousPacket = true;
    prevBlockSize = packetBlockSize;
    return samplesThisIteration;
  }

  /** Reads the header packets if they haven't been read yet. */
  @Override
  public boolean parseHeaders(ByteReader packet, long currentGranule, Output output)
      throws IOException {
    // Returns false once the headers are done. Returns true while headers are still arriving or
    // when the format has just been set.
    if (setup != null) {
      Assertions.checkNotNull(output.format);
      // We've already read the headers; no need to do so again.
      return false;
    }

    setup = readSetup(packet);
    if (setup == null) {
      // We need to read more headers.
      return true;
    }

    // Order is identification header first, then setup header bytes.
    List<byte[]> initializationData = new ArrayList<>();
    initializationData.add(setup.identificationHeader.data);
    initializationData.add(setup.setupData);

    MetadataResult metadataResult =
        VorbisUtil.buildMetadata(ImmutableList.copyOf(setup.commentHeader.comments));
    Format format =
        new Format.Builder()
            .setSampleMimeType("audio/vorbis")
            .setAverageBitrate(setup.identificationHeader.bitrateNominal)
            .setPeakBitrate(setup.identificationHeader.bitrateMax)
            .setChannelCount(setup.identificationHeader.channels)
            .setSampleRate(setup.identificationHeader.sampleRate)
            .setInitializationData(initializationData)
            .setMetadata(metadataResult)
            .build();
    output.format = format;
    return true;
  }

  @Override
  public void onReset(boolean headerData) {
    super.onReset(headerData);
    // A full reset drops all headers, so the next three packets are parsed again as id, comment
    // and setup.
    if (headerData) {
      setup = null;
      identificationHeader = null;
      commentHeader = null;
    }
    prevBlockSize = 0;
    hasPreviousPacket = false;
  }

  /**
   * Sets up the Vorbis setup data using identification and comment headers. Null is returned while
   * the identification or comment header is still being read.
   *
   * @param header the ByteReader that holds the identification, comment, or setup header
   * @return Null, or the setup data needed for the VorbisSetup
   * @throws IOException If reading a header fails
   */
  public VorbisSetup readSetup(ByteReader header) throws IOException {
    // Each call takes one header packet, in stream order: identification, comment, then setup.
    if (identificationHeader == null) {
      // Fill in the first header first.
      identificationHeader = VorbisUtil.readIdHeader(header);
      return null;
    } else if (commentHeader == null) {
      // Then, the comment header.
      commentHeader = VorbisUtil.readCommentHeader(header);
      return null;
    } else {
      // Lastly, the setup header, at the 3rd position.
      byte[] setupHeaderData = new byte[header.limit()];
      // Copied before readModes reads from the same reader.
      System.arraycopy(header.getData(), 0, setupHeaderData, 0, header.limit());
      VorbisUtil.Mode[] modes = VorbisUtil.readModes(header, identificationHeader.channels);
      // Bits needed to index a mode. Example: 4 modes give iLog(3) = 2.
      int iLogModes = VorbisUtil.iLog(modes.length - 1);

      return new VorbisSetup(identificationHeader, commentHeader, setupHeaderData, modes, iLogModes);
    }
  }

  /**
   * Extracts bits from the data.
   *
   * @param data the byte to read from
   * @param numBits the number of bits to read
   * @param positionInByte the position to begin reading from
   * @return the extracted data
   */
  public static int extractBits(byte data, int numBits, int positionInByte) {
    // The mask keeps the low numBits bits. Example: numBits 3 gives 255 >>> 5 = 7. numBits 0 gives
    // mask 0, so a single-mode stream always reads mode 0.
    return (data >> positionInByte) & (255 >>> (8 - numBits));
  }

  /** Vorbis header information needed for packet reading. */
  public static final class VorbisSetup {

    public final VorbisUtil.IdHeader identificationHeader;
    public final VorbisUtil.CommentHeader commentHeader;
    public final byte[] setupData;
    public final VorbisUtil.Mode[] modes;
    /**
     * Width of the mode number that follows the packet-type bit in each audio packet's first byte.
     */
    public final int modeBits;

    /**
     * Constructor for VorbisSetup block
     *
     * @param identificationHeader the identification header to be included in setup data.
     * @param commentHeader the comment header to be included in setup data.
     * @param setupData The setup data for packets to include
     * @param modes Array to hold the Vorbis modes of this file
     * @param modeBits Number of bits to read for the mode Id
     */
    public VorbisSetup(
        VorbisUtil.IdHeader identificationHeader,
        VorbisUtil.CommentHeader commentHeader,
        byte[] setupData,
        VorbisUtil.Mode[] modes,
        int modeBits) {
      this.identificationHeader = identificationHeader;
      this.commentHeader = commentHeader;
      this.setupData = setupData;
      this.modes = modes;
      this.modeBits = modeBits;
    }
  }
}
