/*
 * Adds a mutable ResponseInfo field, with getter and setter, to BaseResponse.
 */
package unnamed;

public class ExtendedResponse extends BaseResponse {

    public ResponseInfo info;

    public ResponseInfo getInfo() {
        return info;
    }

    public void setInfo(ResponseInfo info) {
        this.info = info;
    }
}
