/*
 * Immutable pairing of a string value with a type code. Args rejects a null value or a type of
 * zero or less, and toString returns the bare value.
 */
package unnamed;

import org.apache.http.util.Args;

public final class TypedValue2 {
    public final String value;
    public final int type;

    public TypedValue2(String str, int i) {
        this.value = Args.notNull(str, "Value");
        this.type = Args.positive(i, "Type");
    }

    public int getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
