/*
 * Models an ASN.1 SEQUENCE holding an optional INTEGER version followed by an OCTET STRING
 * payload. Instances come from a parsed sequence through getInstance or the constructor, or from
 * raw bytes with or without a version. toASN1Primitive writes them back as a DER sequence.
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

import java.math.BigInteger;

public class VersionedOctets
    extends ASN1Object
{
    public ASN1Integer version;
    public ASN1OctetString payload;

    public VersionedOctets(ASN1Sequence seq)
    {
        ASN1OctetString payload;

        // A one-element sequence holds only a payload. Any other size reads the version and
        // payload from the first two elements and ignores the rest, and a wrong element type fails
        // the cast.
        if (seq.size() == 1)
        {
            this.version = null;
            payload = (ASN1OctetString)seq.getObjectAt(0);
        }
        else
        {
            this.version = (ASN1Integer)seq.getObjectAt(0);
            payload = (ASN1OctetString)seq.getObjectAt(1);
        }

        this.payload = payload;
    }

    public static VersionedOctets getInstance(Object obj)
    {
        if (obj instanceof VersionedOctets)
        {
            return (VersionedOctets)obj;
        }
        if (obj != null)
        {
            // Non-null input is first turned into an ASN1Sequence; null falls through to return
            // null.
            return new VersionedOctets(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public VersionedOctets(byte[] payload)
    {
        this.version = null;
        this.payload = new DEROctetString(payload);
    }

    public VersionedOctets(int version, byte[] payload)
    {
        this.version = new ASN1Integer(version);
        this.payload = new DEROctetString(payload);
    }

    public byte[] getOctets()
    {
        return payload.getOctets();
    }

    public BigInteger getVersion()
    {
        if (version == null)
        {
            return null;
        }
        return version.getValue();
    }

    /**
     * VersionedOctets ::= SEQUENCE {
     *     version     INTEGER OPTIONAL,
     *     payload     OCTET STRING
     * }
     *
     * @return the ASN.1 primitive representation.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        // Leaving out an absent version gives a one-element sequence, which the constructor reads
        // back as payload only.
        if (this.version != null)
        {
            v.add(this.version);
        }
        v.add(this.payload);

        return new DERSequence(v);

    }
}
