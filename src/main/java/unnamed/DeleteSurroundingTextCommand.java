package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes text around the cursor.
 *
 * @param lengthBeforeCursor The number of characters before the start of the selection
 * to delete.
 * @param lengthAfterCursor The number of characters after the end of the selection to
 * delete.
 */
public final class DeleteSurroundingTextCommand implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Clamped so the range never ends past the length: selection end 5, length 7 and lengthAfterCursor=4
        // give the range 5..7.
        buffer.delete$ui_text_release(buffer.getSelectionEnd$ui_text_release(), (int) Math.min((long) buffer.getSelectionEnd$ui_text_release() + lengthAfterCursor, buffer.getLength$ui_text_release()));
        // Clamped at 0: selection start 2 and lengthBeforeCursor=5 give the range 0..2. Neither length is
        // checked for sign.
        buffer.delete$ui_text_release(Math.max(0, buffer.getSelectionStart$ui_text_release() - lengthBeforeCursor), buffer.getSelectionStart$ui_text_release());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeleteSurroundingTextCommand)) return false;
        DeleteSurroundingTextCommand that = (DeleteSurroundingTextCommand) other;
        if (lengthBeforeCursor != that.lengthBeforeCursor) return false;
        if (lengthAfterCursor != that.lengthAfterCursor) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses both fields, matching equals, so equal commands always hash the same.
        int result = lengthBeforeCursor;
        return 31 * result + lengthAfterCursor;
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + lengthBeforeCursor
                + ", lengthAfterCursor=" + lengthAfterCursor + ")";
    }
}
