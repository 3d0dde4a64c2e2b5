/*
 * Extends BaseResponse with a list of ApplicationDetails and one selected entry; the setters store
 * the given references and the getters return them.
 */
package unnamed;

import java.util.List;

public class ItemSelectionState2 extends BaseResponse {
    public ApplicationDetails selectedItem;
    public List<ApplicationDetails> items;

    public ApplicationDetails getSelectedItem() {
        return selectedItem;
    }

    public List<ApplicationDetails> getItems() {
        return items;
    }

    public void setSelectedItem(ApplicationDetails selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setItems(List<ApplicationDetails> items) {
        this.items = items;
    }
}
