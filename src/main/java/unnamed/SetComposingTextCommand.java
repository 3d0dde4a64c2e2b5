/*
 * Edit command that inserts text into the editing buffer as the new composing region and then
 * moves the cursor. applyTo replaces the current composition if one exists, otherwise the
 * selection, marks the inserted text as the composition, then places the cursor relative to it
 * using newCursorPosition.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;
import java.util.Collections;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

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
        // The start is captured before replace so the new composition is anchored where the old
        // region began; e.g. a composition at 3..5 replaced by "abc" becomes 3..6.
        if (buffer.hasComposition$ui_text_release()) {
            int compositionStart = buffer.getCompositionStart$ui_text_release();
            buffer.replace$ui_text_release(buffer.getCompositionStart$ui_text_release(), buffer.getCompositionEnd$ui_text_release(), getText());
            // Empty text sets no new composition; only the replacement and the cursor move happen.
            if (getText().length() > 0) {
                buffer.setComposition$ui_text_release(compositionStart, getText().length() + compositionStart);
            }
        } else {
            // Without a composition the selection is the target; a collapsed selection means a
            // plain insertion at the cursor.
            int selectionStart = buffer.getSelectionStart$ui_text_release();
            buffer.replace$ui_text_release(buffer.getSelectionStart$ui_text_release(), buffer.getSelectionEnd$ui_text_release(), getText());
            if (getText().length() > 0) {
                buffer.setComposition$ui_text_release(selectionStart, getText().length() + selectionStart);
            }
        }
        int cursor = buffer.getCursor$ui_text_release();
        int position = this.newCursorPosition;
        // Positive positions count from the cursor (1 leaves it in place), others from cursor
        // minus text length; the result is clamped to 0..length. E.g. text "xy" with cursor 4
        // after replace: 1 gives 4, 0 gives 2, -5 gives -3, clamped to 0.
        buffer.setCursor$ui_text_release(RangesKt.coerceIn(position > 0 ? (cursor + position) - 1 : (cursor + position) - getText().length(), 0, buffer.getLength$ui_text_release()));
    }

    public final String getText() {
        return this.annotatedText.getText();
    }

    /**
     * Compares only the plain text and newCursorPosition; spans of the AnnotatedString are
     * ignored, consistently with hashCode.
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

    /**
     * Wraps plain text in an AnnotatedString with empty span lists.
     */
    public SetComposingTextCommand(String text, int newCursorPosition) {
        this(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()), newCursorPosition);
        Intrinsics.checkNotNullParameter(text, "text");
    }
}
