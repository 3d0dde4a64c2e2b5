/*
 * Reports whether work has finished and exposes its Transform task.
 */
package unnamed;

public interface ResultProvider
{
    boolean isDone();

    Transform getTask();
}
