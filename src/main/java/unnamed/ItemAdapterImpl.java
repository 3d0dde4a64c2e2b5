/*
 * Wraps one page of Microsoft Graph list items, handing the response's item list and the
 * collection's request builder to BasePresenter5.
 */
package unnamed;

import com.microsoft.graph.models.ListItem;
import com.microsoft.graph.requests.ListItemCollectionRequestBuilder;
import com.microsoft.graph.requests.ListItemCollectionResponse;

public class ItemAdapterImpl extends BasePresenter5<ListItem, ListItemCollectionRequestBuilder> implements ListContract {
    public ItemAdapterImpl(ListItemCollectionResponse oDataCollection2, ListItemCollectionRequestBuilder itemListView) {
        super(oDataCollection2.value, itemListView);
    }
}
