package unnamed;

/**
 * Base of the accessibility text-segment iterators (character, word, line, paragraph, page): holds
 * the text and answers the segment after or before an offset as a {start, end} pair, or null when
 * there is none.
 */
public abstract class TextSegmentIterator {

    protected String text;

    private final int[] segment = new int[2];

    public void initialize(String text) {
        this.text = text;
    }

    protected final String getText() {
        return text;
    }

    protected final void setText(String text) {
        this.text = text;
    }

    public abstract int[] following(int offset);

    public abstract int[] preceding(int offset);

    /**
     * The one shared pair, filled with start and end; a caller reads it before the next call.
     */
    protected final int[] getRange(int start, int end) {
        // An empty or inverted segment is no segment.
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        segment[0] = start;
        segment[1] = end;
        return segment;
    }
}
