/*
 * Seeks inside an Ogg stream between startOffset and endOffset as a state machine advanced by
 * repeated read calls. When the length is unknown it first jumps near the end, reads the last
 * page's granule into lengthGranules and returns to the first page. After seek it narrows a byte
 * range by interpolating page granules, then walks pages forward until one passes the target. Each
 * read returns a byte position to continue from, -1 when idle, or -(granule + 2) once the target
 * is reached.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements SeekingReader {

    private static final int STATE_SEEK_TO_END = 0;
    private static final int STATE_READ_LAST_PAGE = 1;
    private static final int STATE_SEEK = 2;
    private static final int STATE_SKIP = 3;
    private static final int STATE_IDLE = 4;

    public final AudioReader dataSource;
    public final OggPageHeader pageReader;

    public final long startOffset;
    public final long endOffset;

    /**
     * 0 makes getSeekMap return null.
     */
    public long lengthGranules;
    public long firstPagePosition;
    public int state;

    // Binary search state.
    public long start;
    /**
     * start and end bound the bytes still searched. positionOfTheNextBoundary holds the granule of
     * the page ending at start, and granuleOfTheNextBoundary holds that of the page found at end.
     */
    public long end;
    public long granuleOfTheNextBoundary;
    public long positionOfTheNextBoundary;

    public OggSeeker(AudioReader dataSource, long startPosition,
            long endPosition, long streamLength, long totalGranules,
            boolean ignoreEndOfStreamFlag) {
        Preconditions2.checkArgument(startPosition >= 0 && endPosition > startPosition);
        this.dataSource = dataSource;
        this.startOffset = startPosition;
        this.endOffset = endPosition;
        // A known length, or the instruction to ignore the end-of-stream flag, takes totalGranules
        // as the length and skips the end scan.
        if (streamLength == endPosition - startPosition || ignoreEndOfStreamFlag) {
            this.lengthGranules = totalGranules;
            this.state = STATE_IDLE;
        } else {
            this.state = STATE_SEEK_TO_END;
        }
        pageReader = new OggPageHeader();
    }

    @Override
    public long read(ExtractorInput input) throws IOException {
        switch (state) {
            case STATE_SEEK_TO_END:
                long lastPageSearchPosition = seekToEndOfStream(input);
                // The jump is returned only when it lands past where reading began; otherwise the
                // last page is read from here in the same call.
                if (lastPageSearchPosition > firstPagePosition) {
                    return lastPageSearchPosition;
                }
                // Already close to the end: read the last page from here.
            case STATE_READ_LAST_PAGE:
                lengthGranules = readLastGranule(input);
                state = STATE_IDLE;
                return firstPagePosition;
            case STATE_SEEK:
                long currentGranule = searchForTargetPage(input);
                if (currentGranule != -1) {
                    return currentGranule;
                }
                // -1 means the range is empty or the target is near, so pages are walked one by
                // one in the same call.
                state = STATE_SKIP;
            case STATE_SKIP:
                skipPagesBeforeTarget(input);
                state = STATE_IDLE;
                // For a granule of 0 or more this is at most -2, so it never equals the idle -1 or
                // a byte position; granule 1000 gives -1002.
                return -(positionOfTheNextBoundary + 2);
            case STATE_IDLE:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public OggSeekMap getSeekMap() {
        return (lengthGranules != 0) ? new OggSeekMap() : null;
    }

    @Override
    public void seek(final long timeUs) {
        // The target is clamped to 0..lengthGranules - 1, and the search restarts over the full
        // byte range with boundary granules 0 and lengthGranules.
        targetTimeUs = ArrayUtil.constrainValue(timeUs, 0, lengthGranules - 1);
        state = STATE_SEEK;
        start = startOffset;
        end = endOffset;
        positionOfTheNextBoundary = 0;
        granuleOfTheNextBoundary = lengthGranules;
    }

    public long targetTimeUs;

    private long seekToEndOfStream(ExtractorInput input) throws IOException {
        // Records the position and moves the state on first, so the next read reads the last page
        // instead of jumping again.
        firstPagePosition = input.getPosition();
        state = STATE_READ_LAST_PAGE;
        return endOffset - 65307;
    }

    public final class OggSeekMap implements SeekTable {

        @Override
        public boolean isSeekable() {
            return true;
        }

        @Override
        public long getDurationUs() {
            return dataSource.convertGranuleToTime(lengthGranules);
        }

        @Override
        public SeekTable.Points getSeekPoints(long timeUs) {
            long targetGranule = dataSource.convertTimeToGranule(timeUs);
            // Interpolates linearly and steps back 30,000 bytes, then clamps into range. With
            // bytes 0..1,000,000, lengthGranules 100,000 and target 50,000 this gives 470,000;
            // lengthGranules is nonzero because the map only exists then.
            long estimatedPosition = startOffset + (targetGranule * (endOffset - startOffset))
                    / (lengthGranules) - 30_000;
            return new SeekTable.Points(new SeekPoint(timeUs,
                    ArrayUtil.constrainValue(estimatedPosition, startOffset, endOffset - 1)));
        }
    }

    public final long searchForTargetPage(ExtractorInput input) throws IOException {
        // We are reading a length 0 sized region.
        if (start == end) {
            return -1;
        }

        long startPosition = input.getPosition();

        if (!pageReader.skipToPageHeaderUntil(input, end)) {
            // If the scan began at start, the whole range has no page and this throws; otherwise
            // read is sent back to start to scan again.
            if (start == startPosition) {
                throw new IOException("No ogg page can be found.");
            }
            return start;
        }
        pageReader.populate(input, false);
        input.resetPeekPosition();

        long limitGranules = targetTimeUs;
        OggPageHeader header = pageReader;
        long granuleDistance = limitGranules - header.granulePosition;
        int totalHeaderSize = header.headerSize + header.payloadSize;

        // A page at or before the target by fewer than 72,000 granules is close enough to finish
        // by walking pages.
        if (0 <= granuleDistance && granuleDistance < 72_000) {
            return -1;
        }

        // A page past the target pulls end back to where this scan began, and a page at or before
        // it moves start past the page. Each change records the page granule as that bound's
        // granule.
        if (granuleDistance < 0) {
            end = startPosition;
            granuleOfTheNextBoundary = header.granulePosition;
        } else {
            start = input.getPosition() + totalHeaderSize;
            positionOfTheNextBoundary = pageReader.granulePosition;
        }

        // Under 100,000 bytes left, the range collapses to start; the next call sees start == end
        // and returns -1.
        if (end - start < 100_000) {
            end = start;
            return start;
        }

        // Steps back one page when moving forward and two when moving back. Example: position
        // 500,000, page 4,000 bytes, and 10,000 granules to go over 400,000 bytes spanning 100,000
        // granules gives 500,000 - 4,000 + 40,000 = 536,000, then clamped to start..end - 1.
        long offset = totalHeaderSize * (granuleDistance <= 0 ? 2L : 1L);
        long nextPosition = input.getPosition() - offset
                + (granuleDistance * (end - start) / (granuleOfTheNextBoundary - positionOfTheNextBoundary));
        return ArrayUtil.constrainValue(nextPosition, start, end - 1);
    }

    /**
     * Returns the granule of the last page it fully skipped, and throws EOFException if no header
     * is found at all.
     */
    public long readLastGranule(ExtractorInput input) throws IOException {
        pageReader.reset();
        if (!pageReader.skipToPageHeader(input)) {
            throw new EOFException();
        }
        pageReader.populate(input, false);
        OggPageHeader header = pageReader;
        input.skipFully(header.headerSize + header.payloadSize);
        long lastGranule = pageReader.granulePosition;
        // Stops after a page with Ogg's end-of-stream flag (0x04 in the header type), when no
        // header follows, at endOffset, or when a page cannot be read in full.
        while ((pageReader.type & 0x04) != 0x04 && pageReader.skipToPageHeader(input)
                && input.getPosition() < endOffset && pageReader.populate(input, true)) {
            OggPageHeader nextHeader = pageReader;
            if (!InputUtils.skipFullyQuietly(input,
                    nextHeader.headerSize + nextHeader.payloadSize)) {
                break;
            }
            lastGranule = pageReader.granulePosition;
        }
        return lastGranule;
    }

    public final void skipPagesBeforeTarget(ExtractorInput input) throws IOException {
        while (true) {
            // Pages at or before the target are skipped, each moving start and the lower boundary
            // granule forward, so the returned -(granule + 2) names the last page at or before the
            // target.
            pageReader.skipToPageHeader(input);
            pageReader.populate(input, false);
            if (pageReader.granulePosition > targetTimeUs) {
                // The page past the target is left unread for the caller.
                input.resetPeekPosition();
                return;
            }
            OggPageHeader header = pageReader;
            input.skipFully(header.headerSize + header.payloadSize);
            start = input.getPosition();
            positionOfTheNextBoundary = pageReader.granulePosition;
        }
    }

}
