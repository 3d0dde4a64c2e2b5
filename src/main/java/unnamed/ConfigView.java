package unnamed;

/**
 * The next-page builder type of the copied Graph page ConfigPresenter; it calls no member of it.
 */
public class ConfigView {
}
