/*
 * Audio processor that feeds 16-bit PCM through a SonicStream to change speed, pitch or sample
 * rate. configure records the formats and flags a parameter change, and flush copies them into the
 * active formats and builds a new SonicStream when a change is pending. queueInput and getOutput
 * then move audio in and out, while queueEndOfStream and isEnded handle draining. Input-byte and
 * output-sample counters feed scaleDurationUs, and reset returns everything to defaults, dropping
 * the stream.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.common.audio.AudioProcessor;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * An {@link AudioProcessor} that changes the speed and pitch of audio.
 */
public final class SpeedPitchAudioProcessor implements AudioProcessor {
    public float speed = 1f;
    public float pitch = 1f;
    public AudioFormat inputAudioFormat;
    public AudioFormat outputAudioFormat;
    /**
     * Formats the running stream was built for, fixed at flush; inputAudioFormat and
     * outputAudioFormat only take effect through them.
     */
    public AudioFormat activeInputFormat;
    public AudioFormat activeOutputFormat;
    /**
     * Set by configure or by a changed speed or pitch; the next flush on an active processor then
     * builds a new SonicStream.
     */
    public boolean pendingParametersChange;
    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    public ByteBuffer outputBuffer;
    public long inputBytes;
    public long outputSamples;
    public boolean inputEnded;
    public int channelCountOverride;

    public SonicStream sonicStream;

    public SpeedPitchAudioProcessor() {
        // Audio processor attributes
        inputAudioFormat = AudioFormat.NOT_SET;
        outputAudioFormat = AudioFormat.NOT_SET;

        // Internal states
        activeInputFormat = AudioFormat.NOT_SET;
        activeOutputFormat = AudioFormat.NOT_SET;
        buffer = EMPTY_BUFFER;
        shortBuffer = buffer.asShortBuffer();
        outputBuffer = EMPTY_BUFFER;
        channelCountOverride = -1;
    }

    /**
     * Scales the specified duration by the playback speed parameter.
     *
     * @param durationUs The duration to scale.
     * @return The scaled duration.
     */
    public long scaleDurationUs(long durationUs) {
        if (outputSamples >= 1024) {
            // Takes input bytes minus the frames still held in the stream and sets them against
            // the output samples. When the two sample rates differ, each side is weighted by the
            // other format's rate before Util.F0 is applied.
            long unprocessedSamples =
                    inputBytes - Assertions.checkNotNull(sonicStream).getFrameCount();
            return activeOutputFormat.sampleRate == activeInputFormat.sampleRate
                    ? Util.F0(durationUs, unprocessedSamples, outputSamples)
                    : Util.F0(
                            durationUs,
                            unprocessedSamples * activeOutputFormat.sampleRate,
                            outputSamples * activeInputFormat.sampleRate);
        } else {
            // Scale pending duration until real duration can be calculated from available samples.
            return (long) ((double) speed * (double) durationUs);
        }
    }

    /**
     * Sets the playback pitch.
     *
     * @param pitch The requested pitch factor.
     */
    public void setPitch(float pitch) {
        // Only a real change flags pendingParametersChange, and the new value applies at the next
        // flush.
        if (this.pitch != pitch) {
            this.pitch = pitch;
            pendingParametersChange = true;
        }
    }

    /**
     * Sets the playback speed.
     *
     * @param speed The requested playback speed factor.
     */
    public void setSpeed(float speed) {
        // Same rule as setPitch: an unchanged speed leaves pendingParametersChange untouched.
        if (this.speed != speed) {
            this.speed = speed;
            pendingParametersChange = true;
        }
    }

    @Override
    public boolean isEnded() {
        // True once end of stream is queued and either no stream exists or the stream has no
        // samples left.
        return inputEnded && (sonicStream == null || sonicStream.samplesAvailable() == 0);
    }

