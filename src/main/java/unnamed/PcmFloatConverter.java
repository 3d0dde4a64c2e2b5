/*
 * Audio processor that turns 24-bit and 32-bit integer PCM into 32-bit float PCM. onConfigure sets
 * the output format. queueInput then packs each sample into the high bits of an int and has
 * putScaledFloat write it as a float into a fresh output buffer.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Util;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmFloatConverter extends BaseAudioProcessor {

    /**
     * Bit pattern of NaN, compared against each converted sample.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @CanIgnoreReturnValue
    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        // Only high-resolution PCM gets past this check. Float input yields NOT_SET, which leaves
        // the processor inactive so it does no conversion.
        int encoding = inputAudioFormat.encoding;
        if (!Util.isEncodingHighResolutionPcm(encoding)) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        // 4 is the float PCM encoding
        return encoding != 4
                ? new AudioProcessor.AudioFormat(
                inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4)
                : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        ByteBuffer buffer;

        int encoding = inputAudioFormat.encoding;
        switch (encoding) {
            case 536870912: // 24-bit PCM
                // Three input bytes become four output bytes, so 6 remaining bytes hold 2 samples
                // and need 8 bytes of output.
                buffer = replaceOutputBuffer((remaining / 3) * 4);
                for (int i = position; i < limit; i += 3) {
                    // The little-endian bytes fill the top 24 bits and the low byte stays zero. A
                    // 24-bit sample therefore spans the same int range as a 32-bit one before
                    // scaling.
                    int pcmFixMantissa = (inputBuffer.get(i) & 0xFF) << 8;
                    pcmFixMantissa |= (inputBuffer.get(i + 1) & 0xFF) << 16;
                    pcmFixMantissa |= (inputBuffer.get(i + 2) & 0xFF) << 24;
                    putScaledFloat(pcmFixMantissa, buffer);
                }
                break;
            case 805306368: // 32-bit PCM
                buffer = replaceOutputBuffer(remaining);
                for (int i = position; i < limit; i += 4) {
                    int pcmFixMantissa = inputBuffer.get(i) & 0xFF;
                    pcmFixMantissa |= (inputBuffer.get(i + 1) & 0xFF) << 8;
                    pcmFixMantissa |= (inputBuffer.get(i + 2) & 0xFF) << 16;
                    pcmFixMantissa |= (inputBuffer.get(i + 3) & 0xFF) << 24;
                    putScaledFloat(pcmFixMantissa, buffer);
                }
                break;
            default:
                throw new IllegalStateException();
        }

        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
    }

    // Scales a 32-bit integer sample to a float in [-1, 1]; NaN is written as 0.
    public static void putScaledFloat(int iFix, ByteBuffer output) {
        int valBits = Float.floatToIntBits((float) (iFix * 4.656612875245797e-10));
        output.putInt(valBits == NAN_BITS ? Float.floatToIntBits(0.0F) : valBits);
    }
}
