/*
 * Passes the source's pages field and the request builder to BasePresenter5 and adds no behaviour
 * of its own.
 */
package unnamed;

import com.microsoft.graph.requests.OnenotePageCollectionRequestBuilder;

public class TaskAdapter extends BasePresenter5<OneNotePage, OnenotePageCollectionRequestBuilder> implements ListContract {

    public TaskAdapter(PageCollectionBuilder source, OnenotePageCollectionRequestBuilder item) {
        super(source.pages, item);
    }

}
