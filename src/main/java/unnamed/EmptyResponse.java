package unnamed;

/**
 * A response whose body carries nothing the app reads.
 */
public class EmptyResponse {
}
