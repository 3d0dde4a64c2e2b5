package unnamed;

/**
 * Interface to be implemented by all the items the may be selected by the user for any action.
 */
public interface Selectable {

	/**
	 * Sets the item selected state
	 *
	 * @param selected
	 */
	void setSelected(boolean selected);

	/**
	 * @return true if current item is selected, false otherwise
	 */
	boolean isSelected();
}
