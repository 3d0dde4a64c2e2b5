package unnamed;

import org.apache.http.auth.AuthScope;

/**
 * The credentials store that BasicCredentialsStore (a copy of httpclient's BasicCredentialsProvider) implements, over
 * the built Credentials copy UserCredentials; only the two members it implements.
 */
public interface CredentialsStore {
    void setCredentials(AuthScope authscope, UserCredentials credentials);

    UserCredentials getCredentials(AuthScope authscope);
}
