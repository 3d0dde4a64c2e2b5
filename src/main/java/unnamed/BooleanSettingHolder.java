/*
 * Carries one on/off flag on top of the shared response base type.
 */
package unnamed;

public class BooleanSettingHolder extends BaseResponse {

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public boolean enabled;
}
