/*
 * Host name verifier whose verify method returns without throwing for any host, common names or
 * alternative names, so every check passes; INSTANCE is one shared instance.
 */
package unnamed;

import cz.msebera.android.httpclient.conn.ssl.AbstractVerifier;

@Deprecated
public class AllowAllVerifier extends AbstractVerifier {

    public static final AllowAllVerifier INSTANCE = new AllowAllVerifier();

    @Override
    public final void verify(final String host, final String[] cns, final String[] subjectAlts){
    }

    @Override
    public final String toString() { 
        return "ALLOW_ALL";
    } 

}
