package unnamed;

/**
 * The pair of drawables that show a place category: one for the unselected state, one for the
 * selected state (0 when a category has only one).
 */
public class CategoryIcon {
    public final int offIcon;
    public final int onIcon;

    public CategoryIcon(int offIcon, int onIcon) {
        this.offIcon = offIcon;
        this.onIcon = onIcon;
    }

    public int getOffIcon() {
        return offIcon;
    }

    public int getOnIcon() {
        return onIcon;
    }
}
