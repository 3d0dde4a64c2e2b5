package unnamed;

/**
 * A list whose rows can be picked, edited and removed (ItemViewHolder2's row of a user input).
 * Written from its caller.
 */
public interface SelectableItems {

    /** What the row's taps ask for: the row's content picks it, its menu edits or removes it. */
    interface SelectionListener<T> {
        void onItemSelected(T item);

        void onEditItem(T item);

        void onRemoveItem(T item);
    }
}
