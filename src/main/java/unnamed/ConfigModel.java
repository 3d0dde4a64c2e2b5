package unnamed;

/**
 * The item type of the copied Graph page ConfigPresenter; it reads no member of it.
 */
public class ConfigModel {
}
