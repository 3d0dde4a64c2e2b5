package unnamed;

public interface RequestFactory {

    /**
     * Builds a conversion request for the given source.
     */
    ConversionRequest create(ConversionSource conversionSource);
}
