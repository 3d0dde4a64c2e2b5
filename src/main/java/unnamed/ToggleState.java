/*
 * Response type carrying a single toggled boolean with plain getter and setter.
 */
package unnamed;


public class ToggleState extends BaseResponse {
    public boolean toggled;

    public boolean getToggled() {
        return toggled;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
    }
}
