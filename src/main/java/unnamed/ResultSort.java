/*
 * Sort choices for results, each paired with a string key returned by getType.
 */
package unnamed;

public enum ResultSort {
    DISTANCE("distance"),
    SEE_HOST("see_host"),
    NONE("n/a");

    private final String type;

    ResultSort(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

}
