/*
 * Edit command that marks a text range as the composing region. It first commits any current
 * composition, then clamps both ends into the buffer and sets the composition with the smaller end
 * first.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        if (buffer.hasComposition$ui_text_release()) {
            buffer.commitComposition$ui_text_release();
        }

        // Clamping to [0, length] keeps out-of-range requests in bounds. Example: start 2 and end
        // 50 on a 10-character buffer compose 2..10, and start 7 with end 3 composes 3..7.
        int start = RangesKt.coerceIn(this.start, 0, buffer.getLength$ui_text_release());
        int end = RangesKt.coerceIn(this.end, 0, buffer.getLength$ui_text_release());
        // Equal ends after clamping set no region, so the earlier commit leaves the buffer with no
        // composition at all.
        if (start != end) {
            if (start < end) {
                buffer.setComposition$ui_text_release(start, end);
            } else {
                buffer.setComposition$ui_text_release(end, start);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof SetComposingRegionCommand) ? false : this.start == ((SetComposingRegionCommand)other).start && this.end == ((SetComposingRegionCommand)other).end;
        }
    }

    @Override
    public int hashCode() {
        return this.start * 31 + this.end;
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + this.start + ", end=" + this.end + ')';
    }
}
