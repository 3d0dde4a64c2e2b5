package unnamed;

/**
 * The kind of an interceptor in the request chain.
 */
public enum AuthType {
    AUTHENTICATION
}
