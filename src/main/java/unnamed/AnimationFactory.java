package unnamed;

/**
 * Each create call receives the duration, constraints and draw scope to use.
 */
public interface AnimationFactory
{
    /**
     * Constructs a new {@link Animation}.
     */
    Animation create(long duration, Constraints constraints, DrawScope drawScope);
}
