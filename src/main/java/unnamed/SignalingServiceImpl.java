/*
 * Extends a call room on the server. The blocking Retrofit call runs inside fromCallable on the
 * subscriber's scheduler, and its response, labelled with the given codes, becomes one
 * SignalingResult.
 */
package unnamed;

import io.reactivex.Observable;

/**
 * SignalingService over the server's call rooms (VideoCallApi.extendRoom).
 */
public class SignalingServiceImpl implements SignalingService {

    @Override
    public Observable<SignalingResult> connect(String userId, SignalingConfig params, EventCodeResult codes) {
        return Observable.fromCallable(() -> SignalingResult.from(CallRoomResponse.from(
                ClientProvider.getClient().getRetrofit().create(VideoCallApi.class)
                        .extendRoom(userId, params).execute(), codes)));
    }
}
