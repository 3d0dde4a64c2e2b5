/*
 * Builds a graph client in steps. builder returns BuilderStart, whose forAuthenticationProvider
 * rejects a null provider and returns a GraphServiceClientBuilder; callers may then assign its
 * executors, logger, serializer and httpProvider fields. build wraps these in an anonymous
 * BaseClientConfig whose getters fall back to the base defaults for any null field. buildClient
 * then copies each config value onto a new GraphServiceClientImpl and calls initialize.
 */
package unnamed;

import com.microsoft.graph.core.ClientException;

public class GraphServiceClientImpl extends MicrosoftGraphClient implements GraphClient {
    /**
     * Throws NullPointerException with a message that names the argument, for example
     * "authenticationProvider cannot be null".
     */
    public static void requireNonNull(final Object object, final String name) {
        if (object == null) {
            throw new NullPointerException(name + " cannot be null");
        }
    }
    public static void requireNonNullArg(final Object object, final String name) {
        requireNonNull(object, name);
    }
    public static BuilderStart builder() {
        return new BuilderStart();
    }

    /**
     * All five setters run before initialize, so initialization sees the complete configuration;
     * each config getter is called once here.
     */
    public static GraphClient buildClient(final ClientConfig config) {
        final var graphClient = new GraphServiceClientImpl();
        graphClient.setAuthenticationProvider(config.getAuthenticationProvider());
        graphClient.setLogger(config.getLogger());
        graphClient.setExecutors(config.getExecutors());
        graphClient.setSerializer(config.getSerializer());
        graphClient.setHttpProvider(config.getHttpProvider());
        graphClient.initialize();
        return graphClient;
    }

    public static final class BuilderStart {
        public GraphServiceClientBuilder forAuthenticationProvider(final AuthProvider authenticationProvider) {
            GraphServiceClientImpl.requireNonNullArg(authenticationProvider, "authenticationProvider");
            return new GraphServiceClientBuilder(authenticationProvider);
        }
    }
    public static final class GraphServiceClientBuilder {
        /**
         * Required and fixed at construction; the remaining fields are optional and may stay null.
         */
        public final AuthProvider authenticationProvider;
        public ClientExecutors executors;
        public ClientLogger logger;
        public ClientSerializer serializer;
        public BindingContext httpProvider;
        public GraphServiceClientBuilder(final AuthProvider authenticationProvider) {
            this.authenticationProvider = authenticationProvider;
        }

        /**
         * These static accessors read the builder's raw fields, without the config's fallbacks.
         */
        public static AuthProvider getAuthenticationProvider(GraphServiceClientBuilder setting) {
            return setting.authenticationProvider;
        }

        public static ClientExecutors getExecutors(GraphServiceClientBuilder setting) {
            return setting.executors;
        }

        public static ClientLogger getLogger(GraphServiceClientBuilder setting) {
            return setting.logger;
        }

        public static ClientSerializer getSerializer(GraphServiceClientBuilder setting) {
            return setting.serializer;
        }

        public static BindingContext getHttpProvider(GraphServiceClientBuilder setting) {
            return setting.httpProvider;
        }
        public GraphClient build() throws ClientException {
            // The getters read the builder fields when buildClient calls them during this build
            // call, not when the config object is created.
            final var config = new BaseClientConfig() {
                @Override
                public AuthProvider getAuthenticationProvider() {
                    return GraphServiceClientBuilder.this.authenticationProvider;
                }

                @Override
                public ClientExecutors getExecutors() {
                    // A null field means not set, so the base config's default is used; the other
                    // optional getters follow the same rule.
                    if (GraphServiceClientBuilder.this.executors != null) {
                        return GraphServiceClientBuilder.this.executors;
                    }

                    return super.getExecutors();
                }

                @Override
                public ClientLogger getLogger() {
                    if (GraphServiceClientBuilder.this.logger != null) {
                        return GraphServiceClientBuilder.this.logger;
                    }

                    return super.getLogger();
                }

                @Override
                public ClientSerializer getSerializer() {
                    if (GraphServiceClientBuilder.this.serializer != null) {
                        return GraphServiceClientBuilder.this.serializer;
                    }

                    return super.getSerializer();
                }

                @Override
                public BindingContext getHttpProvider() {
                    if (GraphServiceClientBuilder.this.httpProvider != null) {
                        return GraphServiceClientBuilder.this.httpProvider;
                    }

                    return super.getHttpProvider();
                }
            };
            return GraphServiceClientImpl.buildClient(config);
        }
    }
}
