/*
 * Reorders, drops or duplicates channels of 16-bit PCM audio using an int map whose entry i names
 * the input channel copied into output channel i. setChannelMap only stores a pending map.
 * onConfigure checks that map against the input format, onFlush makes it active, and queueInput
 * copies samples with it. So a map must be set, and a flush must follow configuration, before
 * input is queued.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {
  @Nullable public int[] pendingChannelMap;
  @Nullable public int[] activeChannelMap;

  @CanIgnoreReturnValue
  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    int[] channelMap = pendingChannelMap;
    if (channelMap == null) {
      return AudioProcessor.AudioFormat.NOT_SET;
    }
    if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
      // The channel map assumes 16-bit input.
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }
    // The map is active whenever the channel count changes or any entry differs from its own
    // index. Stereo with map {1,0} swaps the channels, while {0,1} returns NOT_SET.
    boolean active = inputAudioFormat.channelCount != channelMap.length;
    for (int i = 0; i < channelMap.length; i++) {
      int channelIndex = channelMap[i];
      if (channelIndex >= inputAudioFormat.channelCount) {
        throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
      }
      active |= channelIndex != i;
    }
    return active
        ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, channelMap.length, C.ENCODING_PCM_16BIT)
        : AudioProcessor.AudioFormat.NOT_SET;
  }

  @Override
  public void onFlush() {
    activeChannelMap = pendingChannelMap;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int[] channelMap = Assertions.checkNotNull(activeChannelMap);

    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    // With four 16-bit input channels (8 bytes per frame) and map {2,0}, 80 input bytes make 10
    // frames and need 10 × 4 = 40 output bytes.
    int frameCount = (limit - position) / inputAudioFormat.bytesPerFrame;
    int outputSize = frameCount * outputAudioFormat.bytesPerFrame;
    ByteBuffer buffer = replaceOutputBuffer(outputSize);

    while (position < limit) {
      for (int channelIndex : channelMap) {
        // The absolute reads leave the input position untouched, which is why it is moved to limit
        // afterwards.
        buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
      }
      position += inputAudioFormat.bytesPerFrame;
    }
    ((Buffer) inputBuffer).position(limit);
    ((Buffer) buffer).flip();
  }

  @Override
  public void onReset() {
    activeChannelMap = null;
    pendingChannelMap = null;
  }

  public void setChannelMap(@Nullable int[] channelMap) {
    pendingChannelMap = channelMap;
  }
}
