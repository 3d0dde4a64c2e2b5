/*
 * Builds a presenter from a response's value list and a SessionStore, handing both straight to
 * BasePresenter5.
 */
package unnamed;

public class BaseDriveRequest extends BasePresenter5<CollectionEntry, SessionStore>
        implements ListContract {

    public BaseDriveRequest(ItemCollectionResponse response,
                            SessionStore sessionStore) {
        super(
                response.value,
                sessionStore);

    }
}
