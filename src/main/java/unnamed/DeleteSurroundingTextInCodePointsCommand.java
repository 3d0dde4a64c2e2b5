/*
 * Edit command that deletes a given number of Unicode code points just before the selection start
 * and just after the selection end. It counts a surrogate pair as one code point but as two chars.
 * Lengths of zero or less delete nothing on that side.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteSurroundingTextInCodePointsCommand implements EditCommand {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingTextInCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int lengthBeforeCursor = this.lengthBeforeCursor;
        int deleteAfterCharCount = 0;
        int deleteBeforeCharCount;
        // Walks backwards one code point per pass. The loop ends when the requested count is
        // reached or the char count reaches the selection start.
        if (lengthBeforeCursor > 0) {
            int codePointCount = 0;
            deleteBeforeCharCount = 0;
            do {
                codePointCount++;
                deleteBeforeCharCount++;
                // A surrogate pair is one code point but two chars.
                if (buffer.getSelectionStart$ui_text_release() > deleteBeforeCharCount
                        && Character.isSurrogatePair(
                                buffer.get$ui_text_release(buffer.getSelectionStart$ui_text_release() - deleteBeforeCharCount - 1),
                                buffer.get$ui_text_release(buffer.getSelectionStart$ui_text_release() - deleteBeforeCharCount))) {
                    // Example: in text "a", high surrogate, low surrogate, "b" with the selection
                    // start at 3 and a length of 1, the first pass sees the pair at chars 1 and 2.
                    // The count goes from 1 to 2, and chars 1 to 3 are removed.
                    deleteBeforeCharCount++;
                }
            } while (deleteBeforeCharCount != buffer.getSelectionStart$ui_text_release() && codePointCount < lengthBeforeCursor);
        } else {
            deleteBeforeCharCount = 0;
        }
        int lengthAfterCursor = this.lengthAfterCursor;
        // Mirrors the backward walk forwards from the selection end. It stops at the buffer length
        // or at the requested code point count.
        if (lengthAfterCursor > 0) {
            int codePointCount = 0;
            int charCount = 0;
            do {
                codePointCount++;
                charCount++;
                if (buffer.getSelectionEnd$ui_text_release() + charCount < buffer.getLength$ui_text_release()
                        && Character.isSurrogatePair(
                                buffer.get$ui_text_release(buffer.getSelectionEnd$ui_text_release() + charCount - 1),
                                buffer.get$ui_text_release(buffer.getSelectionEnd$ui_text_release() + charCount))) {
                    // Example: in the same text with the selection end at 1 and a length of 1,
                    // chars 1 and 2 form a pair. charCount becomes 2, and the range from 1 to 3 is
                    // deleted.
                    charCount++;
                }
            } while (buffer.getSelectionEnd$ui_text_release() + charCount != buffer.getLength$ui_text_release() && codePointCount < lengthAfterCursor);
            deleteAfterCharCount = charCount;
        }
        // The range after the selection is removed first, so the offsets worked out for the range
        // before it, which lies earlier in the text, do not shift.
        buffer.delete$ui_text_release(buffer.getSelectionEnd$ui_text_release(), buffer.getSelectionEnd$ui_text_release() + deleteAfterCharCount);
        buffer.delete$ui_text_release(buffer.getSelectionStart$ui_text_release() - deleteBeforeCharCount, buffer.getSelectionStart$ui_text_release());
    }

    /**
     * Two commands are equal when both lengths match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteSurroundingTextInCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingTextInCodePointsCommand deleteSurroundingTextInCodePointsCommand = (DeleteSurroundingTextInCodePointsCommand) other;
        if (this.lengthBeforeCursor != deleteSurroundingTextInCodePointsCommand.lengthBeforeCursor) {
            return false;
        }
        if (this.lengthAfterCursor != deleteSurroundingTextInCodePointsCommand.lengthAfterCursor) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: lengths 2 and 3 give 2 × 31 + 3 = 65.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", lengthAfterCursor=" + this.lengthAfterCursor + ')';
    }
}
