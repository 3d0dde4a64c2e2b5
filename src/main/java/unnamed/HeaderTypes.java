package unnamed;

/**
 * View type of the analytics list's title rows (the cumulative and period headers).
 */
public final class HeaderTypes {

    public static final int HEADER = -55255;

    private HeaderTypes() {
    }
}
