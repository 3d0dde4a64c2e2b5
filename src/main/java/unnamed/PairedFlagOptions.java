package unnamed;

public class PairedFlagOptions implements SourceAuthSchemeFactory, TargetAuthSchemeFactory {
    public final boolean enableStart;
    public final boolean enableEnd;

    public PairedFlagOptions() {
        this(true, true);
    }

    public PairedFlagOptions(boolean enableStart, boolean enableEnd) {
        this.enableStart = enableStart;
        this.enableEnd = enableEnd;
    }

    @Override
    public AuthScheme forSource(ConversionSource conversionSource) {
        return new PairedFlagScheme(this.enableStart, this.enableEnd);
    }

    @Override
    public AuthScheme forTarget(ConnectionSource connectionSource) {
        return new PairedFlagScheme(this.enableStart, this.enableEnd);
    }
}
