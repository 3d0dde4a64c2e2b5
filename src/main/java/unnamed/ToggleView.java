/*
 * View contract that adds a checked state, a title and an int-array selection.
 */
package unnamed;

public interface ToggleView extends TimestampedSetters {
    void setChecked(boolean checked);

    void setTitle9(String title);

    void setSelection(int[] selection);
}
