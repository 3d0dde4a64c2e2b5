/*
 * Response type carrying a single boolean flag with plain accessors.
 */
package unnamed;

public class FlagState extends BaseResponse {
    public boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