    @Override
    public ByteBuffer getOutput() {
        if (sonicStream != null) {
            int outputSize = sonicStream.samplesAvailable();
            if (outputSize > 0) {
                // The direct native-order buffer grows to outputSize bytes when too small;
                // otherwise both views are cleared and reused.
                if (buffer.capacity() < outputSize) {
                    buffer =
                            ByteBuffer.allocateDirect(outputSize)
                                    .order(ByteOrder.nativeOrder());
                    shortBuffer = buffer.asShortBuffer();
                } else {
                    buffer.clear();
                    shortBuffer.clear();
                }
                sonicStream.readOutput(shortBuffer);
                outputSamples += outputSize;
                buffer.limit(outputSize);
                outputBuffer = buffer;
            }
        }
        // The pending buffer is returned once and replaced by EMPTY_BUFFER, so a second call
        // without new samples returns an empty buffer.
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // Empty input returns before the stream check, so it is accepted even when no stream
        // exists.
        if (!inputBuffer.hasRemaining()) {
            return;
        }

        SonicStream sonicStream = Assertions.checkNotNull(this.sonicStream);
        ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
        int inputSize = inputBuffer.remaining();
        inputBytes += inputSize;
        sonicStream.queueInput(shortBuffer);
        // The whole remaining input is marked as consumed after queueing.
        inputBuffer.position(inputBuffer.position() + inputSize);
    }

    @Override
    public void queueEndOfStream() {
        if (sonicStream != null) {
            sonicStream.queueEndOfStream();
        }
        inputEnded = true;
    }

    @CanIgnoreReturnValue
    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        // Only 16-bit PCM (encoding 2) is supported.
        if (inputAudioFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }

        // With channelCountOverride at -1 the input sample rate carries through; any other value
        // becomes the output sample rate. The channel count is kept and the encoding stays 2.
        int outputSampleRateHz =
                channelCountOverride == -1
                        ? inputAudioFormat.sampleRate
                        : channelCountOverride;
        this.inputAudioFormat = inputAudioFormat;
        outputAudioFormat =
                new AudioFormat(
                        outputSampleRateHz, inputAudioFormat.channelCount, 2);
        pendingParametersChange = true;
        return outputAudioFormat;
    }

    @Override
    public boolean isActive() {
        // Speed or pitch within 1e-4 of 1 counts as unchanged. For example, speed 1.00005 alone
        // leaves the processor inactive when the input and output rates match.
        return outputAudioFormat.sampleRate != -1
                && (Math.abs(speed - 1f) >= 1e-4f
                || Math.abs(pitch - 1f) >= 1e-4f
                || outputAudioFormat.sampleRate != inputAudioFormat.sampleRate);
    }

    @Override
    public void flush() {
        // Only an active processor updates the active formats and the stream; the counters and end
        // flag below are reset either way.
        if (isActive()) {
            activeInputFormat = inputAudioFormat;
            activeOutputFormat = outputAudioFormat;
            if (pendingParametersChange) {
                sonicStream =
                        new SonicStream(
                                activeInputFormat.sampleRate,
                                activeInputFormat.channelCount,
                                speed,
                                pitch,
                                activeOutputFormat.sampleRate);
            } else if (sonicStream != null) {
                sonicStream.flushStream();
            }
        }
        outputBuffer = EMPTY_BUFFER;
        inputBytes = 0;
        outputSamples = 0;
        inputEnded = false;
    }

    @Override
    public void reset() {
        speed = 1f;
        pitch = 1f;
        inputAudioFormat = AudioFormat.NOT_SET;
        outputAudioFormat = AudioFormat.NOT_SET;
        activeInputFormat = AudioFormat.NOT_SET;
        activeOutputFormat = AudioFormat.NOT_SET;
        buffer = EMPTY_BUFFER;
        shortBuffer = buffer.asShortBuffer();
        outputBuffer = EMPTY_BUFFER;
        channelCountOverride = -1;
        pendingParametersChange = false;
        // With the stream dropped, queueInput with data fails its null check until a later flush
        // builds a new stream.
        sonicStream = null;
        inputBytes = 0;
        outputSamples = 0;
        inputEnded = false;
    }
}
