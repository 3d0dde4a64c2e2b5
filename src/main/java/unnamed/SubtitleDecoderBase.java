package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

/**
 * Pools two input and two output buffers. Input buffers start at 1024 bytes.
 */
public abstract class SubtitleDecoderBase extends PooledDecoder<DecoderInputBuffer2, SubtitleResultBuffer, SubtitleDecoderException> implements SubtitleDecoder2 {
    public final String name;

    public abstract SubtitleSeekMap decodeSubtitle(byte[] data, int length, boolean reset) throws SubtitleDecoderException;

    public SubtitleDecoderBase(String name) {
        super(new DecoderInputBuffer2[2], new SubtitleResultBuffer[2]);
        this.name = name;
        setInitialInputBufferSize(1024);
    }

    @Override
    public final DecoderInputBuffer2 createInputBuffer() {
        return new DecoderInputBuffer2();
    }

    @Override
    public final SubtitleResultBuffer createOutputBuffer() {
        return new SubtitleResultBuffer() {
            @Override
            public void release() {
                // Releasing an output buffer hands it back to this decoder's pool.
                releaseOutputBuffer(this);
            }
        };
    }

    @Override
    public final SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
        return ( new SubtitleDecoderException("Unexpected decode error", error));
    }

    @Override
    public final SubtitleDecoderException decode(DecoderInputBuffer2 inputBuffer, SubtitleResultBuffer outputBuffer, boolean reset) {
        // Errors are returned rather than thrown; a null return means success.
        try {
            ByteBuffer inputBufferData = Assertions.checkNotNull(inputBuffer.data);
            // Only the first limit() bytes of the backing array are passed as input. This requires
            // a buffer with an accessible array.
            SubtitleSeekMap subtitle = decodeSubtitle(inputBufferData.array(), inputBufferData.limit(), reset);
            outputBuffer.setContent(inputBuffer.timeUs, subtitle, inputBuffer.subsampleOffsetUs);
            outputBuffer.clearFlag(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            return  e;
        }
    }

    /**
     * Playback position is ignored by this decoder.
     */
    @Override
    public void setPositionUs(long positionUs) {
    }
}
