/*
 * Represents an ASN.1 SEQUENCE of a version INTEGER, two INTEGER values and an
 * AlgorithmIdentifier. Values can be built directly or parsed from a sequence, and are written
 * back as DER in the same order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class ValidityParams
    extends ASN1Object
{
    public final ASN1Integer version;
    public final int first, second;
    public final AlgorithmIdentifier extension;


    /**
     * Objects built here always have version 0.
     */
    public ValidityParams(int first, int second, AlgorithmIdentifier extension)
    {

        version = new ASN1Integer(0L);
        this.first = first;
        this.second = second;
        this.extension = extension;
    }


    /**
     * Reads elements 0 to 3 by position. intValueExact throws ArithmeticException if either
     * integer does not fit in an int.
     */
    public ValidityParams(ASN1Sequence seq)
    {
        version = ASN1Integer.getInstance(seq.getObjectAt(0));
        first = ASN1Integer.getInstance(seq.getObjectAt(1)).intValueExact();
        second = ASN1Integer.getInstance(seq.getObjectAt(2)).intValueExact();
        extension = AlgorithmIdentifier.getInstance(seq.getObjectAt(3));

    }

    /**
     * Returns null for null input and returns an existing ValidityParams as it is. Anything else
     * is parsed as an ASN1Sequence.
     */
    public static ValidityParams getInstance(
        Object  obj)
    {
        if (obj instanceof ValidityParams)
        {
            return (ValidityParams)obj;
        }
        else if (obj != null)
        {
            return new ValidityParams(ASN1Sequence.getInstance(obj));
        }

        return null;
    }


    /**
     * Encodes the fields in the same order the sequence constructor reads them, so parsing this
     * output gives back equal values.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(version);
        v.add(new ASN1Integer(first));
        v.add(new ASN1Integer(second));
        v.add(extension);

        return new DERSequence(v);
    }

    public int getFirst(){
        return first;
    }

    public int getSecond(){
        return second;
    }

    public AlgorithmIdentifier getExtension(){
        return extension;
    }
}
