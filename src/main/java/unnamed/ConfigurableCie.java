/*
 * A Negotiate authentication scheme for Apache HttpClient. It keeps SPNegoScheme's handshake and
 * header building and supplies the GSS token for the SPNEGO mechanism itself. The scheme reports
 * itself as connection-based, and it has no realm.
 */
package unnamed;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.Credentials;
import org.apache.http.impl.auth.SPNegoScheme;
import org.apache.http.protocol.HttpContext;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

public class ConfigurableCie extends SPNegoScheme {

    public ConfigurableCie(boolean active, boolean strictGSSCredentialMech) {
       super(active, strictGSSCredentialMech);
    }

    @Override
    public Header authenticate(Credentials credentials,
                            HttpRequest message,
                            HttpContext context)
        throws AuthenticationException {

        // Delegates unchanged, so challenge state and the Authorization header are those of
        // SPNegoScheme.
        return super.authenticate(credentials, message, context);

    }

    @Override
    public byte[] generateToken(byte[] input, String serverAuthFqdn,
                                        Credentials credentials) throws GSSException {
        // SPNEGO mechanism OID
        Oid spnegoOid = new Oid("1.3.6.1.5.5.2");
        // The server host name and credentials are passed straight to the base class's token
        // builder, together with the SPNEGO mechanism.
        return generateGSSToken(input, spnegoOid, serverAuthFqdn, credentials);
    }

    @Override
    public boolean isConnectionBased() {
        // True ties the multi-step Negotiate exchange to a single connection.
        return true;
    }

    @Override
    public String getSchemeName() {
        // Must match the scheme token in the server's WWW-Authenticate challenge.
        return "Negotiate";
    }

    @Override
    public String getRealm() {
        // Negotiate challenges carry no realm, so none is reported.
        return null;
    }

}
