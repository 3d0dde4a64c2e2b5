package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the current composition, or the selection when there is none, with new composing text,
 * then moves the cursor.
 */
public final class SetComposingTextCommand implements EditCommand {
    public final AnnotatedString annotatedText;
    public final int newCursorPosition;

    public SetComposingTextCommand(AnnotatedString annotatedString, int newCursorPosition) {
        Intrinsics.checkNotNullParameter(annotatedString, "annotatedString");
        this.annotatedText = annotatedString;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // With an active composition its range is replaced; otherwise the selection range is.
        if (buffer.j()) {
            int compositionStart = buffer.e();
            buffer.k(buffer.e(), buffer.d(), getText());
            // Empty text leaves no composition region to mark.
            if (getText().length() > 0) {
                buffer.l(compositionStart, getText().length() + compositionStart);
            }
        } else {
            int selectionStart = buffer.i();
            buffer.k(buffer.i(), buffer.h(), getText());
            if (getText().length() > 0) {
                buffer.l(selectionStart, getText().length() + selectionStart);
            }
        }
        int cursor = buffer.f();
        int position = this.newCursorPosition;
        // Positive positions count from the end of the inserted text, others from its start; with
        // cursor at 10, text "abc" and position 1 the result is 10; with position 0 it is 7. The
        // result is clamped to 0..g().
        buffer.m(RangeUtils.l(position > 0 ? (cursor + position) - 1 : (cursor + position) - getText().length(), 0, buffer.g()));
    }

    public final String getText() {
        return this.annotatedText.g();
    }

    /**
     * Compares only the plain text and cursor position, not the annotations.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingTextCommand)) {
            return false;
        }
        String text = getText();
        SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) obj;
        if (!Intrinsics.areEqual(text, setComposingTextCommand.getText())) {
            return false;
        }
        if (this.newCursorPosition == setComposingTextCommand.newCursorPosition) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (getText().hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public String toString() {
        return "SetComposingTextCommand(text='" + getText() + "', newCursorPosition=" + this.newCursorPosition + ')';
    }

    public SetComposingTextCommand(String text, int newCursorPosition) {
        // Wraps plain text in an AnnotatedString with no styles.
        this(new AnnotatedString(text, null, null, 6, null), newCursorPosition);
        Intrinsics.checkNotNullParameter(text, "text");
    }
}
