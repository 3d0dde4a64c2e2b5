package unnamed;

/**
 * Makes the signed-in user invisible at places, or visible again (the people tab's incognito
 * button, NearbyPeoplePresenter.setInvisible and PeoplePlacesViewModel.toggleIncognito): toggle
 * flips the state, a number of minutes hides the user for that long. It goes to the server as the
 * invisibility request (DataSyncApi.inviteUser); the callback hears the outcome, with the error's
 * event when the server refused it or the request failed.
 */
public final class IncognitoToggler {

    static final int DONE = 1;
    static final int FAILED = 2;

    public interface Callback {
        void onSuccess();

        void onFailure(ItemDetails event);
    }

    public final Callback callback;

    public IncognitoToggler(Callback callback) {
        this.callback = callback;
    }

    public void toggle(boolean toggle, Integer minutes) {
        InviteRequest request = new InviteRequest(toggle, minutes);
        UseCaseExecutor.execute(ClientProvider.getClient().getUserRepository().inviteUser(request, new EventCodeResult(DONE, FAILED)))
                .subscribe(event -> {
                    if (event.getCode() == DONE) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(event);
                    }
                }, error -> {
                    ItemDetails event = new ItemDetails();
                    event.setCode(FAILED);
                    event.setMessage(error.getMessage());
                    callback.onFailure(event);
                });
    }
}
