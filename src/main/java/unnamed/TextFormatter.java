/*
 * Holds formatting settings: a line separator, indent size, depth, prefix and suffix. The nested
 * Builder starts from defaults and lets callers change only the depth before build copies its
 * values into a new TextFormatter.
 */
package unnamed;

public class TextFormatter {
   public final String lineSeparator;
   public int indentSize;
   public int depth;
   public final String prefix;
   public final String suffix;

   public TextFormatter(String lineSeparator, int indentSize, int depth, String prefix, String suffix) {
      this.lineSeparator = lineSeparator;
      this.indentSize = indentSize;
      this.depth = depth;
      this.prefix = prefix;
      this.suffix = suffix;
   }

   public static class Builder {
      public String lineSeparator;
      public int indentSize;
      public int depth;
      public String prefix;
      public String suffix;

      public Builder() {
         // Defaults are the system line separator, indent 4, depth 1, prefix "@" and a suffix of a
         // space, a dot and the line separator.
         this.lineSeparator = System.getProperty("line.separator");
         this.indentSize = 4;
         this.depth = 1;
         this.prefix = "@";
         this.suffix = " ." + System.getProperty("line.separator");
      }

      public TextFormatter build() {
         return new TextFormatter(this.lineSeparator, this.indentSize, this.depth, this.prefix, this.suffix);
      }

      public Builder setDepth(int depth) {
         this.depth = depth;
         return this;
      }
   }
}
