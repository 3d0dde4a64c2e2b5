/*
 * ASN.1 object whose first element is either an object identifier or a CryptoSequence certificate,
 * optionally followed by an octet-string key; when no key is present it uses DEFAULT_KEY.
 * getInstance parses a sequence into this form and checks the key length, toASN1Primitive writes
 * it back as a DER sequence, and the key getters hand out clones.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public class OptionalKeyInfo
    extends ASN1Object
{

    /**
     * getDefaultKey returns clones of this array, so edits to a returned copy do not reach it.
     */
    public static final byte[] DEFAULT_KEY = new byte[]{
        (byte) 0xed, (byte) 0x92, (byte) 0xc8, (byte) 0x0D, (byte) 0xDE, (byte) 0x60, (byte) 0x35, (byte) 0xA0, (byte) 0xAE, (byte) 0xab, (byte) 0xFC, (byte) 0x4A, (byte) 0x18, (byte) 0x73,
        (byte) 0x37, (byte) 0x9f, (byte) 0xcd, (byte) 0x4A, (byte) 0xad, (byte) 0xf4, (byte) 0xC4, (byte) 0x40, (byte) 0x18, (byte) 0x6c, (byte) 0x3C, (byte) 0xac, (byte) 0x12, (byte) 0xEA,
        (byte) 0x0A, (byte) 0xa7, (byte) 0x3c, (byte) 0x32, (byte) 0xB5, (byte) 0xf6, (byte) 0x1C, (byte) 0x30, (byte) 0xFC, (byte) 0x36, (byte) 0x9A, (byte) 0x46, (byte) 0x17, (byte) 0xE8,
        (byte) 0x22, (byte) 0x19, (byte) 0xa3, (byte) 0x96, (byte) 0xe6, (byte) 0x33, (byte) 0x37, (byte) 0x93, (byte) 0x1D, (byte) 0x8b, (byte) 0x67, (byte) 0x5C, (byte) 0x87, (byte) 0xfd,
        (byte) 0x1C, (byte) 0x61, (byte) 0x73, (byte) 0x91, (byte) 0xbe, (byte) 0xA5, (byte) 0x4B, (byte) 0x1A
    };
    /**
     * Each constructor sets only one of keyId and certificate and leaves the other null;
     * toASN1Primitive writes keyId whenever it is non-null.
     */
    public ASN1ObjectIdentifier keyId;
    public CryptoSequence certificate;
    /**
     * Starts as a reference to DEFAULT_KEY and is replaced only by getInstance, when the sequence
     * has exactly two elements.
     */
    public byte[] key = DEFAULT_KEY;


    public OptionalKeyInfo(ASN1ObjectIdentifier keyId)
    {
        this.keyId = keyId;

    }

    public OptionalKeyInfo(CryptoSequence certificate)
    {
        this.certificate = certificate;

    }

    public static byte[] getDefaultKey()
    {
        return Arrays.clone(DEFAULT_KEY);
    }

    /**
     * An existing instance is returned as is, and null throws. A first element that is an
     * ASN1ObjectIdentifier sets keyId; anything else is read as a certificate.
     */
    public static OptionalKeyInfo getInstance(Object o)
    {
        if (o instanceof OptionalKeyInfo)
        {
            return (OptionalKeyInfo)o;
        }
        else if (o != null)
        {

            // Only the first element decides the form: an object identifier builds the keyId form,
            // and any other element must parse as a CryptoSequence.
            ASN1Sequence s = ASN1Sequence.getInstance(o);
            OptionalKeyInfo optionalKeyInfo;
            if (s.getObjectAt(0) instanceof ASN1ObjectIdentifier)
            {
                optionalKeyInfo = new OptionalKeyInfo(ASN1ObjectIdentifier.getInstance(s.getObjectAt(0)));
            }
            else
            {
                optionalKeyInfo = new OptionalKeyInfo(CryptoSequence.getInstance(s.getObjectAt(0)));
            }
            // With exactly two elements the second is read as the key. A one-element sequence
            // keeps the default key, and so does any other size.
            if (s.size() == 2)
            {
                optionalKeyInfo.key = ASN1OctetString.getInstance(s.getObjectAt(1)).getOctets();
                // The parsed key must have DEFAULT_KEY's length; a shorter or longer octet string
                // is rejected with the same parse error.
                if (optionalKeyInfo.key.length != DEFAULT_KEY.length)
                {
                    throw new IllegalArgumentException("object parse error");
                }
            }
            return optionalKeyInfo;

        }

        throw new IllegalArgumentException("object parse error");
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add((keyId == null) ? certificate : keyId);

        // the key is only encoded when it differs from the default
        if (!Arrays.areEqual(key, DEFAULT_KEY))
        {
            v.add(new DEROctetString(key));
        }

        return new DERSequence(v);
    }

    public byte[] getKey()
    {
        // Returns a clone, so changes made by a caller do not reach the stored key.
        return Arrays.clone(key);
    }


    public CryptoSequence getCertificate() {
        return certificate;
    }

    public ASN1ObjectIdentifier getKeyId()
    {
        return keyId;
    }

    public boolean hasKeyId()
    {
        return keyId != null;
    }
}
