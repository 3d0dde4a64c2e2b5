/*
 * Holds a selection flag and a count for subclasses. The one-argument constructor starts the item
 * unselected.
 */
package unnamed;

public abstract class BaseItemState {
    public boolean selected;
    public int count;


    public BaseItemState(int count) {
        this(false, count);
    }

    public BaseItemState(boolean selected, int count) {
        this.selected = selected;
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
