package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ForwardingExtractorInput;

/**
 * A wrapper for a {@link DataReader} which offsets data by a given amount.
 */
public final class OffsetDataReader extends ForwardingExtractorInput {

    public final long offset;

    /**
     * @param dataReader Wrapped data reader.
     * @param offset Offset of bytes.
     */
    public OffsetDataReader(ExtractorInput dataReader, long offset) {
        super(dataReader);
        // The wrapped reader must already be at or past offset, so getPosition never goes
        // negative.
        Assertions.checkArgument(dataReader.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public long getLength() {
        // All three positions shift by offset; for example length 100 with offset 40 reports 60.
        return super.getLength() - offset;
    }

    @Override
    public long getPosition() {
        return super.getPosition() - offset;
    }

    @Override
    public long getPeekPosition() {
        return super.getPeekPosition() - offset;
    }
}
