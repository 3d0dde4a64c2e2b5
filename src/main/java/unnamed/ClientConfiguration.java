package unnamed;

import com.microsoft.graph.http.IHttpProvider;

/**
 * The client configuration that ClientConfig (a copy of the Graph SDK's 1.x DefaultClientConfig; graph-core 2.x has
 * no IClientConfig) implements: only the getHttpProvider() it overrides.
 */
public interface ClientConfiguration {
    IHttpProvider getHttpProvider();
}
