/*
 * Interface for writing JSON tokens to a Jackson JsonGenerator, with one method per token kind,
 * each able to throw IOException. It also shares a default Separators instance and a single-space
 * SerializedString.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.core.util.Separators;

import java.io.IOException;

public interface ValueWriter {
    public static final Separators DEFAULT_PRINTER = Separators.createDefaultInstance();
    /**
     * SerializedString caches its encoded forms, so one shared instance avoids encoding the space
     * again on each use.
     */
    public static final SerializedString INDENTER = new SerializedString(" ");

    void writeEndArray(JsonGenerator generator) throws IOException;

    void writeEndObject(JsonGenerator generator) throws IOException;

    void writeFlush(JsonGenerator generator) throws IOException;

    void writeInt(JsonGenerator generator, int i) throws IOException;

    void writeName(JsonGenerator generator) throws IOException;

    void writeNull(JsonGenerator generator) throws IOException;

    void writeRaw(JsonGenerator generator, int i) throws IOException;

    void writeStartArray(JsonGenerator generator) throws IOException;

    void writeStartObject(JsonGenerator generator) throws IOException;

    void writeString(JsonGenerator generator) throws IOException;
}
