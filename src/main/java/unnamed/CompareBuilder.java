package unnamed;

/**
 * Builds a compareTo result field by field: the first pair that differs decides, a null sorts
 * first, and the values must be Comparable.
 */
public class CompareBuilder {
    private int comparison;

    public CompareBuilder() {
        comparison = 0;
    }

    @SuppressWarnings("unchecked")
    public CompareBuilder appendObject(Object lhs, Object rhs) {
        if (comparison != 0 || lhs == rhs) {
            return this;
        }
        if (lhs == null) {
            comparison = -1;
        } else if (rhs == null) {
            comparison = 1;
        } else {
            comparison = ((Comparable<Object>) lhs).compareTo(rhs);
        }
        return this;
    }

    public int getComparison() {
        return comparison;
    }
}
