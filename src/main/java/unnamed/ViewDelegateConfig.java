package unnamed;

/**
 * The settings a ViewDelegateBase is built with.
 */
public class ViewDelegateConfig {
}
