package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Sends a chat notification (MessageNodeRepository, one request per offline recipient) through
 * PUT v1/users/token/chat/noti. The call runs again on every subscription.
 */
public final class SendChatNotificationAction extends Completable {
    public final ChatNotificationRequest request;

    public SendChatNotificationAction(ChatNotificationRequest request) {
        this.request = request;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Completable.fromAction(this::send).subscribe(observer);
    }

    private void send() throws Exception {
        UserApi api = ClientProvider.getClient().getRetrofit().create(UserApi.class);
        Response<?> response = api.updateChatNotification(request).execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
    }
}
