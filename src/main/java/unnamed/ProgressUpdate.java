package unnamed;

/**
 * The type NoOpHelper names; no member of it is called, so it has none.
 */
public interface ProgressUpdate {
}
