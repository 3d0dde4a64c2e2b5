/*
 * Models the outer ASN.1 structure of a PKCS#12 PFX, which is a version integer that must be 3, an
 * authSafe ContentInfo and an optional MacData. It parses from an ASN1Sequence through getInstance
 * or the sequence constructor, and it encodes back to a DER sequence in the same order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.MacData;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public class PfxPdu extends ASN1Object implements PKCSObjectIdentifiers {

    public ContentInfo authSafe;
    public MacData macData = null;

    public static PfxPdu getInstance(Object obj) {
        if (obj instanceof PfxPdu) return (PfxPdu) obj;
        if (obj != null) return new PfxPdu(ASN1Sequence.getInstance(obj));
        return null;
    }

    public PfxPdu(ContentInfo authSafe, MacData macData) {
        this.authSafe = authSafe;
        this.macData = macData;
    }

    public PfxPdu(ASN1Sequence sequence) {
        // Throws IllegalArgumentException unless element 0 is the integer 3. Any sequence size
        // other than 3 leaves macData null.
        if (!ASN1Integer.getInstance(sequence.getObjectAt(0)).hasValue(3)) throw new IllegalArgumentException("wrong version for PFX PDU");
        authSafe = ContentInfo.getInstance(sequence.getObjectAt(1));
        if (sequence.size() == 3) macData = MacData.getInstance(sequence.getObjectAt(2));
    }

    public ContentInfo getAuthSafe() {
        return authSafe;
    }

    public MacData getMacData() {
        return macData;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(3);
        v.add(new ASN1Integer(3L));
        v.add(authSafe);
        // A null macData gives a two-element sequence, which the parsing constructor reads back
        // with macData null.
        if (macData != null) v.add(macData);
        return new DERSequence(v);
    }
}
