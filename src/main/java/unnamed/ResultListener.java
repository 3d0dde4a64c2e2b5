package unnamed;

/**
 * Result callbacks: nothing found, failure, or a loaded node.
 */
public interface ResultListener {
    void onEmpty();

    void onError(ResultError error);

    void onLoaded(ConstraintNode constraintNode);
}
