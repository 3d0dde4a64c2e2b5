/*
 * The reading side of a serializer: it provides primitive and string readers, element index lookup
 * by descriptor, nested sequence opening, and whole-object reads through a ValueSerializer.
 */
package unnamed;

public interface Decoder2 {
    long readLong();

    int readInt();

    short readShort();

    byte readByte();

    char readChar();

    double readDouble();

    float readFloat();

    boolean readBoolean();

    boolean readBooleanFlag();

    int readElementIndex(ElementDescriptor descriptor);

    Decoder openSequence(ElementDescriptor descriptor);

    <T> T readObject(ValueSerializer<T> serializer);

    String readString();

    Void readNull();
}
