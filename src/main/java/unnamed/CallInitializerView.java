package unnamed;

/**
 * The screen that sets up an outgoing call (CallInitializerActivity), as CallPresenterImpl
 * reports to it.
 */
public interface CallInitializerView {
    void onSignalingReady(CallDetails signalingDto, String callType, ChatItem chatDto);

    void onCallNotSupported();

    void onError(String errorMessage);
}
