package unnamed;

import androidx.media3.extractor.text.SubtitleDecoderException;

import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Decoder with exactly one input buffer and two output buffers. Despite the names, the field
 * outputBuffer is the input buffer handed to callers, and the field inputBuffer does the decoding.
 */
public final class CuesDecoder implements SubtitleDecoder2 {
    public final CueListDecoder inputBuffer;
    public final DecoderInputBuffer2 outputBuffer;
    public final Deque<SubtitleOutputBuffer2> availableOutputBuffers;

    // 0: input buffer available, 1: dequeued, 2: queued for decoding
    public int inputState;
    public boolean released;

    public CuesDecoder() {
        inputBuffer = new CueListDecoder();
        outputBuffer = new DecoderInputBuffer2();
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            availableOutputBuffers.addFirst(
                    new SubtitleOutputBuffer2() {
                        @Override
                        public void release() {
                            // Releasing returns the buffer to this decoder's pool.
                            releaseOutputBuffer(this);
                        }
                    });
        }
        inputState = 0;
    }

    @Override
    public void setPositionUs(long positionUs) {}

    @Override
    public DecoderInputBuffer2 dequeueInputBuffer() throws SubtitleDecoderException {
        Preconditions2.checkState(!released);
        // Returns null while the buffer is out or awaiting decode. Dequeue an output buffer first
        // to free it.
        if (inputState != 0) {
            return null;
        }
        inputState = 1;
        return outputBuffer;
    }

    @Override
    public void flush() {
        Preconditions2.checkState(!released);
        // Drops queued input. Output buffers held by the caller stay with the caller.
        outputBuffer.clear();
        inputState = 0;
    }

    @Override
    public SubtitleOutputBuffer2 dequeueOutputBuffer() throws SubtitleDecoderException {
        Preconditions2.checkState(!released);
        // Returns null until input is queued and an output buffer is free.
        if (inputState == 2 && !availableOutputBuffers.isEmpty()) {
            SubtitleOutputBuffer2 outputBuffer = availableOutputBuffers.removeFirst();
            if (this.outputBuffer.isEndOfStream()) {
                // Input buffer EOS. Set flag on output buffer.
                outputBuffer.addFlag(4);
            } else {
                ImmutableList<TextCue> cues =
                        inputBuffer.decode(Preconditions2.checkNotNull(this.outputBuffer.data).array());
                outputBuffer.setContent(
                        /* timeUs= */ this.outputBuffer.timeUs,
                        new CuesSubtitle(/* startTimeUs= */ this.outputBuffer.timeUs, cues),
                        /* subsampleOffsetUs= */ 0);
            }
            this.outputBuffer.clear(); // Clear the buffer so it can be filled again.
            // The input buffer becomes available again after each decode.
            inputState = 0;
            return outputBuffer;
        }

        return null;
    }

    @Override
    public void queueInputBuffer(DecoderInputBuffer2 inputBuffer) throws SubtitleDecoderException {
        Preconditions2.checkState(!released);
        Preconditions2.checkState(this.inputState == 1);
        // Only the buffer this decoder handed out may be queued.
        Preconditions2.checkArgument(this.outputBuffer == inputBuffer);
        inputState = 2;
    }

    @Override
    public void release() {
        // Only sets the flag; every later call fails checkState.
        released = true;
    }

    public final void releaseOutputBuffer(SubtitleOutputBuffer2 outputBuffer) {
        // The pool never holds more than two buffers, and the same buffer cannot be returned
        // twice.
        Preconditions2.checkState(availableOutputBuffers.size() < 2);
        Preconditions2.checkArgument(!availableOutputBuffers.contains(outputBuffer));
        outputBuffer.clear();
        availableOutputBuffers.addFirst(outputBuffer);
    }

    /**
     * Single-event subtitle: no cues before timeUs, and all cues from timeUs on.
     */
    public static final class CuesSubtitle implements TimedSubtitle {
        public final long timeUs;
        public final ImmutableList<TextCue> cues;

        public CuesSubtitle(long timeUs, ImmutableList<TextCue> cues) {
            this.timeUs = timeUs;
            this.cues = cues;
        }

        @Override
        public int getNextEventTimeIndex(long timeUs) {
            // With timeUs 1000, a query at 500 gives 0 and a query at 1000 gives -1, meaning no
            // later events.
            return this.timeUs > timeUs ? 0 : -1;
        }

        @Override
        public int getEventTimeCount() {
            return 1;
        }

        @Override
        public long getEventTime(int index) {
            Preconditions2.checkArgument(index == 0);
            return timeUs;
        }

        @Override
        public List<TextCue> getCues(long timeUs) {
            return timeUs >= this.timeUs ? cues : ImmutableList.of();
        }
    }
}
