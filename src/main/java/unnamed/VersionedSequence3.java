/*
 * Holds an ASN.1 sequence of an object identifier followed by an explicitly tagged object, keeping
 * the identifier and the untagged payload. getInstance parses or passes through, and
 * toASN1Primitive writes both back as a DER sequence.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * A two-element sequence: a version identifier followed by a tagged payload.
 */
public class VersionedSequence3 
    extends ASN1Object
{
    public final ASN1ObjectIdentifier version;
    public final ASN1Object payload;

    public VersionedSequence3(ASN1Sequence seq)
    {
        // Elements past index 1 are ignored, and a sequence with fewer than two elements fails in
        // getObjectAt.
        version = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
        payload = ASN1TaggedObject.getInstance(seq.getObjectAt(1)).getExplicitBaseObject();
    }

    public static VersionedSequence3 getInstance(Object o)
    {
        // An existing instance is returned as is, and null gives null; anything else must be
        // accepted by ASN1Sequence.getInstance.
        if (o instanceof VersionedSequence3)
        {
            return (VersionedSequence3)o;
        }

        if (o != null)
        {
            return new VersionedSequence3(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(version);
        // The payload is always re-wrapped with explicit tag 0, whatever tag number it was parsed
        // with.
        v.add(new DERTaggedObject(true, 0, payload));
        return new DERSequence(v);
    }

    public ASN1ObjectIdentifier getVersion()
    {
        return version;
    }

    public ASN1Object getPayload()
    {
        return payload;
    }
}
