/*
 * Base subtitle decoder that recycles a fixed pool of input and output buffers. A caller dequeues
 * an input buffer, fills it and queues it back, and queued buffers wait in a priority queue
 * ordered by time. dequeueOutputBuffer decodes the buffers due at the current position into an
 * output buffer, which returns to the pool when released. Subclasses supply the decoding and build
 * the subtitle.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class SimpleSubtitleDecoder implements SubtitleDecoder2 {
   public final ArrayDeque<SubtitleInputBuffer> availableInputBuffers;
   public final ArrayDeque<DecoderOutputBuffer> availableOutputBuffers;
   public final PriorityQueue<SubtitleInputBuffer> queuedInputBuffers;
   /**
    * Input buffer handed out but not yet queued; while it is non-null, dequeueInputBuffer fails
    * its state check.
    */
   public SubtitleInputBuffer currentInputBuffer;
   public long positionUs;
   /**
    * Stamped into each queued buffer as its sequence number, so buffers with equal times come out
    * in queue order.
    */
   public long queuedInputCount;

   public abstract SubtitleSeekMap createSubtitle();

   public abstract void decodeInputBuffer(DecoderInputBuffer2 inputBuffer);

   public abstract boolean hasNextSubtitle();

   @Override
   public void flush() {
      // Both counters restart, and every queued or outstanding input buffer goes back to the pool;
      // output buffers already handed out stay with their holders.
      this.queuedInputCount= 0L;
      this.positionUs= 0L;
      while (!this.queuedInputBuffers.isEmpty()) {
         releaseInputBuffer(NullSafety.castNonNull(this.queuedInputBuffers.poll()));
      }
      SubtitleInputBuffer inputBuffer= this.currentInputBuffer;
      if (inputBuffer != null) {
         releaseInputBuffer(inputBuffer);
         this.currentInputBuffer= null;
      }
   }

   @Override
   public void setPositionUs(long positionUs) {
      this.positionUs= positionUs;
   }

   @Override
   public void release() {
   }

   @Override
   public DecoderInputBuffer2 dequeueInputBuffer() throws SubtitleDecoderException {
      Assertions.checkState(this.currentInputBuffer == null);
      // Null once all ten input buffers sit in the queue.
      if (this.availableInputBuffers.isEmpty()) {
         return null;
      }
      SubtitleInputBuffer inputBuffer= this.availableInputBuffers.pollFirst();
      this.currentInputBuffer= inputBuffer;
      return inputBuffer;
   }

   @Override
   public DecoderOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
      // Without a free output buffer nothing is decoded, so due input waits until a caller
      // releases one.
      if (this.availableOutputBuffers.isEmpty()) {
         return null;
      }
      // Due buffers are taken in priority order; one that decodes to no subtitle is recycled and
      // the loop goes on. Example: at position 5000 with times 1000, 3000 and 8000 queued, only
      // the first two can be handled now.
      while (!this.queuedInputBuffers.isEmpty() && NullSafety.castNonNull(this.queuedInputBuffers.peek()).timeUs <= this.positionUs) {
         SubtitleInputBuffer inputBuffer= NullSafety.castNonNull(this.queuedInputBuffers.poll());
         if (inputBuffer.isEndOfStream()) {
            DecoderOutputBuffer outputBuffer= NullSafety.castNonNull(pollOutputBuffer());
            outputBuffer.setFlags(4);
            releaseInputBuffer(inputBuffer);
            return outputBuffer;
         }
         decodeInputBuffer(inputBuffer);
         if (hasNextSubtitle()) {
            SubtitleSeekMap subtitle= createSubtitle();
            DecoderOutputBuffer outputBuffer2= NullSafety.castNonNull(pollOutputBuffer());
            outputBuffer2.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
            releaseInputBuffer(inputBuffer);
            return outputBuffer2;
         }
         releaseInputBuffer(inputBuffer);
      }
      return null;
   }

   @Override
   public void queueInputBuffer(DecoderInputBuffer2 decoderInputBuffer2) throws SubtitleDecoderException {
      Assertions.checkArgument(decoderInputBuffer2 == this.currentInputBuffer);
      SubtitleInputBuffer subtitleInputBuffer= (SubtitleInputBuffer) decoderInputBuffer2;
      // Decode-only buffers are recycled at once, neither numbered nor queued.
      if (subtitleInputBuffer.isDecodeOnly()) {
         releaseInputBuffer(subtitleInputBuffer);
      } else {
         subtitleInputBuffer.sequenceNumber= this.queuedInputCount;
         this.queuedInputCount++;
         this.queuedInputBuffers.add(subtitleInputBuffer);
      }
      // Cleared in both cases, so the next dequeueInputBuffer passes its state check.
      this.currentInputBuffer= null;
   }

   public SimpleSubtitleDecoder() {
      this.availableInputBuffers= new ArrayDeque<>();
      // This class allocates no buffers beyond these; each output buffer gets releaseOutputBuffer
      // as its owner callback.
      for (int i= 0; i < 10; i++) {
         this.availableInputBuffers.add(new SubtitleInputBuffer());
      }
      this.availableOutputBuffers= new ArrayDeque<>();
      for (int i2= 0; i2 < 2; i2++) {
         this.availableOutputBuffers.add(new ReusableOutputBuffer(this::releaseOutputBuffer));
      }
      this.queuedInputBuffers= new PriorityQueue<>();
   }

   public final DecoderOutputBuffer pollOutputBuffer() {
      return this.availableOutputBuffers.pollFirst();
   }

   public final long getPositionUs() {
      return this.positionUs;
   }

   public final void releaseInputBuffer(SubtitleInputBuffer inputBuffer) {
      // Cleared before pooling, so the next dequeue hands out an empty buffer.
      inputBuffer.clear();
      this.availableInputBuffers.add(inputBuffer);
   }

   public void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
      outputBuffer.clear();
      this.availableOutputBuffers.add(outputBuffer);
   }


   public static final class SubtitleInputBuffer extends DecoderInputBuffer2 implements Comparable<SubtitleInputBuffer> {
      public long sequenceNumber;

      public SubtitleInputBuffer() {
      }

      @Override
      public int compareTo(SubtitleInputBuffer other) {
         // end-of-stream buffers sort last, then by time, then by queue order
         if (isEndOfStream() != other.isEndOfStream()) {
            return !isEndOfStream() ? -1 : 1;
         }
         // Example: two buffers both at 2000 with sequence numbers 3 and 1 compare by sequence, so
         // the one numbered 1 sorts first.
         long delta= this.timeUs - other.timeUs;
         if (delta == 0) {
            delta = this.sequenceNumber - other.sequenceNumber;
            if (delta == 0) {
               return 0;
            }
         }
         return delta > 0 ? 1 : -1;
      }
   }

   public static final class ReusableOutputBuffer extends DecoderOutputBuffer {
      public Task3.Listener<ReusableOutputBuffer> owner;


      @Override
      public final void releaseToOwner() {
         Task3.Listener<ReusableOutputBuffer> listener= this.owner;

         listener.onDone(this);
      }

      public ReusableOutputBuffer(Task3.Listener<ReusableOutputBuffer> owner) {
         this.owner= owner;
      }
   }
}
