package unnamed;

/**
 * The session type that DeprecatedSessionProvider returns; no file calls a member of it.
 */
public interface HttpResponder {
}
