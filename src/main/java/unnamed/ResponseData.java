package unnamed;

/**
 * The type MessageCallback names; no member of it is called, so it has none.
 */
public interface ResponseData {
}
