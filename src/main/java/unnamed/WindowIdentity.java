package unnamed;

/**
 * The interface WindowToken implements (androidx.transition's package-private WindowIdImpl); no member is called.
 */
public interface WindowIdentity {
}
