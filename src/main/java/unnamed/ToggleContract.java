package unnamed;

public interface ToggleContract extends BaseView {
    /**
     * Nested callback only; the contract adds nothing to BaseView.
     */
    interface ToggleCallback {
        void onToggled(boolean isToggled);
    }
}
