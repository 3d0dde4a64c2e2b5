/*
 * Orders strings, tests them for equality and hashes them, all without regard to letter case,
 * through one shared instance.
 */
package unnamed;

/**
 * Case-insensitive string type comparator
 */
public class CaseInsensitiveStringComparator implements EquivalenceComparator<String> {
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
        int h = 0;
        // Steps by code point, so a surrogate pair counts as one character.
        for (int i = 0; i < a.length(); ) {
            int c = a.codePointAt(i);
            // Upper-casing and then lower-casing folds each code point, so 'A' and 'a' both add
            // the value of 'a' and give the same hash.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(c));
            i += Character.charCount(c);
        }
        return h;
    }
}
