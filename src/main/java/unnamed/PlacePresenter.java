/*
 * A list presenter for Graph places that hands the response's value list and the collection
 * request builder to the base presenter.
 */
package unnamed;

import com.microsoft.graph.models.Place;
import com.microsoft.graph.requests.PlaceCollectionRequestBuilder;
import com.microsoft.graph.requests.PlaceCollectionResponse;

public class PlacePresenter extends BasePresenter5<Place, PlaceCollectionRequestBuilder> implements ListContract {

    public PlacePresenter(PlaceCollectionResponse presenterHolder, PlaceCollectionRequestBuilder navigator) {
        super(presenterHolder.value, navigator);
    }

}
