package unnamed;

/**
 * Supplies the RequestConfig of a request to whatever code depends on it.
 */
public interface ConfigProvider {
    RequestConfig getConfig();
}
