package unnamed;

/**
 * Response that carries one CallInfo through a plain getter and setter.
 */
public class CallEvent extends BaseResponse {
    public CallInfo callInfo;

    public CallInfo getCallInfo() {
        return this.callInfo;
    }

    public void setCallInfo(CallInfo aCallInfo) {
        this.callInfo = aCallInfo;
    }
}
