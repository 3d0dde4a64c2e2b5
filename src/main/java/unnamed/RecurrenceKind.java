/*
 * Enumerates five recurrence kinds; ordinals follow declaration order.
 */
package unnamed;

public enum RecurrenceKind {
    SINGLE_INSTANCE,
    OCCURRENCE,
    EXCEPTION,
    SERIES_MASTER,
    UNEXPECTED_VALUE
}
