package unnamed;

import androidx.media3.common.util.Assertions;

import android.text.TextUtils;

import com.google.common.base.Ascii;

/** Represents SSA format of "Events" section of Advanced SubStation Alpha subtitles. */
public final class AssEventFormat {
    /** Index of the start field in format, or -1 if index is unknown. */
    public final int startIndex;
    /** Index of the end field in format, or -1 if index is unknown. */
    public final int endIndex;
    /** Index of the style field in format, or -1 if index is unknown. */
    public final int styleIndex;
    /** Index of the text field in format, or -1 if index is unknown. */
    public final int textIndex;

    /** Number of fields in the format. */
    public final int fieldCount;

    public AssEventFormat(int start, int end, int style, int text, int fieldCount) {
        this.startIndex = start;
        this.endIndex = end;
        this.styleIndex = style;
        this.textIndex = text;
        this.fieldCount = fieldCount;
    }

    /**
     * Creates an instance from the given 'Format' line.
     *
     * @return format instance represented by the string, or null if the start, end or text field is missing.
     */
    public static AssEventFormat parse(String formatLine) {
        // Throws for lines that do not start with "Format:". That prefix is case-sensitive, while
        // field names are trimmed and matched case-insensitively.
        Assertions.checkArgument(formatLine.startsWith("Format:"));
        String[] items = TextUtils.split(formatLine.substring("Format:".length()), ",");

        int start = -1;
        int end = -1;
        int style = -1;
        int text = -1;
        // An index is the field's position among the comma-separated items, and a repeated name
        // keeps its last position. "Format: Layer, Start, End, Style, Text" gives start 1, end 2,
        // style 3, text 4 and fieldCount 5.
        for (int i = 0; i < items.length; i++) {
            String key = Ascii.toLowerCase(items[i].trim());
            switch (key) {
                case "start":
                    start = i;
                    break;
                case "end":
                    end = i;
                    break;
                case "style":
                    style = i;
                    break;
                case "text":
                    text = i;
                    break;
                default:
                    break;
            }
        }

        // Style is optional and stays -1 when absent. fieldCount counts every item, including
        // unrecognised ones.
        return (start == -1 || end == -1 || text == -1)
                ? null
                : new AssEventFormat(start, end, style, text, items.length);
    }
}
