package unnamed;

/**
 * Supplies the AppConfig to whatever code depends on it.
 */
public interface ConfigProvider {
    AppConfig getConfig();
}
