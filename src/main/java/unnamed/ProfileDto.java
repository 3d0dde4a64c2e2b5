package unnamed;

/**
 * The next-page builder type of MappedDataEntry; no member of it is called.
 */
public interface ProfileDto {
}
