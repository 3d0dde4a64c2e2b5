/*
 * Pulls audio frames out of a stream through a state machine that read steps once per call. The
 * steps read the stream metadata, peek the 42-byte info block, skip ID3 tags, read the metadata
 * blocks into streamHeader, and set the output format and seek map. After that, buffered input is
 * scanned over and over for the next frame header. The bytes between two headers go to trackOutput
 * as one sample, timed from the sample position that its header reports. A seek either restarts
 * from the metadata (position 0) or hands off to a SeekTableSeeker, which drives processFrames
 * until it is done.
 */
package unnamed;

import java.io.IOException;

/**
 * Extracts frames from a stream, finding frame boundaries by searching for frame headers, and
 * handles seeking.
 */
public final class FrameSyncExtractor implements StreamExtractor {

  /**
   * Factory for {@link FrameSyncExtractor} instances.
   */
  public static final ExtractorFactorySpec FACTORY = ExtractorFactory.INSTANCE;

  /**
   * States of the read dispatch, advanced in ascending order by each step; seek to position 0
   * returns to state 0.
   */
  private static final int STATE_GET_METADATA = 0;
  private static final int STATE_GOT_METADATA = 1;
  private static final int STATE_GET_HEADER = 2;
  private static final int STATE_GET_HEADERS = 3;
  private static final int STATE_GOT_HEADERS = 4;
  private static final int STATE_READ_FRAMES = 5;

  /**
   * Passed inverted as the second argument of FlacHeaderReader.readMetadata.
   */
  public final boolean skipMetadata;

  /**
   * Filled by readStreamInfoBlock with the first 42 bytes, then passed to streamHeader.toFormat.
   */
  public final byte[] headerBuffer;
  /**
   * A 32768-byte window on the input: limit marks how much is filled, and position marks where the
   * next search starts.
   */
  public final ByteReader buffer;
  public final FrameReader.Result frameInfo;

  // Extractor direct output.
  public ExtractorSink extractorOutput;
  public SampleOutput trackOutput;
  public SeekTableSeeker seeker;

  public int state;

  // Stream metadata and headers.
  public MetadataResult streamInfo;
  public FlacStreamInfo streamHeader;

  /**
   * Set to the stream's minimum frame size, but at least 6; processFrames skips at least this many
   * bytes of a frame before searching for the next header.
   */
  public int maxFrameSize;
  /**
   * Read once in initOutput and passed to every header check and to the seeker.
   */
  public int frameSizeHint;
  // Used to calculate the time of the current frame.
  public long currentFramePosition;
  // Bytes of the current frame written to the output so far.
  public int pendingSampleCount;

  public FrameSyncExtractor() {
    this(/* flags= */ 0);
  }

  /**
   * @param flags Flags that control the extractor's behavior.
   */
  public FrameSyncExtractor(int flags) {
    headerBuffer = new byte[42];
    buffer = new ByteReader(new byte[32768], /* limit= */ 0);
    // Only the lowest bit of flags is read.
    skipMetadata = (flags & 1) != 0;
    frameInfo = new FrameReader.Result();
    state = STATE_GET_METADATA;
  }

  public static StreamExtractor[] createExtractors() {
    return new StreamExtractor[] {new FrameSyncExtractor()};
  }

  @Override
  public void release() {
    /* do nothing */
  }

  @Override
  public void seek(long position, long timeUs) {
    // A seek to the start replays the whole header sequence; otherwise any seeker is given the
    // target time, and processFrames defers to it.
    if (position == 0) {
      state = STATE_GET_METADATA;
    } else if (seeker != null) {
      seeker.startSeek(timeUs);
    }

    // A non-zero target time leaves the frame position unknown (-1), so processFrames first
    // locates a frame with findFirstFramePosition; time 0 starts counting at sample 0.
    currentFramePosition = timeUs != 0 ? -1L : 0L;
    pendingSampleCount = 0;
    // Buffered bytes belong to the old position and are dropped.
    buffer.reset(0);
  }

