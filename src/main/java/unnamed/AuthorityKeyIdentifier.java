package unnamed;

import java.util.Enumeration;

/**
 * Authority key identifier: a sequence of an optional key identifier [0],
 * certificate issuer [1] and certificate serial number [2].
 */
public class AuthorityKeyIdentifier
        extends Asn1Encodable
{
    public OctetStringValue keyidentifier = null;
    public GeneralNameList  certissuer = null;
    public IntegerValue     certserno = null;

    public static AuthorityKeyIdentifier getInstance(Object obj)
    {
        if (obj instanceof AuthorityKeyIdentifier)
        {
            return (AuthorityKeyIdentifier)obj;
        }
        else if (obj != null)
        {
            return new AuthorityKeyIdentifier(AsnSequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Accepts the tagged fields in any order and skips absent ones; any tag other than 0, 1 or 2
     * throws. A repeated tag overwrites the earlier value.
     */
    public AuthorityKeyIdentifier(AsnSequence seq)
    {
        Enumeration         e = seq.getObjects();

        while (e.hasMoreElements())
        {
            TaggedObject o = TaggedObject.getInstance(e.nextElement());

            switch (o.getTagNo())
            {
            case 0:
                this.keyidentifier = OctetStringValue.getInstance(o, false);
                break;
            case 1:
                this.certissuer = GeneralNameList.getInstance(o, false);
                break;
            case 2:
                this.certserno = IntegerValue.getInstance(o, false);
                break;
            default:
                throw new IllegalArgumentException("illegal tag");
            }
        }
    }

    /**
     * Emits only the fields that are set, always in tag order 0, 1, 2, with implicit tagging.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        Vector2   v = new Vector2(3);

        if (keyidentifier != null)
        {
            v.add(new TaggedValue(false, 0, keyidentifier));
        }

        if (certissuer != null)
        {
            v.add(new TaggedValue(false, 1, certissuer));
        }

        if (certserno != null)
        {
            v.add(new TaggedValue(false, 2, certserno));
        }

        return new Record(v);
    }

    /**
     * Returns null when the sequence had no key identifier.
     */
    public byte[] getKeyIdentifier()
    {
        if (keyidentifier != null)
        {
            return keyidentifier.getOctets();
        }

        return null;
    }

    @Override
    public String toString()
    {
        return "AuthorityKeyIdentifier: KeyID(" + ((this.keyidentifier != null) ? HexEncoder.toHexString(this.keyidentifier.getOctets()) : "null") + ")";
    }
}
