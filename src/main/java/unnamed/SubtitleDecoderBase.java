/*
 * Base subtitle decoder built on SimpleDecoder with two input and two output buffers; subclasses
 * implement decodeSubtitle on raw bytes. decode hands the input array to decodeSubtitle and stores
 * the resulting Subtitle in the output buffer with the input time and subsample offset. Failures
 * are returned as a SubtitleDecoderException instead of being thrown, and output buffers return
 * themselves to the decoder on release.
 */
package unnamed;

import androidx.media3.decoder.SimpleDecoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public abstract class SubtitleDecoderBase extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> implements SubtitleDecoder {
    public final String name;

    public abstract Subtitle decodeSubtitle(byte[] data, int length, boolean reset) throws SubtitleDecoderException;

    public SubtitleDecoderBase(String name) {
        // Two input and two output slots, which SimpleDecoder fills using createInputBuffer and
        // createOutputBuffer.
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        this.name = name;
        // Input buffers start at 1024 bytes.
        setInitialInputBufferSize(1024);
    }

    @Override
    public final SubtitleInputBuffer createInputBuffer() {
        return new SubtitleInputBuffer();
    }

    @Override
    public final SubtitleOutputBuffer createOutputBuffer() {
        return new SubtitleOutputBuffer() {
            @Override
            public void release() {
                // Hands the buffer back to this decoder so it can be reused instead of discarded.
                releaseOutputBuffer(this);
            }
        };
    }

    @Override
    public final SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
        return ( new SubtitleDecoderException("Unexpected decode error", error));
    }

    @Override
    public final SubtitleDecoderException decode(SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
        try {
            ByteBuffer inputBufferData = Assertions.checkNotNull(inputBuffer.data);
            // limit is passed as the length because the backing array may be larger than the valid
            // data; array requires an array-backed buffer.
            Subtitle subtitle = decodeSubtitle(inputBufferData.array(), inputBufferData.limit(), reset);
            outputBuffer.setContent(inputBuffer.timeUs, subtitle, inputBuffer.subsampleOffsetUs);
            outputBuffer.clearFlag(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            // Returning the exception, and null on success, is how SimpleDecoder learns of a
            // decode failure.
            return  e;
        }
    }

    @Override
    public void setPositionUs(long positionUs) {
    }
}
