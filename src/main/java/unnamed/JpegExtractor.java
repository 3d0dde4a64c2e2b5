/*
 * Walks a JPEG marker by marker as a state machine driven by repeated read calls, looking in APP1
 * segments for XMP that describes a motion photo video. At the start-of-scan marker it either
 * emits only a JPEG image track and ends, or, when the XMP gave a video offset, seeks there and
 * hands the rest of the input to an Mp4Reader through an offset-shifting reader. parserState,
 * marker and segmentLength carry progress between read calls. init must supply the output before
 * read reaches the point where tracks are emitted.
 */
package unnamed;

import java.io.IOException;

/**
 * Extracts JPEG images, including an MP4 motion photo video stored after the image.
 */
public final class JpegExtractor implements Extractor {

    /**
     * Returns null when the input length is unknown (-1) or XmpParsers.get finds no parser for the
     * text. Otherwise the parser builds the metadata using the total length.
     */
    public static MotionPhotoMetadata parseMotionPhotoMetadata(String xmpString, long inputLength)
            throws IOException {
        if (inputLength == -1L) {
            return null;
        }
        XmpParser xmpParser = XmpParsers.get(xmpString);
        if (xmpParser == null) {
            return null;
        }
        return xmpParser.parse(inputLength);
    }

    /** State of reading a marker. */
    private static final int PARSER_STATE_READING_MARKER = 0;
    /** State of reading the length of a segment. */
    private static final int PARSER_STATE_READING_SEGMENT_LENGTH = 1;
    /** State of reading a payload segment. */
    private static final int PARSER_STATE_READING_SEGMENT = 2;
    /** State of sniffing the MP4 motion photo. */
    private static final int PARSER_STATE_SNIFFING_MOTION_PHOTO = 4;
    /** State of extracting the MP4 motion photo. */
    private static final int PARSER_STATE_EXTRACTING_MP4 = 5;
    /** State of sniffing finished. */
    private static final int PARSER_STATE_SNIFFING_FINISHED = 6;

    /**
     * Six bytes fit the longest peek, the identifier check in sniff. The two-byte marker and
     * length reads and the one-byte probe reuse it after a reset.
     */
    public final ByteReader scratch;

    /**
     * Stays -1 until XMP metadata supplies videoStartPosition. readMarker takes -1 to mean there
     * is no video to look for.
     */
    public long motionPhotoOffset;
    public Surface extractorOutput;
    public Mp4Reader reader;
    public OffsetDataReader motionPhotoInput;
    /**
     * The input that motionPhotoInput currently wraps, so read can rebuild the wrapper when a
     * different input arrives.
     */
    public PeekableInput input;

    /**
     * Holds one of the PARSER_STATE constants; the default 0 means reading a marker.
     */
    public int parserState;
    public int marker;
    public int segmentLength;
    public MotionPhotoMetadata metadata;

    /** Creates a new extractor for JPEG images. */
    public JpegExtractor() {
        scratch = new ByteReader(6);
        motionPhotoOffset = -1;
    }

    @Override
    public boolean sniff(PeekableInput input) throws IOException {
        int firstTwoBytes = readUnsignedShort(input);
        // SOI marker
        if (firstTwoBytes != 0xFFD8) {
            return false;
        }
        marker = readUnsignedShort(input);
        // APP0 marker
        if (marker == 0xFFE0) {
            // skipSegment moves the peek position past the APP0 segment using its length field, so
            // the next peek reads the following marker.
            skipSegment(input);
            marker = readUnsignedShort(input);
        }
        // APP1 marker
        if (marker != 0xFFE1) {
            return false;
        }
        // Steps over the APP1 length field, which is not checked.
        input.advancePeekPosition(2);

        scratch.reset(6);
        input.peekFully(scratch.getData(), 0, 6);
        // "Exif" identifier followed by two zero bytes
        return scratch.readUnsignedInt() == 0x45786966L && scratch.readUnsignedShort() == 0;
    }

    @Override
    public void init(Surface output) {
        extractorOutput = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek to the start restarts marker parsing and drops the MP4 reader so it is made
        // again. Other seeks only matter while the video is being extracted.
        if (position == 0) {
            parserState = PARSER_STATE_READING_MARKER;
            reader = null;
        } else if (parserState == PARSER_STATE_EXTRACTING_MP4) {
            NullChecks.checkNotNull(reader).seek(position, timeUs);
        }
    }

