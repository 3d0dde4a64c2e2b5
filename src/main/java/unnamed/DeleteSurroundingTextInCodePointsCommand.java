package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes text around the selection, counting in code points rather than chars.
 */
public final class DeleteSurroundingTextInCodePointsCommand implements TextEditCommand {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingTextInCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public void applyTo(TextEditBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Walks backward from the selection start, one code point per step, never past index 0.
        int lengthBeforeCursor = this.lengthBeforeCursor;
        int deleteAfterCharCount = 0;
        int deleteBeforeCharCount;
        if (lengthBeforeCursor > 0) {
            int codePointCount = 0;
            deleteBeforeCharCount = 0;
            do {
                codePointCount++;
                deleteBeforeCharCount++;
                // A surrogate pair is one code point but two chars.
                if (buffer.getSelectionStart() > deleteBeforeCharCount
                        && SurrogatePairs.isSurrogatePair(
                                buffer.charAt(buffer.getSelectionStart() - deleteBeforeCharCount - 1),
                                buffer.charAt(buffer.getSelectionStart() - deleteBeforeCharCount))) {
                    deleteBeforeCharCount++;
                }
            } while (deleteBeforeCharCount != buffer.getSelectionStart() && codePointCount < lengthBeforeCursor);
        } else {
            deleteBeforeCharCount = 0;
        }
        // Walks forward from the selection end in the same way, never past the buffer length.
        int lengthAfterCursor = this.lengthAfterCursor;
        if (lengthAfterCursor > 0) {
            int codePointCount = 0;
            int charCount = 0;
            do {
                codePointCount++;
                charCount++;
                if (buffer.getSelectionEnd() + charCount < buffer.getLength()
                        && SurrogatePairs.isSurrogatePair(
                                buffer.charAt(buffer.getSelectionEnd() + charCount - 1),
                                buffer.charAt(buffer.getSelectionEnd() + charCount))) {
                    charCount++;
                }
            } while (buffer.getSelectionEnd() + charCount != buffer.getLength() && codePointCount < lengthAfterCursor);
            deleteAfterCharCount = charCount;
        }
        // The text after the cursor is deleted first, so the selection start is still valid for
        // the second delete.
        buffer.delete(buffer.getSelectionEnd(), buffer.getSelectionEnd() + deleteAfterCharCount);
        buffer.delete(buffer.getSelectionStart() - deleteBeforeCharCount, buffer.getSelectionStart());
    }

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
        // Standard 31-multiplier mix of both lengths, matching equals.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", lengthAfterCursor=" + this.lengthAfterCursor + ')';
    }
}
