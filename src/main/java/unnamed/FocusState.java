/*
 * Three focus states: focused, other, and an unexpected value.
 */
package unnamed;

public enum FocusState {
    FOCUSED,
    OTHER,
    UNEXPECTED_VALUE;

    private FocusState() {
    }
}
