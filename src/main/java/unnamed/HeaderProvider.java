/*
 * Supplies a map from header names to header values. EMPTY always returns an empty map, and
 * DEFAULT is built from DefaultHeaders.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface HeaderProvider {
    /**
     * An implementation with empty headers.
     */
    @Deprecated
    HeaderProvider EMPTY = new HeaderProvider() {
        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }
    };
    HeaderProvider DEFAULT = new DefaultHeaders.Builder().build();
    Map<String, String> getHeaders();
}
