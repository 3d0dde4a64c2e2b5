/*
 * Holds an ASN.1 parameter set of a nonce and a MAC size, parsed from or encoded to a DER sequence
 * whose second element is optional and taken as 12 when absent.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public class GcmParameters2 extends ASN1Object {
    public byte[] nonce;
    public int macSize;

    public GcmParameters2(ASN1Sequence seq) {
        nonce = ASN1OctetString.getInstance(seq.getObjectAt(0)).getOctets();

        // Only a two-element sequence supplies a size: {nonce} gives 12, {nonce, 16} gives 16.
        if (seq.size() == 2) {
            macSize = ASN1Integer.getInstance(seq.getObjectAt(1)).getValue().intValue();
        } else {
            macSize = 12;
        }
    }

    public GcmParameters2(byte[] nonce, int macSize) {
        this.nonce = Arrays.clone(nonce);
        this.macSize = macSize;
    }

    /**
     * Returns an existing instance unchanged, null for null, and otherwise parses the object as a
     * sequence.
     */
    public static GcmParameters2 getInstance(Object obj) {
        if (obj instanceof GcmParameters2) {
            return (GcmParameters2)obj;
        }
        if (obj != null) {
            return new GcmParameters2(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(new DEROctetString(nonce));
        // The size is left out when it equals the default, so decoding {nonce} and encoding again
        // yields the same one-element sequence.
        if (macSize != 12) {
            v.add(new ASN1Integer(macSize));
        }

        return new DERSequence(v);
    }

    public int getMacSize() {
        return macSize;
    }

    public byte[] getNonce() {
        return Arrays.clone(nonce);
    }
}
