/*
 * Lifecycle states of a task, plus values for invalid, unexpected and not-yet-known inputs.
 */
package unnamed;

public enum TaskStatus {
    INVALID,
    NOT_STARTED,
    IN_PROGRESS,
    SUCCEEDED,
    FAILED,
    UNKNOWN_FUTURE_VALUE,
    UNEXPECTED_VALUE;

    TaskStatus() {
    }
}
