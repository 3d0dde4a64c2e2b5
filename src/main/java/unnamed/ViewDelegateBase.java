package unnamed;

/**
 * Holds the ViewDelegateConfig it is built with.
 */
public class ViewDelegateBase {
    public final ViewDelegateConfig config;

    public ViewDelegateBase(ViewDelegateConfig config) {
        this.config = config;
    }
}
