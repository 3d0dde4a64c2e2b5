package unnamed;

import java.util.List;

/**
 * Response carrying a selectable item list and the currently selected item.
 */
public class ItemSelectionState2 extends BaseResponse {
    public FirebaseEventData selectedItem;
    public List<FirebaseEventData> items;

    public FirebaseEventData getSelectedItem() {
        return selectedItem;
    }

    public List<FirebaseEventData> getItems() {
        return items;
    }

    public void setSelectedItem(FirebaseEventData selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setItems(List<FirebaseEventData> items) {
        this.items = items;
    }
}
