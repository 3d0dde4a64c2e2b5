/*
 * An editing command that clamps a requested selection into the buffer's bounds and applies it
 * with the smaller index first. equals, hashCode and toString use the raw, unclamped start and
 * end, so two commands can differ even when they select the same range.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Sets the selection. If start > end, will switch the two so we have start < end.
 */
public final class SetSelectionCommand implements EditCommand {
    public final int end;
    public final int start;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Both ends are clamped to [0, length]; e.g. with length 5, start -2 and end 9 become 0
        // and 5.
        int startPos = RangesKt.coerceIn(this.start, 0, buffer.getLength$ui_text_release());
        int endPos = RangesKt.coerceIn(this.end, 0, buffer.getLength$ui_text_release());
        // E.g. start 4 and end 1 are applied as setSelection(1, 4). Equal values take the else
        // branch and give a collapsed cursor.
        if (startPos < endPos) {
            buffer.setSelection$ui_text_release(startPos, endPos);
        } else {
            buffer.setSelection$ui_text_release(endPos, startPos);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand)other;
        if (this.start != setSelectionCommand.start) {
            return false;
        }
        return this.end == setSelectionCommand.end;
    }

    @Override
    public int hashCode() {
        // E.g. start 2 and end 3 hash to 2 * 31 + 3 = 65.
        return this.start * 31 + this.end;
    }

    @Override
    public String toString() {
        return "SetSelectionCommand(start=" + this.start + ", end=" + this.end + ')';
    }
}
