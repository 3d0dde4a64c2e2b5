package unnamed;

/**
 * View type of the analytics list's bar chart row.
 */
public final class BarChartTypes {

    public static int defaultType = -55257;

    public static final Companion Companion = new Companion();

    private BarChartTypes() {
    }

    public static final class Companion {

        private Companion() {
        }

        public final int getDefault() {
            return defaultType;
        }
    }
}
