package unnamed;

import java.math.BigInteger;

public class VersionedOctets
    extends Asn1Encodable
{
    public IntegerValue version;
    public Asn1OctetString payload;

    /**
     * A one-element sequence has no version. With two or more elements, the first is the version
     * and the second the payload. Any other element type fails the cast.
     */
    public VersionedOctets(AsnSequence seq)
    {
        Asn1OctetString payload;

        if (seq.size() == 1)
        {
            this.version = null;
            payload = (Asn1OctetString)seq.getObjectAt(0);
        }
        else
        {
            this.version = (IntegerValue)seq.getObjectAt(0);
            payload = (Asn1OctetString)seq.getObjectAt(1);
        }

        this.payload = payload;
    }

    /**
     * Returns a VersionedOctets as is, null for null, and otherwise parses the object as a
     * sequence.
     */
    public static VersionedOctets getInstance(Object obj)
    {
        if (obj instanceof VersionedOctets)
        {
            return (VersionedOctets)obj;
        }
        if (obj != null)
        {
            return new VersionedOctets(AsnSequence.getInstance(obj));
        }

        return null;
    }

    public VersionedOctets(byte[] payload)
    {
        this.version = null;
        this.payload = new DerOctetString(payload);
    }

    public VersionedOctets(int version, byte[] payload)
    {
        this.version = new IntegerValue(version);
        this.payload = new DerOctetString(payload);
    }

    public byte[] getOctets()
    {
        return payload.getOctets();
    }

    /**
     * Null when the version was absent.
     */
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
    public AsnPrimitive toASN1Primitive()
    {
        EncodableList v = new EncodableList(2);
        // Leaving out a null version gives a one-element sequence, which the sequence constructor
        // reads back as unversioned.
        if (this.version != null)
        {
            v.add(this.version);
        }
        v.add(this.payload);

        return new DerSequence2(v);

    }
}
