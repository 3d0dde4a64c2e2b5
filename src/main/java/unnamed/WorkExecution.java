package unnamed;

/**
 * The interface WorkProgressUpdater implements; no file calls a member of it.
 */
public interface WorkExecution {
}
