/*
 * Two roles an endpoint can take: target or proxy.
 */
package unnamed;

public enum EndpointRole {
    TARGET,
    PROXY
}
