/*
 * Parses a tree of tagged records from a ByteReader into Atom containers. parseContainer reads an
 * int type and an int length for each record, narrows the reader's limit to that record, and then
 * either recurses for the container tag or passes the bytes to createAtom, which picks a leaf
 * parser by type code. The track id from an IdAtom child is passed to later IntegerAtom parses in
 * the same container.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class Atom implements TypedItem {
  private final int type;
  private final ImmutableList<TypedItem> children;

  public Atom(int type, ImmutableList<TypedItem> children) {
    this.type = type;
    this.children = children;
  }

  @Override
  public int getType() {
    return type;
  }

  /** Retrieves a child of a specific type or returns null if none. */
  @SuppressWarnings("unchecked") // The cast is actually checked.
  public <T extends TypedItem> T getChild(Class<T> clazz) {
    for (TypedItem child : children) {
      // Matches the exact runtime class only, so a subclass of clazz is not returned. The first
      // match in list order wins.
      if (child.getClass() == clazz) {
        return (T) child;
      }
    }

    return null;
  }

  public static TypedItem createAtom(int type, int trackId, ByteReader byteReader) {
    switch (type) {
      case 1752331379:
        return IdAtom.parse(byteReader);
      case 1718776947:
        return IntegerAtom.parse(trackId, byteReader);
      case 1751742049:
        return ListAtom.parse(byteReader);
      case 1852994675:
        return StringValue2.fromReader(byteReader);
      default:
        break;
    }

    // Unrecognised type codes give null, and parseContainer skips null children.
    return null;
  }

  public static Atom parseContainer(int type, ByteReader byteReader) {
    ImmutableList.Builder<TypedItem> children = new ImmutableList.Builder<>();

    // Saved so the limit can be restored after each child, because every record narrows it.
    int baseOffset = byteReader.limit();
    // Holds -2 until an IdAtom child is seen. Records parsed before that get this value.
    int trackId = -2;
    // Needs more than 8 bytes left, which is the size of the type and length header.
    while (byteReader.bytesLeft() > 8) {
      int tagType = byteReader.readInt();
      int tagLength = byteReader.readInt();
      int offset = byteReader.getPosition();

      // The length counts from after the header. A header read at position 100 with length 20
      // leaves the position at 108, so the next record starts at 128.
      final int nextTagOffset = offset + tagLength; // Next tag in the tree.
      byteReader.setLimit(nextTagOffset);

      TypedItem child = null;
      if (tagType == 1414744396) {
        // For the container tag, the first int of the body is read as the nested container's own
        // type, reusing tagLength.
        tagLength = byteReader.readInt();

        child = parseContainer(tagLength, byteReader);
      } else {
        child = createAtom(tagType, trackId, byteReader);
      }

      if (child != null) {
        if (child.getType() == 1752331379) {
          trackId = ((IdAtom)child).getTrackId();
        }

        children.add(child);
      }

      // Jumps past whatever the child parser left unread, so a parser that consumed too little
      // cannot shift later records.
      byteReader.setPosition(nextTagOffset); // Move to the next tag in the tree.
      byteReader.setLimit(baseOffset);
    }

    return new Atom(type, children.build());
  }
}
