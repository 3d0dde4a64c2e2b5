/*
 * Runs a call described by an ElementDescriptor and returns its result; a token can be set.
 */
package unnamed;

public interface ApiClient {
    ApiCallResult execute(ElementDescriptor descriptor);

    void setToken(String token);
}
