package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Base class for audio processors that keep buffers across calls */
public abstract class BaseAudioProcessor implements AudioProcessor {
    /** The configured output audio format. */
    public AudioFormat outputAudioFormat;
    /** The current input audio format. */
    public AudioFormat inputAudioFormat;
    /**
     * The pending input audio format which will become the current input audio format once the
     * processor is flushed.
     */
    public AudioFormat pendingInputFormat;
    /**
     * The pending output audio format which will become the configured output audio format once the
     * processor is flushed.
     */
    public AudioFormat pendingOutputFormat;

    /** Returns the output format for the given input format. */
    @CanIgnoreReturnValue
    public abstract AudioProcessor.AudioFormat onConfigure(
            AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException;

    /** Current output buffer. */
    public ByteBuffer outputBuffer;
    /** Reusable buffer handed out as output. */
    public ByteBuffer emptyBuffer;
    /** Whether the end of the input stream has been queued. */
    public boolean inputEnded;
    /** Creates a new audio processor. */
    public BaseAudioProcessor() {
        // All formats start unset, so isActive stays false until configure returns a set format.
        outputBuffer = EMPTY_BUFFER;
        emptyBuffer = EMPTY_BUFFER;
        inputAudioFormat = AudioFormat.NOT_SET;
        outputAudioFormat = AudioFormat.NOT_SET;
        pendingInputFormat = AudioFormat.NOT_SET;
        pendingOutputFormat = AudioFormat.NOT_SET;
    }

    /** Called when the processor is reset. */
    public void onReset() {}

    /** Returns whether there is pending output from the processor. */
    public final boolean hasPendingOutput() {
        return outputBuffer.hasRemaining();
    }

    /** Called when the processor is flushed. */
    public void onFlush() {}

    /** Called when the end-of-stream is queued to the processor. */
    public void onQueueEndOfStream() {}

    /**
     * Formats are only staged here; the current ones change at the next flush.
     */
    @Override
    @CanIgnoreReturnValue
    public final AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        pendingInputFormat = inputAudioFormat;
        pendingOutputFormat = onConfigure(inputAudioFormat);
        // An inactive processor reports NOT_SET, which signals that input passes through
        // unchanged.
        return isActive() ? pendingOutputFormat : AudioFormat.NOT_SET;
    }

    /**
     * Returns whether the processor is configured and will process input buffers.
     *
     * <p>Call {@link #configure(AudioProcessor.AudioFormat)} with a new input format to configure the
     * processor. The format of audio that will be output by the processor will then be returned by
     * {@link #configure(AudioProcessor.AudioFormat)}.
     */
    @Override
    public boolean isActive() {
        return pendingOutputFormat != AudioFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        // Dropping the output buffer discards unread output from the old format.
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        // Promotes the staged formats, so a configure call takes effect only here.
        inputAudioFormat = pendingInputFormat;
        outputAudioFormat = pendingOutputFormat;
        onFlush();
    }

    @Override
    public final void reset() {
        // Flush runs first, so onFlush is called before all state is cleared and onReset runs.
        flush();
        emptyBuffer = EMPTY_BUFFER;
        inputAudioFormat = AudioFormat.NOT_SET;
        outputAudioFormat = AudioFormat.NOT_SET;
        pendingInputFormat = AudioFormat.NOT_SET;
        pendingOutputFormat = AudioFormat.NOT_SET;
        onReset();
    }

    /** Returns whether the current input stream ended and all pending output has been read. */
    @Override
    public boolean isEnded() {
        // Ended only once input ended and the output buffer has been taken by getOutput.
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public ByteBuffer getOutput() {
        // Ownership of the buffer goes to the caller, and later calls get EMPTY_BUFFER until new
        // output is written.
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    /**
     * Replaces the current output {@link ByteBuffer} with a {@link ByteBuffer} of at least {@code
     * size} bytes and returns it.
     */
    public final ByteBuffer replaceOutputBuffer(int size) {
        // The reused buffer grows only when too small. Example: a size of 4096 with capacity 2048
        // allocates a new direct buffer in native byte order.
        if (emptyBuffer.capacity() < size) {
            emptyBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) emptyBuffer).clear();
        }
        ByteBuffer outputBuffer = emptyBuffer;
        this.outputBuffer = outputBuffer;
        return outputBuffer;
    }
}