  /**
   * Finds the position of a frame in {@code buffer}.
   *
   * <p>The reading position will be modified.
   *
   * @param buffer The buffer to find the frame in.
   * @param isEndOfInput Whether the buffer ends at the end of the input.
   * @return The position reported by the frame header found, or -1 if the frame wasn't found.
   */
  public final long findSyncPosition(ByteReader buffer, boolean isEndOfInput) {
    StateChecks.checkNotNull(streamHeader);
    int searchPosition;
    // First pass tries each offset that leaves at least 16 bytes after it: with position 0 and
    // limit 100, offsets 0 to 84 are tried.
    for (searchPosition = buffer.getPosition();
        searchPosition <= buffer.getLimit() - 16;
        searchPosition++) {
      buffer.setPosition(searchPosition);
      if (FrameReader.checkAndReadFrameHeader(
          buffer, streamHeader, frameSizeHint, frameInfo)) {
        // Rewinds to the header start so the caller's frame size ends exactly where the next frame
        // begins.
        buffer.setPosition(searchPosition);
        return frameInfo.position;
      }
    }

    // No more bytes will arrive, so the search continues from where the first pass stopped up to
    // limit minus maxFrameSize; a header read that runs off the data throws and is ignored.
    if (isEndOfInput) {
      for (; searchPosition <= buffer.getLimit() - maxFrameSize; searchPosition++) {
        buffer.setPosition(searchPosition);
        boolean frameFound = false;
        boolean headerValid = false;
        try {
          headerValid =
              FrameReader.checkAndReadFrameHeader(buffer, streamHeader, frameSizeHint, frameInfo);
        } catch (IndexOutOfBoundsException e) {
          // The header runs past the available data.
        }
        // A header read that ended beyond the limit does not count as found.
        if (buffer.getPosition() <= buffer.getLimit()) {
          frameFound = headerValid;
        }
        if (frameFound) {
          buffer.setPosition(searchPosition);
          return frameInfo.position;
        }
      }
      // No header found: every remaining byte belongs to the current frame.
      buffer.setPosition(buffer.getLimit());
    } else {
      // Stops at the first untried offset, keeping the unscanned tail for the next call, when more
      // data may follow.
      buffer.setPosition(searchPosition);
    }
    return -1L;
  }

  public final void initOutput(PeekableInput input) throws IOException {
    // frameSizeHint must be set before createSeekMap, because the seeker is built with it.
    frameSizeHint = FlacHeaderReader.readFrameSizeHint(input);
    NullCasts.castNonNull(extractorOutput)
        .setListener(createSeekMap(input.getPosition(), input.getLength()));
    state = STATE_READ_FRAMES;
  }

  /**
   * Picks a seek map: the stream's seek table if it has one; otherwise, when the input length is
   * known and the sample count is positive, a SeekTableSeeker that processFrames later defers to;
   * failing both, an unseekable map carrying only the duration.
   */
  public final SeekInfo createSeekMap(long firstFramePosition, long inputLength) {
    StateChecks.checkNotNull(this.streamHeader);
    FlacStreamInfo flacStreamInfo = this.streamHeader;
    if (flacStreamInfo.seekTable != null) {
      return new SeekTableSeekMap(flacStreamInfo, firstFramePosition);
    } else if (inputLength != -1L && flacStreamInfo.totalSamples > 0L) {
      seeker =
          new SeekTableSeeker(
              flacStreamInfo, frameSizeHint, firstFramePosition, inputLength);
      return seeker.createSeekMap();
    }
    return new SeekInfo.Unseekable(flacStreamInfo.getDurationUs());
  }

  public final void readStreamInfoBlock(PeekableInput input) throws IOException {
    // Peeks without consuming, then resets the peek position so the next step reads from the same
    // place.
    input.peekFully(headerBuffer, 0, headerBuffer.length);
    input.resetPeekPosition();
    state = STATE_GET_HEADER;
  }

  @Override
  public boolean sniff(PeekableInput input) throws IOException {
    // Skips a leading ID3 tag before checking the stream signature.
    FlacHeaderReader.skipLeadingId3(input, false);
    return FlacHeaderReader.isFlacStream(input);
  }

  @Override
  public void init(ExtractorSink output) {
    this.extractorOutput = output;
    // Creates the single track that every sample is written to.
    trackOutput = output.getBuffer(0, 1);
    output.release();
  }

  @Override
  public int read(PeekableInput input, SeekPositionHolder seekPosition)
      throws IOException {
    // Each step advances state and returns 0 to ask for another call; only processFrames returns
    // anything else: -1 at end of input, or the seeker's result.
    switch (state) {
      case STATE_GET_METADATA:
        readMetadata(input);
        return 0;
      case STATE_GOT_METADATA:
        readStreamInfoBlock(input);
        return 0;
      case STATE_GET_HEADER:
        skipTags(input);
        return 0;
      case STATE_GET_HEADERS:
        readStreamHeaders(input);
        return 0;
      case STATE_GOT_HEADERS:
        initOutput(input);
        return 0;
      case STATE_READ_FRAMES:
        return processFrames(input, seekPosition);
      default:
        throw new IllegalStateException();
    }
  }

