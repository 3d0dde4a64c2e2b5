package unnamed;

import javax.crypto.spec.PBEKeySpec;

/**
 * PBEKeySpec that also carries an ASN.1 parameter value, which may be null.
 */
public class PbeKeySpecWithParams extends PBEKeySpec {
    public static final ASN1Encodable2 defaultParams;
    public ASN1Encodable2 params;

    public PbeKeySpecWithParams(char[] password, byte[] salt, int iterationCount, int keyLength, ASN1Encodable2 params) {
        super(password, salt, iterationCount, keyLength);
        this.params = params;
    }

    static {
        // Pairs a PkcsOids identifier with a DER NULL parameters field.
        defaultParams = new ASN1Encodable2(PkcsOids.digestAlgsArc7, DERNull.INSTANCE);
    }

    public ASN1Encodable2 getParams() {
        return this.params;
    }
}
