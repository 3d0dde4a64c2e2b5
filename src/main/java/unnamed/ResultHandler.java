package unnamed;

/**
 * The handler type that ResultCallbackRunner.execute takes; no file calls a member of it.
 */
public interface ResultHandler<Result> {
}
