package unnamed;

public interface ToggleContract extends BaseComponent {
    /**
     * Nested callback only; the contract adds nothing to BaseComponent.
     */
    interface ToggleCallback {
        void onToggled(boolean isToggled);
    }
}
