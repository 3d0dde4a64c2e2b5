/*
 * BaseResponse subclass holding a mutable, possibly null list of ResourceDto items.
 */
package unnamed;

import java.util.List;

public class ItemsModel extends BaseResponse {

    public List<ResourceDto> items;

    public List<ResourceDto> getItems() {
        return items;
    }

    public void setItems(List<ResourceDto> items) {
        this.items = items;
    }
}
