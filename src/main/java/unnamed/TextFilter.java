package unnamed;

public interface TextFilter {
    Companion COMPANION = Companion.INSTANCE;

    TransformedText filter(AnnotatedString annotatedString);

    /**
     * Holder for the default filter, which leaves text unchanged.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final TextFilter DEFAULT_FILTER = DefaultTextFilter.INSTANCE;

        public final TextFilter getDefaultFilter() {
            return DEFAULT_FILTER;
        }
    }
}
