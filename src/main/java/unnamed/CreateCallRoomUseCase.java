/*
 * Sends a room-creation request through CallRoomApi on the io scheduler and routes the outcome to
 * the callback given at construction. execute passes an EventCodeResult holding -17 and -31.
 * handleResponse treats -17 as success, handing the room to onSuccess, and -31 as failure, handing
 * the response message to onError. A stream error sends a generic message to onError, and
 * completion calls reportComplete with the class name. Because observeOn uses Schedulers.io,
 * callback methods run on an io thread and not on the main thread.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.schedulers.Schedulers;

public class CreateCallRoomUseCase extends BasePresenter {

	public final String userId;

	public interface CreateCallRoomCallback {
		void onSuccess(CallDetails room);
		void onError(String errorMessage);
	}

	public CreateCallRoomCallback callback;

	public String sessionToken;

	public CreateCallRoomUseCase(String userId, String sessionToken, CreateCallRoomCallback callback) {
		// Guava's checkNotNull throws NullPointerException for a null callback, so notifySuccess
		// and notifyError can call it without a check.
		Preconditions.checkNotNull(callback);
		this.callback = callback;
		this.userId = userId;
		this.sessionToken = sessionToken;
	}

	public void execute() {
		// Does nothing, and calls neither callback, when isOnWifi returns false.
		if (GarveNexUtils.isOnWifi()) {
			EventCodeResult code = new EventCodeResult(-17, -31);

			CallRoomApi createCallRoomRequest = new CallRoomApi();

			createCallRoomRequest.createCallRoom(userId, sessionToken, code)
					.subscribeOn(Schedulers.io())
					.observeOn(Schedulers.io())
					.subscribe((response) -> handleResponse(response),
							(e) -> onFailure(e),
							() -> onCompleted());
		}
	}

	private void handleResponse(final CallRoomResponse response) throws Exception {
		switch (response.getCode()) {
			case -17: // create call room success
				notifySuccess(response);
				break;

			case -31: // create call room fail
				notifyError(response);
				break;

			// Any code other than -17 or -31 reaches neither callback.
			default:
				// do nothing
				break;
		}
	}

	private void onCompleted() throws Exception {
		reportComplete("CreateCallRoomUseCase");
	}

	public void onFailure(Throwable e) {
		e.printStackTrace();
		if (callback != null) {
			callback.onError(GarveNexApplication.genericErrorMessage);
		}
	}

	public final void notifySuccess(final CallRoomResponse response) {
		if (response != null) {
			callback.onSuccess(response.getRoom());
		}
	}

	public final void notifyError(final CallRoomResponse response) {
		if (response != null) {
			callback.onError(response.getMessage());
		}
	}
}
