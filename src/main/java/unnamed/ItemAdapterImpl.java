package unnamed;

public class ItemAdapterImpl extends BasePresenter5<ListItem, ItemListView> implements ListContract {
    public ItemAdapterImpl(ODataCollection2 oDataCollection2, ItemListView itemListView) {
        // Only the collection's values list reaches the presenter.
        super(oDataCollection2.values, itemListView);
    }
}
