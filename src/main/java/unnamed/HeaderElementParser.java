/*
 * Contract for parsing HttpCore header values held in a CharArrayBuffer, from a ParserCursor
 * position, into one HeaderElement or an array of them. Malformed input surfaces as
 * ParseException.
 */
package unnamed;

import org.apache.http.ParseException;
import org.apache.http.HeaderElement;
import org.apache.http.message.ParserCursor;
import org.apache.http.util.CharArrayBuffer;

public interface HeaderElementParser {

    public abstract HeaderElement parseElement(CharArrayBuffer buf, ParserCursor cursor) throws ParseException;

    public abstract HeaderElement[] parseElements(CharArrayBuffer buffer, ParserCursor cursor) throws ParseException;

}
