/*
 * Connects to a signaling service for a call room and turns the outcome into a callback. execute
 * builds the connection config from the call type and the session details, then subscribes on the
 * io scheduler. Each emitted result is routed by its code to onSuccess or onError, while a stream
 * error becomes a fixed error message.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.reactivex.schedulers.Schedulers;

public class CallSignalingUseCase extends BasePresenter {

    public final String roomId;
    public String callType;
    public final CallDetails session;
    public CreateCallRoomUseCase.CreateCallRoomCallback callback;

    public CallSignalingUseCase(String roomId, String callType,
                                CallDetails session,
                                CreateCallRoomUseCase.CreateCallRoomCallback callback){
        // A null callback fails here with NullPointerException, so notifySuccess and notifyError
        // can call it without checks.
        Preconditions.checkNotNull(callback);
        this.callback = callback;
        this.roomId = roomId;
        this.callType = callType;
        this.session = session;
    }

    public void execute(){

        // The same two codes are matched in handleSignalingResult, so changing one here needs the
        // same change there.
        final EventCodeResult codeResult = new EventCodeResult(-17, -31);

        final SignalingService signalingService = new SignalingServiceImpl();
        final SignalingConfig signalingParams = new SignalingConfig();

        // Any call type other than "video_call" is treated as audio.
        final String mediaIntent = callType.equals("video_call") ? "video" : "audio";
        signalingParams.setMediaIntent(mediaIntent);
        // The config takes its room id from the session, while connect below is given the roomId
        // field.
        signalingParams.setRoomId(session.getRoomId());
        signalingParams.setVcToken(session.getVcToken());
        signalingParams.setSignalingServerAddress("signaling.example");

        // Both subscribe and observe use io, so the callback methods run on an io thread rather
        // than the main thread.
        signalingService.connect(roomId, signalingParams, codeResult)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::handleSignalingResult, this::handleError, this::reportCompleted);
    }

    private void handleSignalingResult(SignalingResult signalingResult) throws Exception {
        // Codes other than the two handled here are ignored, and no callback fires.
        switch (signalingResult.getCode()){
            case -17:
                this.notifySuccess(signalingResult);
                break;
            case -31:
                this.notifyError(signalingResult);
        }
    }

    private void reportCompleted() throws Exception {
        this.reportComplete("ExtendRoomUseCase");
    }

    public final void notifyError(SignalingResult signalingResult) {
        if(signalingResult == null) return;
        this.callback.onError(signalingResult.getMessage());
    }

    public void handleError(Throwable errorHandler) {
        errorHandler.printStackTrace();
        if (this.callback != null)
            this.callback.onError("Wololo review");
    }

    public final void notifySuccess(SignalingResult signalingResult) {
        if(signalingResult == null) return;
        this.callback.onSuccess(signalingResult.getCallInfo());
    }

}
