package unnamed;

/**
 * Both factory methods ignore their argument and build an mpe from the same two flags.
 */
public class DualFlagFactory implements die, eie {

    public final boolean filterEnabled;
    public final boolean sortEnabled;

    public DualFlagFactory(boolean filterEnabled, boolean sortEnabled) {
        this.filterEnabled = filterEnabled;
        this.sortEnabled = sortEnabled;
    }

    public DualFlagFactory() {
        // Both flags default to true.
        this(true, true);
    }

    @Override
    public cie a(nxe conversionSource) {
        return new mpe(filterEnabled, sortEnabled);
    }

    @Override
    public cie b(ywe sslDecodeRequest) {
        return new mpe(filterEnabled, sortEnabled);
    }
}
