/*
 * Three sync change kinds, each paired with the lowercase string getAction returns.
 */
package unnamed;

public enum SyncAction {
    DELETED("deleted"),
    UPDATED("updated"),
    ADDED("added");

    private final String action;

    private SyncAction(String str) {
        this.action = str;
    }

    public final String getAction() {
        return this.action;
    }
}
