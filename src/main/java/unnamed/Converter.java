package unnamed;

public interface Converter {
    /**
     * Turns one timestamped input buffer into a metadata result.
     */
    public MetadataResult convert(TimestampedInputBuffer inputBuffer);
}