    @Override
    public int read(PeekableInput input, PositionHolder seekPosition) throws IOException {
        switch (parserState) {
            case PARSER_STATE_READING_MARKER:
                readMarker(input);
                return 0;
            case PARSER_STATE_READING_SEGMENT_LENGTH:
                readSegmentLength(input);
                return 0;
            case PARSER_STATE_READING_SEGMENT:
                readSegment(input);
                return 0;
            case PARSER_STATE_SNIFFING_MOTION_PHOTO:
                long position = input.getPosition();
                // Seek to the start of the motion photo video first.
                if (position != motionPhotoOffset) {
                    seekPosition.position = motionPhotoOffset;
                    return 1;
                }
                readMotionPhotoStart(input);
                return 0;
            case PARSER_STATE_EXTRACTING_MP4:
                // Rebuilds the offset wrapper on first use and whenever the caller passes a
                // different input object.
                if (motionPhotoInput == null || input != this.input) {
                    this.input = input;
                    motionPhotoInput = new OffsetDataReader(input, motionPhotoOffset);
                }
                int result = NullChecks.checkNotNull(reader).read(motionPhotoInput, seekPosition);
                // The reader counts its requested position from motionPhotoOffset, so adding the
                // offset gives a position in the whole input. For example, an offset of 50000 and
                // a request for 1200 become 51200.
                if (result == 1) {
                    seekPosition.position += motionPhotoOffset;
                }
                return result;
            case PARSER_STATE_SNIFFING_FINISHED:
                // Ends reading once sniffing has finished and no video is being extracted.
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void release() {
        if (reader != null) {
            reader.release();
        }
    }

    /**
     * Peeks rather than reads, so repeated calls in sniff step through the bytes without consuming
     * them.
     */
    public final int readUnsignedShort(PeekableInput input) throws IOException {
        scratch.reset(2);
        input.peekFully(scratch.getData(), 0, 2);

        return scratch.readUnsignedShort();
    }

    /** Reads a marker off the wire. */
    public final void readMarker(PeekableInput input) throws IOException {
        scratch.reset(2);
        // Consumes the two marker bytes, unlike the peeking helpers used by sniff.
        input.readFully(scratch.getData(), 0, 2);
        marker = scratch.readUnsignedShort();

        // SOS marker
        if (marker == 0xFFDA) {
            // Start of scan ends the header walk. The video is looked for only if an earlier APP1
            // segment gave an offset.
            if (motionPhotoOffset != -1L) {
                parserState = PARSER_STATE_SNIFFING_MOTION_PHOTO;
            } else {
                finishSniffing();
            }
        } else if ((marker >= 0xFFD0 && marker <= 0xFFD9)
                || marker == 0xFF01) {
            // These standalone markers don't include segment lengths.
        } else {
            // Every other marker is followed by a two-byte length, which is read next.
            parserState = PARSER_STATE_READING_SEGMENT_LENGTH;
        }
    }

    /** Reads a segment off the wire. */
    public final void readSegment(PeekableInput input) throws IOException {
        if (marker == 0xFFE1) {
            // A fresh buffer of the exact payload size holds the APP1 segment, since the six-byte
            // scratch is too small.
            ByteReader scratchByteReader = new ByteReader(segmentLength);
            input.readFully(scratchByteReader.getData(), 0, segmentLength);
            // Only the first APP1 segment whose leading null-terminated string matches the
            // expected namespace is parsed. Once metadata is set, later segments are read and
            // ignored.
            if (metadata == null
                    && "http://ns.adobe.com/xap/1.0/".equals(scratchByteReader.readNullTerminatedString())) {
                String xmpString = scratchByteReader.readNullTerminatedString();
                if (xmpString != null) {
                    metadata = parseMotionPhotoMetadata(xmpString, input.getLength());
                    if (metadata != null) {
                        // The offset is recorded only when parsing succeeded, so an offset other
                        // than -1 means metadata is non-null.
                        motionPhotoOffset = metadata.videoStartPosition;
                    }
                }
            }
        } else {
            // Segments other than APP1 are skipped without inspection.
            input.skipFully(segmentLength);
        }

        parserState = PARSER_STATE_READING_MARKER;
    }

    /** Reads the length of an segment off the wire. */
    public final void readSegmentLength(PeekableInput input) throws IOException {
        scratch.reset(2);
        input.readFully(scratch.getData(), 0, 2);
        // The length field counts its own two bytes. For example, a field of 16 leaves 14 payload
        // bytes to read or skip.
        segmentLength = scratch.readUnsignedShort() - 2;
        parserState = PARSER_STATE_READING_SEGMENT;
    }

    /** Checks whether an MP4 motion photo video starts at the current position. */
    public final void readMotionPhotoStart(PeekableInput input) throws IOException {
        // A failed one-byte peek means the input ends at the offset, so only the image track is
        // emitted.
        if (!input.peekAllowEndOfInput(scratch.getData(), 0, 1, /* allowEndOfInput= */ true)) {
            finishSniffing();
            return;
        }

        // Undoes the probe peek so the MP4 sniff starts at the offset itself.
        input.resetPeekPosition();
        // Created lazily; a seek to zero clears it, so a fresh one is made.
        if (reader == null) {
            reader = new Mp4Reader();
        }
        motionPhotoInput = new OffsetDataReader(input, motionPhotoOffset);
        if (reader.sniff(motionPhotoInput)) {
            // Initialized with an adapter built from the offset and this extractor's output, which
            // init must already have set.
            reader.init(
                    new ExtractorOutputAdapter(motionPhotoOffset, NullChecks.checkNotNull(extractorOutput)));
            startMotionPhotoVideo();
        } else {
            finishSniffing();
        }
    }

    public final void skipSegment(PeekableInput input) throws IOException {
        scratch.reset(2);
        input.peekFully(scratch.getData(), 0, 2);
        // The length includes its own two bytes, so advancing by the length minus 2 after peeking
        // them lands on the next marker.
        input.advancePeekPosition(scratch.readUnsignedShort() - 2);
    }

    public final void startMotionPhotoVideo() {
        // Attaches the motion photo metadata to the image track before switching to MP4
        // extraction.
        outputImageTrack(NullChecks.checkNotNull(metadata));
        parserState = PARSER_STATE_EXTRACTING_MP4;
    }

    public final void finishSniffing() {
        // On this path the image track carries no metadata entries.
        outputImageTrack();
        NullChecks.checkNotNull(extractorOutput).release();
        extractorOutput.setListener(new SeekMaps.Unseekable(-9223372036854775807L));
        parserState = PARSER_STATE_SNIFFING_FINISHED;
    }

    public final void outputImageTrack(MetadataResult.Entry... metadataEntries) {
        // Declares the image track's format with MIME type image/jpeg and the given metadata
        // entries, which may be none.
        NullChecks.checkNotNull(extractorOutput)
                .getBuffer(1024, 4)
                .format(
                        new TrackFormat.SampleListFactory()
                                .setSampleMimeType("image/jpeg")
                                .setMetadata(new MetadataResult(metadataEntries))
                                .build());
    }
}
