package unnamed;

/**
 * The state SharedStateHolder keeps one instance of.
 */
public class SharedState {
}
