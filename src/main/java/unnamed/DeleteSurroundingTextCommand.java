package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes text around the cursor.
 *
 * @param lengthBeforeCursor The number of characters before the start of the selection
 * to delete.
 * @param lengthAfterCursor The number of characters after the end of the selection to
 * delete.
 */
public final class DeleteSurroundingTextCommand implements na0 {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public void a(qa0 buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Clamped so the range never ends past buffer.g(): h()=5, g()=7 and lengthAfterCursor=4
        // give the range 5..7.
        buffer.b(buffer.h(), Math.min(buffer.h() + lengthAfterCursor, buffer.g()));
        // Clamped at 0: i()=2 and lengthBeforeCursor=5 give the range 0..2. Neither length is
        // checked for sign.
        buffer.b(Math.max(0, buffer.i() - lengthBeforeCursor), buffer.i());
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
