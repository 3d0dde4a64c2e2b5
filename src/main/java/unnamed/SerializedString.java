/*
 * Wraps a non-null String and serves it as chars, as Jackson-escaped UTF-8 bytes, or as the string
 * itself. The escaped bytes are computed the first time getBytes or fillBytes needs them, then
 * reused from encodedBytes. Java serialization writes only the string; readResolve rebuilds a
 * fresh instance from what readObject read.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import com.fasterxml.jackson.core.io.JsonStringEncoder;

public class SerializedString implements ValueSource, Serializable {

    private static final long serialVersionUID = 1L;

    public static final JsonStringEncoder encoder = JsonStringEncoder.getInstance();

    public final String value;

    public byte[] encodedBytes;

    /**
     * Set only on an instance being deserialized. value is final and cannot be assigned in
     * readObject, so readResolve needs this field to build the real object.
     */
    transient public String deserializedValue;

    public SerializedString(String v) {
        // Null is rejected up front, so equals, hashCode and the fill methods use value without
        // checks.
        if (v == null) throw new IllegalStateException("Null String illegal for SerializedString");
        value = v;
    }

    private void readObject(ObjectInputStream in) throws IOException {
        deserializedValue = in.readUTF();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeUTF(value);
    }

    @Override
    public int fillChars(char[] buffer, int offset) {
        final int len = value.length();
        // Returns -1 and copies nothing when the string does not fit. For example, offset 8 with
        // length 3 in a 10-char buffer gives 11 > 10.
        if ((offset + len) > buffer.length) return -1;
        value.getChars(0, len, buffer, offset);
        return len;
    }

    @Override
    public final byte[] getBytes() {
        if (encodedBytes == null) {
            encodedBytes = encoder.encodeAsUTF8(value);
        }
        return encodedBytes;
    }

    public Object readResolve() { return new SerializedString(deserializedValue); }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // The exact class check means a subclass instance never equals a SerializedString, even
        // with the same value.
        if (o == null || o.getClass() != SerializedString.class) return false;
        SerializedString other = (SerializedString) o;
        return value.equals(other.value);
    }

    @Override
    public final String toString() { return value; }

    @Override
    public final int hashCode() { return value.hashCode(); }

    @Override
    public int fillBytes(byte[] bytes, int offset) {
        byte[] buffer = this.encodedBytes;
        if (buffer == null) {
            buffer = encoder.encodeAsUTF8(value);
            this.encodedBytes = buffer;
        }
        int len = buffer.length;
        // Same rule as fillChars, but applied to the escaped UTF-8 byte length, which can exceed
        // the char count.
        if (offset + len > bytes.length) return -1;
        System.arraycopy(buffer, 0, bytes, offset, len);
        return len;
    }
}
