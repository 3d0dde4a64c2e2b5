package unnamed;

/**
 * The second parent of ResourceChannel; no file calls a member of it.
 */
public interface BinaryChannel {
}
