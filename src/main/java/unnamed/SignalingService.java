package unnamed;

import io.reactivex.Observable;

/**
 * Keeps a call's room on the signaling server open (CallSignalingUseCase extends it every 28
 * minutes).
 */
public interface SignalingService {
    Observable<SignalingResult> connect(String userId, SignalingConfig params, EventCodeResult codes);
}
