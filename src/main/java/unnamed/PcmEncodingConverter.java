/*
 * Audio processor that turns several PCM input encodings into 16-bit little-endian output at the
 * same sample rate and channel count. onConfigure accepts six encodings and reports the output
 * format, or NOT_SET when the input is already encoding 2. queueInput then sizes one output buffer
 * from the input encoding, rewrites every sample into it and marks the input consumed.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Util;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;

public final class PcmEncodingConverter extends BaseAudioProcessor {

  @CanIgnoreReturnValue
  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    switch (inputAudioFormat.encoding) {
      case 3:
      case 2:
      case 268435456:
      case 536870912:
      case 805306368:
      case 4:
        int outputChannelCount = inputAudioFormat.channelCount;
        // Input that is already encoding 2 needs no conversion.
        return inputAudioFormat.encoding != 2
            ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, outputChannelCount, 2)
            : AudioProcessor.AudioFormat.NOT_SET;
      default:
        // Any other input encoding is refused at configure time, so queueInput only sees the
        // accepted ones.
        throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {

    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int size = limit - position;

    // Output is two bytes per sample; for example, 9 input bytes of 24-bit audio hold 3 samples
    // and need (9 / 3) * 2 = 6 bytes.
    int resampledSize;
    switch (inputAudioFormat.encoding) {
      case 3:
        resampledSize = size * 2;
        break;
      case 268435456:
        resampledSize = size;
        break;
      case 4:
        resampledSize = size / 2;
        break;
      case 536870912:
        resampledSize = (size / 3) * 2;
        break;
      case 805306368:
        resampledSize = size / 2;
        break;
      default:
        throw new IllegalStateException();
    }

    ByteBuffer buffer = replaceOutputBuffer(resampledSize);
    switch (inputAudioFormat.encoding) {
      case 3:
        // 8->16 bit resampling. Shift each byte from [0, 256) to [-128, 128) and scale up.
        for (int i = position; i < limit; i++) {
          buffer.put((byte) 0);
          // Example: input byte 255 gives high byte 127 and low byte 0, that is 32512, while input
          // 128 gives 0.
          buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
        }
        break;
      case 268435456:
        for (int i = position; i < limit; i += 2) {
          // Sample bytes are big endian and the output is little endian, so we need
          // to flip them.
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i));
        }
        break;
      case 4:
        // Float samples are clamped to [-1, 1] and scaled to 16 bit.
        for (int i = position; i < limit; i += 4) {
          // Example: 0.5f gives (int) 16383.5 = 16383, and 2.0f is clamped to 1.0f and gives
          // 32767; the low byte is written first.
          int value =
              (int) (Util.constrainValue(inputBuffer.getFloat(i), -1.0f, +1.0f) * Short.MAX_VALUE);
          buffer.put((byte) (value & 0xFF));
          buffer.put((byte) ((value >> 8) & 0xFF));
        }
        break;
      case 536870912:
        // 24->16 bit resampling. Drop the least significant byte.
        for (int i = position; i < limit; i += 3) {
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i + 2));
        }
        break;
      case 805306368:
        // 32->16 bit resampling. Drop the two least significant bytes.
        for (int i = position; i < limit; i += 4) {
          buffer.put(inputBuffer.get(i + 2));
          buffer.put(inputBuffer.get(i + 3));
        }
        break;
      default:
        throw new IllegalStateException();
    }
    // Moving position to limit marks all of the input as consumed; flip then makes the written
    // bytes readable from the output buffer's start.
    inputBuffer.position(inputBuffer.limit());
    buffer.flip();
  }
}
