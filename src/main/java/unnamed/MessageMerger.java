/*
 * Reads protobuf wire-format fields from a Reader into a builder of type B, choosing a path from
 * the wire type taken from each tag. Subclasses decide how varint, fixed64, fixed32,
 * length-delimited and group values are stored, and how messages of type T are built, merged,
 * sized and written. mergeFrom loops over mergeOne until the reader signals the end or an
 * end-group tag appears. Groups recurse into mergeFrom with a fresh builder from newBuilder.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public abstract class MessageMerger<T, B> {

  /**
   * The loop ends when G() returns Integer.MAX_VALUE, or when mergeOne returns false, which
   * happens only for an end-group wire type; that is how a nested group hands control back to its
   * caller.
   */
  public final void mergeFrom(B builder, Reader reader) throws IOException {
    while (reader.G() != Integer.MAX_VALUE) {
      if (!mergeOne(builder, reader)) {
        return;
      }
    }
  }

  public final boolean mergeOne(final B builder, final Reader reader) throws IOException {
    int tag = reader.a();
    int fieldNumber = WireFormat.a(tag);
    int wireType = WireFormat.b(tag);
    // The switch cases follow the protobuf wire types 0 to 5.
    switch (wireType) {
      // varint
      case 0:
        addVarint(builder, fieldNumber, reader.O());
        return true;
      // fixed64
      case 1:
        addFixed64(builder, fieldNumber, reader.c());
        return true;
      // fixed32
      case 5:
        addInt(builder, fieldNumber, reader.y());
        return true;
      // length-delimited
      case 2:
        addBytes(builder, fieldNumber, reader.p());
        return true;
      // start group
      case 3:
        // The group's fields go into a new sub-builder, and then the value from reader.a() must
        // equal the end-group tag computed for the same field number with wire type 4, or parsing
        // fails. Only after that check is the built message added to the outer builder.
        B subBuilder = newBuilder();
        int endGroupTag = WireFormat.c(fieldNumber, 4);
        mergeFrom(subBuilder, reader);
        if (endGroupTag != reader.a()) {
          throw InvalidProtocolBufferException.a();
        }
        addMessage(builder, fieldNumber, buildMessage(subBuilder));
        return true;
      // end group
      case 4:
        // Adds nothing and returns false, which ends the enclosing mergeFrom loop.
        return false;
      // Any wire type outside 0 to 5 is rejected with an exception.
      default:
        throw InvalidProtocolBufferException.d();
    }
  }

  public abstract boolean shouldDiscard(Reader reader);

  public abstract void addVarint(B builder, int fieldNumber, long value);

  public abstract void addFixed64(B builder, int fieldNumber, long value);

  public abstract void addInt(B builder, int fieldNumber, int value);

  public abstract void addBytes(B builder, int fieldNumber, ByteString value);

  public abstract void addMessage(B builder, int fieldNumber, T value);

  public abstract void setBuilder(Object message, B builder);

  public abstract B toBuilder(Object message);

  public abstract void setMessage(Object message, T value);

  public abstract B newBuilder();

  public abstract T mergeMessages(T lhs, T rhs);

  public abstract T getMessage(Object message);

  public abstract int getSerializedSize(T message);

  public abstract int getSerializedSizeLite(T message);

  public abstract T buildMessage(B builder);

  public abstract void makeImmutable(Object message);

  public abstract void writeTo(T message, Writer writer)
      throws IOException;

  public abstract void writeFieldsTo(T message, Writer writer) throws IOException;
}
