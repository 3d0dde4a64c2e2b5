package unnamed;

import java.io.IOException;

/**
 * Callbacks for writing structured output through a Generator; each step may throw IOException
 * from the underlying output.
 */
public interface ValueWriter {
    public static final DefaultPrinter DEFAULT_PRINTER = DefaultPrinter.create();
    /**
     * The shared indenter uses a single space as its indent unit.
     */
    public static final Indenter INDENTER = new Indenter(" ");

    void writeEndArray(Generator generator) throws IOException;

    void writeEndObject(Generator generator) throws IOException;

    void writeFlush(Generator generator) throws IOException;

    void writeInt(Generator generator, int i) throws IOException;

    void writeName(Generator generator) throws IOException;

    void writeNull(Generator generator) throws IOException;

    void writeRaw(Generator generator, int i) throws IOException;

    void writeStartArray(Generator generator) throws IOException;

    void writeStartObject(Generator generator) throws IOException;

    void writeString(Generator generator) throws IOException;
}
