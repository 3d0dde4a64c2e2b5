package unnamed;

import java.util.Objects;

import com.microsoft.graph.authentication.IAuthenticationProvider;
import com.microsoft.graph.http.IHttpProvider;
import com.microsoft.graph.logger.ILogger;

/**
 * Shared client settings. Call validate before use, because every field is public and may be null.
 */
public abstract class ClientConfig implements ClientConfiguration {

    /**
     * The {@link AuthenticationProvider}
     */
    public IAuthenticationProvider authenticationProvider;

    /**
     * The {@link ResultCallbackRunner}
     */
    public ResultCallbackRunner executors;

    /**
     * The {@link HttpProvider}
     */
    public IHttpProvider httpProvider;

    /**
     * The {@link ClientLogger}
     */
    public ILogger logger;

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
    public IHttpProvider getHttpProvider() {
        return httpProvider;
    }

    /**
     * Sets the {@link AuthenticationProvider}
     * 
     * @param value the new {@link AuthenticationProvider}
     */
    public void setAuthenticationProvider(final IAuthenticationProvider value) {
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
    public void setHttpProvider(final IHttpProvider value) {
        httpProvider = value;
    }

    /**
     * Sets the {@link ClientLogger}
     * 
     * @param value the new {@link ClientLogger}
     */
    public void setLogger(final ILogger value) {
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
