/*
 * Builds the DER encoding of an algorithm identifier with its parameters by wrapping both in an
 * AlgorithmAndValue, turning any failure into null instead of an exception.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class DerEncodingUtil {

    // returns null when the value cannot be encoded
    public static byte[] encodeToDer(AlgorithmIdentifier asn1Object, ASN1Encodable algorithmParameters) {

        try {
            // The outer try also covers building the AlgorithmAndValue, so a failing constructor
            // still yields null.
            return toDerBytes(new AlgorithmAndValue(asn1Object, algorithmParameters));
        } catch (Exception e) {
            return null;
        }
    }


    public static byte[] toDerBytes(AlgorithmAndValue v) {
        try {
            // Callers must check for null, since every encoding exception is swallowed here.
            return v.getEncoded("DER");
        }catch (Exception e){
            return null;
        }
    }
}
