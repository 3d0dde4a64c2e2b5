package unnamed;

/**
 * A room extension's outcome: its code, the renewed call data on success, the message on failure.
 */
public class SignalingResult {
    public int code;
    public String message;
    public CallDetails callInfo;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CallDetails getCallInfo() {
        return callInfo;
    }

    public static SignalingResult from(CallRoomResponse response) {
        SignalingResult result = new SignalingResult();
        result.code = response.getCode();
        result.message = response.getMessage();
        result.callInfo = response.getRoom();
        return result;
    }
}
