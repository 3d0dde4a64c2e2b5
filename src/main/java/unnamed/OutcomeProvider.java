package unnamed;

/**
 * Provides an Outcome.
 *
 */
public interface OutcomeProvider {
    /**
     * Returns the current outcome to whoever needs it.
     */
    Outcome getOutcome();
}
