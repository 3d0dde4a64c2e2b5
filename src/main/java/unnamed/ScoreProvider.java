package unnamed;

/**
 * Implement this to provide new scoring techniques.
 */
@Deprecated
public interface ScoreProvider {

	/**
	 * Returns an int score for the input; the interface is deprecated.
	 */
	int getScore(final ScoreInput scoreInput);
}
