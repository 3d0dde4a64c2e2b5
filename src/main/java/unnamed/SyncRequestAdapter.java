/*
 * Presenter that passes the data source's view and the activity straight to BasePresenter5.
 */
package unnamed;

public class SyncRequestAdapter extends BasePresenter5<RequestView, RequestActivity> implements ListContract {
    public SyncRequestAdapter(RequestDataSource dataSource, RequestActivity activity) {
        super(dataSource.view, activity);
    }
}
