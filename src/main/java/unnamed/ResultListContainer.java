/*
 * Response body carrying a list of Tag2 items, exposed through a getter and setter.
 */
package unnamed;

import java.util.List;

public class ResultListContainer extends BaseResponse {

    public List<Tag2> items;

    public List<Tag2> getItems() {
        return items;
    }

    public void setItems(List<Tag2> items) {
        this.items = items;
    }
}
