package unnamed;

/**
 * A screen with an action button that its presenter turns off while a request runs.
 */
public interface ActionButtonView {
    void setActionEnabled(boolean enabled);
}
