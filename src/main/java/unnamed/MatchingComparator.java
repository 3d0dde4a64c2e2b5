package unnamed;

public class MatchingComparator extends ConditionComparator {
    /**
     * One shared instance; the comparator keeps no state.
     */
    public static final ValueFactory2 INSTANCE = new MatchingComparator();

    // Entries must match pairwise and in the same order.
    @Override
    public boolean matches(Condition first, Condition second) {
        final ConditionEntry[] lhsValues = first.getEntries();
        final ConditionEntry[] rhsValues = second.getEntries();
        if (lhsValues.length != rhsValues.length) {
            return false;
        }

        // Stops at the first pair that does not match; two empty entry arrays match.
        for (int idx = 0; idx != lhsValues.length; ++idx) {
            if (!entriesMatch(lhsValues[idx], rhsValues[idx])) {
                return false;
            }
        }

        return true;
    }
}
