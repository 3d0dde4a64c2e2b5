/*
 * Passes the items of a Microsoft Graph list collection response, together with its request
 * builder, to the shared presenter base.
 */
package unnamed;

import com.microsoft.graph.models.List;
import com.microsoft.graph.requests.ListCollectionRequestBuilder;
import com.microsoft.graph.requests.ListCollectionResponse;

public class ListPresenter extends BasePresenter5<List, ListCollectionRequestBuilder> implements ListContract {

    public ListPresenter(ListCollectionResponse binding, ListCollectionRequestBuilder model) {
        super(binding.value, model);
    }
}
