/*
 * Presenter that hands a page's values and a ContactsScreen to BasePresenter5 for PlaceModel
 * items.
 */
package unnamed;

public class ContactsListPresenter extends BasePresenter5<PlaceModel, ContactsScreen> implements ListContract {
    public ContactsListPresenter(ItemCollectionPageA view, ContactsScreen presenterView) {
        super(view.values, presenterView);
    }
}