  public final void outputFrame() {
    // Converts the sample position to microseconds: position 44100 at 44100 Hz gives 1000000.
    long timeUs =
        currentFramePosition * 1000000L / NullCasts.castNonNull(streamHeader).sampleRate;
    NullCasts.castNonNull(trackOutput).writeSampleMetadata(
        timeUs, 1, pendingSampleCount, 0, null);
  }

  public final int processFrames(PeekableInput input, SeekPositionHolder seekPosition)
      throws IOException {
    StateChecks.checkNotNull(trackOutput);
    StateChecks.checkNotNull(streamHeader);

    // While a seek is in progress, the seeker drives reading and may ask for a new input position.
    if (seeker != null && seeker.isSeeking()) {
      return seeker.continueSeek(input, seekPosition);
    }

    // After a seek to a non-zero time, a frame has to be located before its position can time
    // samples.
    if (currentFramePosition == -1L) {
      currentFramePosition = FrameReader.findFirstFramePosition(input, streamHeader);
      return 0;
    }

    boolean readPastEnd = false;
    int limit = buffer.getLimit();
    // Tops up the buffer to its 32768-byte capacity; a read returning -1 marks end of input.
    if (limit < 32768) {
      int read =
          input.read(buffer.getData(), limit, 32768 - limit);
      readPastEnd = read == -1;
      if (!readPastEnd) {
        buffer.setLimit(limit + read);
      } else if (buffer.bytesLeft() == 0) {
        outputFrame();
        return -1;
      }
    }

    int searchOffset = buffer.getPosition();
    // Skip ahead so that at least maxFrameSize bytes of the current frame lie before the search.
    if (pendingSampleCount < maxFrameSize) {
      // With maxFrameSize 6 and pendingSampleCount 2, this skips 4 bytes, or fewer if fewer
      // remain, so the header of the current frame at the search start is not matched again.
      buffer.skipBytes(Math.min(maxFrameSize - pendingSampleCount, buffer.bytesLeft()));
    }
    long syncPosition = findSyncPosition(buffer, readPastEnd);
    // Covers everything from the old position to where the search stopped: up to the next header,
    // or to where scanning paused.
    int frameSize = buffer.getPosition() - searchOffset;
    // Rewinds so skipData receives those bytes from their start.
    buffer.setPosition(searchOffset);

    trackOutput.skipData(buffer, frameSize);
    // Accumulates a frame's bytes across calls until the next header is found.
    pendingSampleCount += frameSize;
    if (syncPosition != -1L) {
      // Frame end found, next frame start found.
      outputFrame();
      pendingSampleCount = 0;
      // The next frame is timed from the position its own header reports.
      currentFramePosition = syncPosition;
    }

    // Shift the remaining partial frame to the beginning of the buffer so there's
    // space to write to at the end of the buffer.
    if (buffer.bytesLeft() < 16) {
      // 10 bytes left at position 32758 move to 0..9, leaving 32758 bytes free for the next input
      // read.
      int bytesRemaining = buffer.bytesLeft();
      System.arraycopy(
          buffer.getData(), buffer.getPosition(), buffer.getData(), /* destPos= */ 0, bytesRemaining);
      buffer.setPosition(0);
      buffer.setLimit(bytesRemaining);
    }
    return 0;
  }

  public final void readMetadata(PeekableInput input) throws IOException {
    streamInfo = FlacHeaderReader.readMetadata(input, !skipMetadata);
    state = STATE_GOT_METADATA;
  }

  public final void readStreamHeaders(PeekableInput input) throws IOException {
    FlacHeaderReader.MetadataBuilder metadataReader =
        new FlacHeaderReader.MetadataBuilder(streamHeader);
    boolean isLastBlock = false;
    while (!isLastBlock) {
      isLastBlock = FlacHeaderReader.readMetadataBlock(input, metadataReader);
      streamHeader = NullCasts.castNonNull(metadataReader.streamHeader);
    }
    StateChecks.checkNotNull(streamHeader);
    // At least 6, even if the stream's minimum frame size is smaller or zero.
    maxFrameSize = Math.max(streamHeader.minFrameSize, 6);
    // The format is built from the header, the 42 peeked bytes and the metadata read earlier.
    NullCasts.castNonNull(trackOutput).setFormat(streamHeader.toFormat(headerBuffer, streamInfo));

    state = STATE_GOT_HEADERS;
  }

  public final void skipTags(PeekableInput input) throws IOException {
    FlacHeaderReader.skipId3Tags(input);
    state = STATE_GET_HEADERS;
  }
}
