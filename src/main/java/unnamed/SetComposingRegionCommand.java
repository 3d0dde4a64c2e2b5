package unnamed;

public final class SetComposingRegionCommand implements TextEditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void apply(TextEditingBuffer buffer) {
        Checks.checkNotNullParameter(buffer, "buffer");
        // Any existing composition is committed first, so only the new range remains composing.
        if (buffer.hasComposition()) {
            buffer.commitComposition();
        }

        // Both ends are clamped to the buffer, e.g. (3, 99) on length 10 becomes (3, 10); swapped
        // ends are reordered and an empty range sets no composition.
        int start = RangeUtils.coerceIn(this.start, 0, buffer.length());
        int end = RangeUtils.coerceIn(this.end, 0, buffer.length());
        if (start != end) {
            if (start < end) {
                buffer.setComposition(start, end);
            } else {
                buffer.setComposition(end, start);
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
