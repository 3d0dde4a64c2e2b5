/*
 * Item holding one string that fills the rest of a parsed byte buffer, tagged with a fixed type
 * code.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

final public class StringValue2 implements TypedItem {
    public final String value;

    public StringValue2(String value) {
        this.value = value;
    }

    static public StringValue2 fromReader(ParsableByteArray reader) {
        // Consumes every remaining byte as the string, so this must be the last field read from
        // the buffer.
        return new StringValue2(reader.readString(reader.bytesLeft()));
    }

    @Override
    public int getType() {
        // Constant code that identifies this item kind; it is not derived from the value.
        return 1852994675;
    }
}
