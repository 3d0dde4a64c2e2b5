package unnamed;

import org.apache.http.auth.AuthenticationException;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * HTTP "Negotiate" scheme built on GSS, using the SPNEGO mechanism for its tokens.
 */
public class ConfigurableCie extends GssAuthScheme {

    public ConfigurableCie(boolean active, boolean strictGSSCredentialMech) {
       super(active, strictGSSCredentialMech);
    }

    @Override
    public AuthHeader authenticate(UserCredentials credentials,
                            HttpMessage message,
                            ConversionSource context)
        throws AuthenticationException {

        return super.authenticate(credentials, message, context);

    }

    @Override
    public byte[] generateToken(byte[] input, String serverAuthFqdn,
                                        UserCredentials credentials) throws GSSException {
        // SPNEGO mechanism OID
        Oid spnegoOid = new Oid("1.3.6.1.5.5.2");
        return generateGssToken(input, spnegoOid, serverAuthFqdn, credentials);
    }

    @Override
    public boolean isConnectionBased() {
        return true;
    }

    @Override
    public String getSchemeName() {
        return "Negotiate";
    }

    @Override
    public String getRealm() {
        return null;
    }

}
