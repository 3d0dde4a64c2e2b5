/*
 * Turns a charset name into a Charset. A null name returns null, and an unsupported name is
 * rethrown as UnsupportedEncodingException carrying that name.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public class CharsetLookup {
    public static Charset getCharset(final String charset) throws UnsupportedEncodingException {
        if (charset != null) {// result supposed to be null if it's null, allow
            try { return Charset.forName(charset); }
            catch (UnsupportedCharsetException cs) {
                // An illegal name's IllegalCharsetNameException is not caught here and passes
                // through unchanged.
                throw new UnsupportedEncodingException(charset);
            }
        }
        return null;
    }
}
