/*
 * Decodes subtitle samples into cues one sample at a time, through a three-state cycle kept in
 * inputState. The caller takes the single input buffer from dequeueInputBuffer, fills it and hands
 * it back with queueInputBuffer. dequeueOutputBuffer then decodes the sample's bytes with the
 * CueDecoder, wraps the cues in a CuesSubtitle, and clears the input buffer so it can be lent
 * again. Two output buffers circulate through availableOutputBuffers, and releasing one puts it
 * back through releaseOutputBuffer.
 */
package unnamed;

import androidx.media3.extractor.text.SubtitleDecoderException;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.CueDecoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public final class CuesDecoder implements SubtitleDecoder {
    /**
     * inputBuffer holds the CueDecoder that turns sample bytes into cues; outputBuffer is the one
     * SubtitleInputBuffer lent to the caller.
     */
    public final CueDecoder inputBuffer;
    public final SubtitleInputBuffer outputBuffer;
    public final Deque<SubtitleOutputBuffer> availableOutputBuffers;

    // 0: input buffer available, 1: dequeued, 2: queued for decoding
    public int inputState;
    public boolean released;

    public CuesDecoder() {
        inputBuffer = new CueDecoder();
        outputBuffer = new SubtitleInputBuffer();
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            availableOutputBuffers.addFirst(
                    new SubtitleOutputBuffer() {
                        @Override
                        public void release() {
                            releaseOutputBuffer(this);
                        }
                    });
        }
        inputState = 0;
    }

    @Override
    public void setPositionUs(long positionUs) {}

    @Override
    public String getName() {
        return "ExoplayerCuesDecoder";
    }

    @Override
    public void setOutputStartTimeUs(long outputStartTimeUs) {}

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        Assertions.checkState(!released);
        // Returns null while the buffer is already lent out or queued, so at most one sample is in
        // flight.
        if (inputState != 0) {
            return null;
        }
        inputState = 1;
        return outputBuffer;
    }

    @Override
    public void flush() {
        Assertions.checkState(!released);
        // Output buffers already handed out are not reclaimed here; they come back only when the
        // caller releases them.
        outputBuffer.clear();
        inputState = 0;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        Assertions.checkState(!released);
        // Returns null until a sample has been queued, and while the caller still holds both
        // output buffers.
        if (inputState == 2 && !availableOutputBuffers.isEmpty()) {
            SubtitleOutputBuffer outputBuffer = availableOutputBuffers.removeFirst();
            if (this.outputBuffer.isEndOfStream()) {
                // Input buffer EOS. Set flag on output buffer.
                outputBuffer.addFlag(4);
            } else {
                // The sample's timestamp becomes both the output buffer's time and the subtitle's
                // single event time; a sample without a data buffer fails the null check.
                ImmutableList<Cue> cues =
                        inputBuffer.decode(this.outputBuffer.timeUs, Assertions.checkNotNull(this.outputBuffer.data).array()).cues;
                outputBuffer.setContent(
                        /* timeUs= */ this.outputBuffer.timeUs,
                        new CuesSubtitle(/* startTimeUs= */ this.outputBuffer.timeUs, cues),
                        /* subsampleOffsetUs= */ 0);
            }
            this.outputBuffer.clear(); // Clear the buffer so it can be filled again.
            inputState = 0;
            return outputBuffer;
        }

        return null;
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
        Assertions.checkState(!released);
        Assertions.checkState(this.inputState == 1);
        Assertions.checkArgument(this.outputBuffer == inputBuffer);
        inputState = 2;
    }

    @Override
    public void release() {
        // After this, dequeue, queue and flush fail their released check; releaseOutputBuffer does
        // not check it.
        released = true;
    }

    public final void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        // The pool holds at most two buffers, so releasing a buffer that is already in the pool,
        // or releasing when both are there, fails the assertion.
        Assertions.checkState(availableOutputBuffers.size() < 2);
        Assertions.checkArgument(!availableOutputBuffers.contains(outputBuffer));
        outputBuffer.clear();
        availableOutputBuffers.addFirst(outputBuffer);
    }

    public static final class CuesSubtitle implements Subtitle {
        public final long timeUs;
        public final ImmutableList<Cue> cues;

        public CuesSubtitle(long timeUs, ImmutableList<Cue> cues) {
            this.timeUs = timeUs;
            this.cues = cues;
        }

        @Override
        public int getNextEventTimeIndex(long timeUs) {
            return this.timeUs > timeUs ? 0 : -1;
        }

        @Override
        public int getEventTimeCount() {
            return 1;
        }

        @Override
        public long getEventTime(int index) {
            Assertions.checkArgument(index == 0);
            return timeUs;
        }

        @Override
        public List<Cue> getCues(long timeUs) {
            // With timeUs 1000, getCues(999) is empty and getCues(1000) returns the cues.
            return timeUs >= this.timeUs ? cues : ImmutableList.of();
        }
    }
}
