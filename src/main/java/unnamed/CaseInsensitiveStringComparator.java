package unnamed;

/**
 * Case-insensitive string type comparator
 */
public class CaseInsensitiveStringComparator implements EquivalenceComparator<String> {
    /**
     * Shared stateless instance; hash lowercases so that strings equal ignoring case get the same
     * hash.
     */
    public static final CaseInsensitiveStringComparator INSTANCE
        = new CaseInsensitiveStringComparator();

    @Override
    public int compare(String a, String b) {
        return a.compareToIgnoreCase(b);
    }

    @Override
    public boolean equals(String a, String b) {
        return a.equalsIgnoreCase(b);
    }

    @Override
    public int hash(String a) {
        return a.toLowerCase().hashCode();
    }
}
