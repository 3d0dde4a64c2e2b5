package unnamed;

import org.apache.http.ParseException;

/**
 * Parses header content read from the buffer, either one element or all of them.
 */
public interface HeaderElementParser {

    public abstract ehe parseElement(cye buf, swe cursor) throws ParseException;

    public abstract ehe[] parseElements(cye buffer, swe cursor) throws ParseException;

}
