package unnamed;

import java.io.UnsupportedEncodingException;

public final class StringBytes {
   public static byte[] toBytes(String input) {
      zxe.i(input, "Input");
      return input.getBytes(bhe.b);
   }

   public static byte[] toBytes(String input, String charset) {
      zxe.i(input, "Input");
      zxe.e(charset, "Charset");

      try {
         return input.getBytes(charset);
      } catch (UnsupportedEncodingException e) {
         // An unknown charset name falls back to the platform default encoding instead of
         // throwing.
         return input.getBytes();
      }
   }
}
