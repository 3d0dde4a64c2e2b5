package unnamed;

import java.io.IOException;

public class ShapeModifierParser {
  /**
   * The index of each name is the case number in parse, so keep the two in the same order.
   */
  public static final JsonReader2.Options NAMES = JsonReader2.Options.of("nm", "mm", "hd");

  public static ShapeModifier parse(JsonReader2 reader) throws IOException {
    String mn = null;
    ShapeModifier.Mode mode = null;
    boolean hd = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          mn = reader.nextString();
          break;
        case 1:
          mode = ShapeModifier.Mode.fromId(reader.nextInt());
          break;
        case 2:
          hd = reader.nextBoolean();
          break;
        default:
          // An unknown key is skipped as both value and name so the reader moves past it.
          reader.skipValue();
          reader.skipName();
      }
    }

    // Keys that are absent leave null or false in the result.
    return new ShapeModifier(mn, mode, hd);
  }
}
