/*
 * Two-state open or closed flag, with Closed declared first.
 */
package unnamed;

public enum OpenState {
    Closed,
    Open;
}
