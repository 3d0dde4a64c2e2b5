/*
 * An HTTP header that also exposes a character buffer state and a count.
 */
package unnamed;

import org.apache.http.Header;
import org.apache.http.util.CharArrayBuffer;

public interface PagedSource2 extends Header {
    CharArrayBuffer getState();

    int getCount();
}
