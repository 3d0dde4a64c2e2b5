package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks up values by the lower-cased form of the given string.
 */
public final class CaseInsensitiveMap<I> implements StringConverter<I> {


    public final Map<String, I> map;


    /**
     * The copy does not see later changes to the given map. A null key or value in it throws
     * NullPointerException.
     */
    public CaseInsensitiveMap(Map<String, I> map) {
        // Guarantee safe access
        this.map = new ConcurrentHashMap<>(map);
    }


    @Override
    public I fromString(String s) {
        if (null == s) {
            return null;
        }
        // Only the query is lower-cased, so keys must already be stored in Locale.ROOT lower case
        // to match.
        return map.get(s.toLowerCase(Locale.ROOT));
    }


    @Override
    public String toString() {
        return map.toString();
    }
}
