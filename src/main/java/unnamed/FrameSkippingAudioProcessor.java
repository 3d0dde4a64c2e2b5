package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FrameSkippingAudioProcessor extends BaseAudioProcessor {
   public byte[] paddingBuffer;
   public boolean configured;
   public int pendingBytes;
   public int skipFrames;
   public int paddingFrames;
   public int remainingSkipBytes;
   public long skippedFrames;

   public FrameSkippingAudioProcessor() {
      this.paddingBuffer = Util.EMPTY_BYTE_ARRAY;
   }

   @Override
   public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
      // Only encoding 2 is accepted; any other encoding throws.
      if (inputAudioFormat.encoding != 2) {
         throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
      } else {
         this.configured = true;
         AudioProcessor.AudioFormat outputFormat;
         // With nothing to skip or hold back, NOT_SET leaves the processor inactive.
         if (this.skipFrames == 0 && this.paddingFrames == 0) {
            outputFormat = AudioProcessor.AudioFormat.NOT_SET;
         } else {
            outputFormat = inputAudioFormat;
         }

         return outputFormat;
      }
   }

   @Override
   public void onFlush() {
      // Sized only on the first flush after onConfigure. E.g. 4 bytes per frame, skipFrames 2 and
      // paddingFrames 3 mean skipping 8 bytes and holding 12.
      if (this.configured) {
         this.configured = false;
         this.paddingBuffer = new byte[this.paddingFrames * inputAudioFormat.bytesPerFrame];
         this.remainingSkipBytes = this.skipFrames * inputAudioFormat.bytesPerFrame;
      }

      this.pendingBytes = 0;
   }

   @Override
   public boolean isEnded() {
      // Held bytes keep it from ending, so getOutput can still emit them.
      return super.isEnded() && this.pendingBytes == 0;
   }

   @Override
   public ByteBuffer getOutput() {
      if (super.isEnded() && this.pendingBytes > 0) {
         ByteBuffer replaceOutputBuffer = this.replaceOutputBuffer(this.pendingBytes);
         ((Buffer) replaceOutputBuffer.put(this.paddingBuffer, 0, this.pendingBytes)).flip();
         this.pendingBytes = 0;
      }

      ByteBuffer output = super.getOutput();
      return output;
   }

   // Drops the leading bytes still to skip, then keeps the last paddingBuffer.length bytes held back.
   @Override
   public void queueInput(ByteBuffer inputBuffer) {
      int position = inputBuffer.position();
      int limit = inputBuffer.limit();
      int remaining = limit - position;
      if (remaining != 0) {
         int bytesToSkip = Math.min(remaining, this.remainingSkipBytes);
         this.skippedFrames += (long)(bytesToSkip / inputAudioFormat.bytesPerFrame);
         this.remainingSkipBytes -= bytesToSkip;
         ((Buffer)inputBuffer).position(position + bytesToSkip);
         // Nothing is output until the skip is used up.
         if (this.remainingSkipBytes <= 0) {
            int bytesToRead = remaining - bytesToSkip;
            // E.g. 8 held, 20 new and an 8-byte buffer: 20 bytes go out (the 8 held, then 12 new),
            // and the last 8 new bytes are held. If held plus new fits the buffer, nothing goes
            // out.
            int padding = this.pendingBytes + bytesToRead - this.paddingBuffer.length;
            ByteBuffer maybeResizedBuffer = this.replaceOutputBuffer(padding);
            int fromPadding = Util.constrainValue(padding, 0, this.pendingBytes);
            maybeResizedBuffer.put(this.paddingBuffer, 0, fromPadding);
            bytesToSkip = Util.constrainValue(padding - fromPadding, 0, bytesToRead);
            ((Buffer)inputBuffer).limit(inputBuffer.position() + bytesToSkip);
            maybeResizedBuffer.put(inputBuffer);
            ((Buffer)inputBuffer).limit(limit);
            bytesToRead -= bytesToSkip;
            this.pendingBytes -= fromPadding;
            byte[] buffer = this.paddingBuffer;
            // Moves the unsent held bytes to the front before appending.
            System.arraycopy(buffer, fromPadding, buffer, 0, this.pendingBytes);
            inputBuffer.get(this.paddingBuffer, this.pendingBytes, bytesToRead);
            this.pendingBytes += bytesToRead;
            ((Buffer)maybeResizedBuffer).flip();
         }

      }
   }

   @Override
   public void onQueueEndOfStream() {
      // When still configured with no flush since, the held tail counts as skipped and is dropped,
      // not emitted.
      if (this.configured) {
         if (this.pendingBytes > 0) {
            this.skippedFrames += (long)(this.pendingBytes / inputAudioFormat.bytesPerFrame);
         }
         this.pendingBytes = 0;
      }

   }

   @Override
   public void onReset() {
      this.paddingBuffer = Util.EMPTY_BYTE_ARRAY;
   }

   public long getSkippedFrames() {
      return this.skippedFrames;
   }

   public void resetSkippedFrames() {
      this.skippedFrames = 0L;
   }

   public void setPadding(int skipFrames, int paddingFrames) {
      this.skipFrames = skipFrames;
      this.paddingFrames = paddingFrames;
   }
}
