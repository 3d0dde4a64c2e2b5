/*
 * Presenter for collection items that passes the page's values and the list interactor to
 * BasePresenter5.
 */
package unnamed;

public class ContextBoundLoader extends BasePresenter5<CollectionItem, ListInteractor> implements ListContract {


    public ContextBoundLoader(ODataCollectionPage contr, ListInteractor contr2) {
        super(contr.values, contr2);
    }

}
