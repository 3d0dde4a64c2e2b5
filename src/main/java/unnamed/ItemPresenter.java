/*
 * Binds an ItemView to the loader taken from a ListDataStore and adds nothing else.
 */
package unnamed;

public class ItemPresenter extends BasePresenter5<DataLoader, ItemView> implements ListContract {


    public ItemPresenter(ListDataStore listDataStore, ItemView view) {
        super(listDataStore.loader, view);
    }


}
