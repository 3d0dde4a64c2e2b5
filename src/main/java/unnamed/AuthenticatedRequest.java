package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import kotlin.jvm.functions.Function0;

/**
 * Reads the friends of one linked social account: NotLinked when the user has not linked the
 * source, else the account's friends as the source's network user (Success). A failure of the
 * read (RequiresSignInException when the account is not signed in) goes to onError, so that the
 * caller can sign in and ask again (SignInRecoveryKt).
 */
public final class AuthenticatedRequest extends Single<RequestResult> {
    private final SocialSource source;
    private final Function0<Boolean> linkCheck;
    private final Function0<SocialNetworkAccount> friendsRequest;

    public AuthenticatedRequest(SocialSource source, Function0<Boolean> linkCheck, Function0<SocialNetworkAccount> friendsRequest) {
        this.source = source;
        this.linkCheck = linkCheck;
        this.friendsRequest = friendsRequest;
    }

    public SocialSource getSource() {
        return source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super RequestResult> observer) {
        observer.onSubscribe(Disposables.empty());
        RequestResult result;
        try {
            if (!linkCheck.invoke()) {
                result = new RequestResult.NotLinked(source);
            } else {
                SocialNetworkAccount account = friendsRequest.invoke();
                NetworkUser user = new NetworkUser(source);
                user.setNetworkId(account.getSocialNetworkId());
                user.setContacts(account.getFriends());
                result = new RequestResult.Success(user);
            }
        } catch (Throwable e) {
            observer.onError(e);
            return;
        }
        observer.onSuccess(result);
    }
}
