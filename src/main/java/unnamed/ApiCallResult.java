package unnamed;

/**
 * What ApiClient.execute returns. No file reads a member of it, so it has none.
 */
public class ApiCallResult {
}
