package unnamed;

import java.util.Objects;

/**
 * Shared client settings. Call validate before use, because every field is public and may be null.
 */
public abstract class ClientConfig implements ClientConfiguration {

    /**
     * The {@link AuthenticationProvider}
     */
    public AuthenticationProvider authenticationProvider;

    /**
     * The {@link ResultCallbackRunner}
     */
    public ResultCallbackRunner executors;

    /**
     * The {@link HttpProvider}
     */
    public HttpProvider httpProvider;

    /**
     * The {@link ClientLogger}
     */
    public ClientLogger logger;

    /**
     * The {@link BindingContext}
     */
    public BindingContext serializer;

    /**
     * Gets the {@link HttpProvider}, defaults to {@code null}
     * 
     * @return the {@link HttpProvider}
     */
    @Override
    public HttpProvider getHttpProvider() {
        return httpProvider;
    }

    /**
     * Sets the {@link AuthenticationProvider}
     * 
     * @param value the new {@link AuthenticationProvider}
     */
    public void setAuthenticationProvider(final AuthenticationProvider value) {
        authenticationProvider = value;
    }

    /**
     * Sets new {@link ResultCallbackRunner}, defaults to {@code null}
     * 
     * @param value the executors
     */
    public void setExecutors(final ResultCallbackRunner value) {
        executors = value;
    }

    /**
     * Sets the {@link HttpProvider}
     * 
     * @param value the new {@link HttpProvider}
     */
    public void setHttpProvider(final HttpProvider value) {
        httpProvider = value;
    }

    /**
     * Sets the {@link ClientLogger}
     * 
     * @param value the new {@link ClientLogger}
     */
    public void setLogger(final ClientLogger value) {
        logger = value;
    }

    /**
     * Sets the {@link BindingContext}
     * 
     * @param value the new {@link BindingContext}
     */
    public void setSerializer(final BindingContext value) {
        serializer = value;
    }

    /**
     * Validates this ClientConfig
     */
    public void validate() {
        // The logger is the only setting not checked, so it may stay null.
        Objects.requireNonNull(authenticationProvider, "AuthenticationProvider");
        Objects.requireNonNull(executors, "Executors");
        Objects.requireNonNull(httpProvider, "HttpProvider");
        Objects.requireNonNull(serializer, "Serializer");
    }
}
