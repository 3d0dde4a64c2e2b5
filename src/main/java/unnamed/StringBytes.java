/*
 * Encodes strings to bytes, as ASCII by default or in a named charset.
 */
package unnamed;

import org.apache.http.Consts;
import org.apache.http.util.Args;

import java.io.UnsupportedEncodingException;

public final class StringBytes {
   public static byte[] toBytes(String input) {
      Args.notNull(input, "Input");
      return input.getBytes(Consts.ASCII);
   }

   public static byte[] toBytes(String input, String charset) {
      Args.notNull(input, "Input");
      Args.notEmpty(charset, "Charset");

      try {
         return input.getBytes(charset);
      } catch (UnsupportedEncodingException e) {
         // An unknown charset name falls back to the platform default charset instead of throwing.
         return input.getBytes();
      }
   }
}
