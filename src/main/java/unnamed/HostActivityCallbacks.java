package unnamed;

/** What a business profile page (fragment) asks of the screen that hosts it. */
public interface HostActivityCallbacks {
    void setToolbarTitle(int title);
}
