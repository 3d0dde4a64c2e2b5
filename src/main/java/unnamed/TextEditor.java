/*
 * Keeps a text field's current value and an edit buffer in step. apply runs edit commands against
 * the buffer and rebuilds the value from it. update takes a value from outside, brings the buffer
 * in line with it and tells the input session.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TextEditor {
    public EditBuffer buffer;
    public TextValue state;

    public TextEditor() {
        // Starts empty, with a zero selection and no composition; the buffer is built from the
        // same text and selection.
        this.state =  new TextValue(
                AnnotatedTexts.empty(),
                SelectionRange.Companion.getZero(),
                null,
                null
        );
        this.buffer = new EditBuffer(this.state.getText(), this.state.getSelection(), null);

    }

    public final TextValue apply(List<? extends EditCommand> editCommands) {
        Intrinsics.checkNotNullParameter(editCommands, "editCommands");
        int n = 0;
        int lastIndex = editCommands.size() - 1;
        if (0 <= lastIndex) {
            // Runs the commands in list order. For two commands lastIndex is 1: the first pass
            // applies index 0, the second applies index 1, and n reaching 2 ends the loop. An
            // empty list skips the loop.
            do {
                ++n;
                editCommands.get(n - 1).applyTo(this.getBuffer());
            } while(n <= lastIndex);
        }

        this.state = new TextValue(
                this.buffer.toText(),
                TextRanges.pack(this.buffer.getSelectionStart(), this.buffer.getSelectionEnd()),
                this.buffer.hasComposition() ? SelectionRange.box(TextRanges.pack(this.buffer.getCompositionStart(), this.buffer.getCompositionEnd())) : null,
                null
        );
        return this.state;
    }

    public final EditBuffer getBuffer() {
        return this.buffer;
    }

    public final TextValue getState() {
        return this.state;
    }

    public final void update(TextValue value, TextInputSession inputSession) {
        Intrinsics.checkNotNullParameter(value, "value");
        boolean textChanged = !Intrinsics.areEqual(this.state.getText(), value.getText());
        boolean selectionChanged = !SelectionRange.isEqual(this.state.getSelection(), value.getSelection());
        // New text replaces the whole buffer. If only the selection moved, the buffer keeps its
        // content and takes the new selection.
        if (textChanged) {
            this.buffer = new EditBuffer(value.getText(), value.getSelection(), null);
        } else if (selectionChanged) {
            this.buffer.setSelection(SelectionRange.getMin(value.getSelection()), SelectionRange.getMax(value.getSelection()));
        }

        SelectionRange composition = value.getComposition();
        if (composition == null) {
            this.buffer.commitComposition();
        } else if (!SelectionRange.isCollapsed(composition.unbox())) {
            this.buffer.setComposition(SelectionRange.getMin(composition.unbox()), SelectionRange.getMax(composition.unbox()));
        }

        TextValue oldValue = this.state;
        this.state = value;
        if (inputSession != null) {
            inputSession.updateValue(oldValue, value);
        }

    }
}
