/*
 * Three modes, each carrying the lowercase string that getVisibility returns.
 */
package unnamed;

public enum VisibilityMode {

    SHOW("show"),

    HIDE("hide"),

    DISABLE("disable");

    private final String visibility;

    VisibilityMode(String visibility) {
        this.visibility = visibility;
    }

    public final String getVisibility() {
        return visibility;
    }

}
