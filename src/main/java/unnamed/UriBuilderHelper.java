/*
 * Abstract URI builder whose concrete instances come from DelegateFactory; fromUri creates one and
 * seeds it with a base URI before returning it.
 */
package unnamed;

import java.net.URI;

import javax.ws.rs.core.UriBuilderException;

public abstract class UriBuilderHelper {
    public abstract URI build(Object... objArr) throws IllegalArgumentException, UriBuilderException;

    public abstract UriBuilderHelper path(String str, Object... objArr) throws IllegalArgumentException;

    public abstract UriBuilderHelper uri(URI uri) throws IllegalArgumentException;

    public static UriBuilderHelper newInstance() {
        return DelegateFactory.getInstance().createUriBuilder();
    }

    public static UriBuilderHelper fromUri(URI uri) throws IllegalArgumentException {
        UriBuilderHelper instance = newInstance();
        // The return value of uri() is discarded, so this relies on uri() updating the same
        // instance.
        instance.uri(uri);
        return instance;
    }
}
