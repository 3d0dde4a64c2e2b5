/*
 * Declares a concrete subclass of WorkerBase that adds no members.
 */
package unnamed;

public class BaseWorker extends WorkerBase {}
