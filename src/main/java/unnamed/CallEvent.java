package unnamed;

/**
 * Response that carries one CallInfo through a plain getter and setter.
 */
public class CallEvent extends BaseResponse {
    public CallInfo callInfo;

    public CallEvent() {
    }

    /** A call event that carries only its code (WebRtcCallService's call started/ended). */
    public CallEvent(int code) {
        setCode(code);
    }

    public CallInfo getCallInfo() {
        return this.callInfo;
    }

    public void setCallInfo(CallInfo aCallInfo) {
        this.callInfo = aCallInfo;
    }
}
