package unnamed;

import java.util.List;

/**
 * A selection as SelectionPresenter.toSummary hands it on: all selected, all removed, and the items
 * selected and unselected.
 */
public final class SelectionSummary {
    public final boolean selectAll;
    public final boolean removeAll;
    public final List<SelectableObjectTax> selectedItems;
    public final List<SelectableObjectTax> unselectedItems;

    public SelectionSummary(boolean selectAll, boolean removeAll, List<SelectableObjectTax> selectedItems, List<SelectableObjectTax> unselectedItems) {
        this.selectAll = selectAll;
        this.removeAll = removeAll;
        this.selectedItems = selectedItems;
        this.unselectedItems = unselectedItems;
    }
}
