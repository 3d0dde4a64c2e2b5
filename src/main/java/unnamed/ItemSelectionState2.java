package unnamed;

import java.util.List;

/**
 * Response carrying a selectable item list and the currently selected item.
 */
public class ItemSelectionState2 extends BaseResponse {
    public SelectionItem selectedItem;
    public List<SelectionItem> items;

    public SelectionItem getSelectedItem() {
        return selectedItem;
    }

    public List<SelectionItem> getItems() {
        return items;
    }

    public void setSelectedItem(SelectionItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setItems(List<SelectionItem> items) {
        this.items = items;
    }
}
