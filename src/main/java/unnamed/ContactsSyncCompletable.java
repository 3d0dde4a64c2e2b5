package unnamed;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Sends the contacts read from the user's linked sources to the server (POST v1/users/socialfriends),
 * which finds the friends among them; completes when the server accepts them.
 */
public final class ContactsSyncCompletable extends Completable {

    public final List<NetworkUser> links;

    public ContactsSyncCompletable(List<NetworkUser> links) {
        this.links = links;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            FriendsApi api = ClientProvider.getClient().getRetrofit().create(FriendsApi.class);
            Response<EmptyResponse> response = api.findSocialFriends(links).execute();
            if (response.isSuccessful()) {
                observer.onComplete();
            } else {
                observer.onError(new HttpException(response));
            }
        } catch (Exception e) {
            observer.onError(e);
        }
    }
}
