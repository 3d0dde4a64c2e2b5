package unnamed;

import io.reactivex.Observable;

/**
 * Creates a call room on the server for a call to the given user.
 */
public class CallRoomApi {

    public Observable<CallRoomResponse> createCallRoom(String userId, String sessionToken, EventCodeResult codes) {
        return Observable.fromCallable(() -> CallRoomResponse.from(
                ClientProvider.getClient().getRetrofit().create(VideoCallApi.class)
                        .createRoom(userId, sessionToken).execute(), codes));
    }
}
