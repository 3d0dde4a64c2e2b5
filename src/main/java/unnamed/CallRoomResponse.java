package unnamed;

/**
 * A call room request's outcome: the request's success or failure code, the room on success and
 * the server's message on failure.
 */
public class CallRoomResponse {
    public int code;
    public String message;
    public CallDetails room;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CallDetails getRoom() {
        return room;
    }

    /**
     * Reads a finished request: a body with a 2xx status succeeds, anything else fails with the
     * server's message (or the status text).
     */
    public static CallRoomResponse from(retrofit2.Response<CallDetails> response, EventCodeResult codes) {
        CallRoomResponse result = new CallRoomResponse();
        if (response.isSuccessful() && response.body() != null) {
            result.code = codes.primaryValue;
            result.room = response.body();
        } else {
            result.code = codes.getSecondaryValue();
            result.message = response.message();
        }
        return result;
    }
}
