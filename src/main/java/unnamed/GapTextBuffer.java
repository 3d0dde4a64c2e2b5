package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class GapTextBuffer {
    public static final Companion Companion = new Companion(null);

    /**
     * Gap buffer containing edits at [gapStart, gapEnd) - if such gap exists.
     */
    public GapBuffer gapBuffer;
    public String text;

    /** Start/end indexes in [text] replaced by the gap buffer, -1 while there is none. */
    public int gapStart;
    public int gapEnd;

    public GapTextBuffer(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        gapStart = -1;
        gapEnd = -1;
    }

    /**
     * Maps a logical index onto the text before the gap, the gap buffer, or the text after the
     * replaced range.
     */
    public final char charAt(int index) {
        GapBuffer buffer = this.gapBuffer;
        if (buffer == null) {
            return text.charAt(index);
        }
        // before the gap
        if (index < this.gapStart) {
            return text.charAt(index);
        }
        int gapLength = buffer.length();
        int gapStart = this.gapStart;
        // inside the gap
        if (index < gapLength + gapStart) {
            return buffer.charAt(index - gapStart);
        }
        // after the gap, shifted by the difference between the gap data and the replaced range
        return text.charAt(index - (gapLength - this.gapEnd + gapStart));
    }

    public final int getLength() {
        GapBuffer buffer = this.gapBuffer;
        if (buffer == null) {
            return text.length();
        }
        // The logical length adds the buffer and removes the replaced range; 10 chars, gap 2..5
        // and buffer 4 give 11.
        return text.length() - (gapEnd - gapStart) + buffer.length();
    }

    /**
     * Replace range [start, end) with [text]
     */
    public final void replace(int start, int end, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        GapBuffer buffer = this.gapBuffer;
        if (buffer == null) {
            // At least 255 chars, so small edits leave room for later inserts into the same
            // buffer.
            int newBufferCapacity = Math.max(255, text.length() + 128);
            char[] data = new char[newBufferCapacity];

            // keep up to 64 chars around the range in the gap buffer
            int bufferExtentLeft = Math.min(start, 64);
            int bufferExtentRight = Math.min(this.text.length() - end, 64);
            String original = this.text;
            // The gap starts up to 64 chars before start; those chars are copied to the front of
            // the buffer.
            int dCount = start - bufferExtentLeft;
            StringCopyKt.copyTo(original, data, 0, dCount, start);
            String tailSource = this.text;
            // The trailing context sits at the end of the buffer, leaving the free space between
            // the new text and it.
            int tailOffset = newBufferCapacity - bufferExtentRight;
            int tailEnd = end + bufferExtentRight;
            StringCopyKt.copyTo(tailSource, data, tailOffset, end, tailEnd);
            // paste the new text right after the leading context
            StringCopyKt.copyTo$default(text, data, bufferExtentLeft, 0, 0, 12, null);
            this.gapBuffer = new GapBuffer(data, bufferExtentLeft + text.length(), tailOffset);
            this.gapStart = dCount;
            gapEnd = tailEnd;
            return;
        }

        int gapStart = this.gapStart;
        int gapIndex = start - gapStart;
        int gapEndIndex = end - gapStart;
        // Only edits falling wholly inside the gap go into the buffer.
        if (gapIndex >= 0 && gapEndIndex <= buffer.length()) {
            buffer.replace(gapIndex, gapEndIndex, text);
            return;
        }

        // range is outside the gap: flatten the text and start a new gap
        this.text = toString();
        this.gapBuffer = null;
        this.gapStart = -1;
        gapEnd = -1;
        replace(start, end, text);
    }

    @Override
    public String toString() {
        GapBuffer buffer = this.gapBuffer;
        if (buffer == null) {
            return this.text;
        }
        StringBuilder sb = new StringBuilder();
        // Assembles text before the gap, the buffer content, then text after the replaced range.
        sb.append(this.text, 0, gapStart);
        buffer.appendTo(sb);
        String original = this.text;
        String result = sb.append(original, gapEnd, original.length()).toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
