package unnamed;

/**
 * The base class of BaseWorker.
 */
public class WorkerBase {
}
