package unnamed;

/**
 * What Attachable.attach is given beside its sender. No file calls a member of it, so it has none.
 */
public interface SenderSpec {
}
