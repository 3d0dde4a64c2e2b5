package unnamed;

/**
 * The type OutcomeProvider names; no member of it is called, so it has none.
 */
public interface Outcome {
}
