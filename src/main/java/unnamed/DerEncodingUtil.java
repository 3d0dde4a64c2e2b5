package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;

public class DerEncodingUtil {

    // returns null when the value cannot be encoded
    public static byte[] encodeToDer(ASN1Encodable asn1Object, AlgorithmParameters algorithmParameters) {

        try {
            return toDerBytes(new AlgorithmAndValue(asn1Object, algorithmParameters));
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Any failure during encoding gives null instead of an exception, so callers must check for
     * null.
     */
    public static byte[] toDerBytes(AlgorithmAndValue v) {
        try {
            return v.getEncoded("DER");
        }catch (Exception e){
            return null;
        }
    }
}
