/*
 * Lists five run states, with UNEXPECTED_VALUE beside not started, running, completed and failed.
 */
package unnamed;

public enum RunState {

    NOT_STARTED,
    RUNNING,
    COMPLETED,
    FAILED,
    UNEXPECTED_VALUE
}
