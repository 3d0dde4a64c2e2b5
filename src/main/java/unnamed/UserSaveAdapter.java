/*
 * Relays a user save to a BpCallback of Person. An error forwards the event's message, and a
 * success completes with the Person given at construction, leaving the event's contents unread.
 */
package unnamed;

public final class UserSaveAdapter implements ResultCallback2<ItemDetails> {
    private final BpCallback<Person> callback;
    private final Person user;

    public UserSaveAdapter(BpCallback<Person> callback, Person user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public void onError(ItemDetails event) {
        callback.onError(event.getMessage());
    }

    @Override
    public void onSuccess(ItemDetails event) {
        callback.onComplete(user);
    }
}
