package unnamed;

/**
 * ASN.1 sequence of version, first, second and extension, in that order.
 */
public class ValidityParams
    extends Asn1Encodable
{
    public final IntegerValue version;
    public final int first, second;
    public final ASN1Encodable2 extension;


    public ValidityParams(int first, int second, ASN1Encodable2 extension)
    {

        // Instances built from values always carry version 0.
        version = new IntegerValue(0L);
        this.first = first;
        this.second = second;
        this.extension = extension;
    }


    /**
     * Expects at least four elements at indexes 0 to 3; the version is taken as read.
     */
    public ValidityParams(AsnSequence seq)
    {
        version = IntegerValue.getInstance(seq.getObjectAt(0));
        first = IntegerValue.getInstance(seq.getObjectAt(1)).intValue();
        second = IntegerValue.getInstance(seq.getObjectAt(2)).intValue();
        extension = ASN1Encodable2.getInstance(seq.getObjectAt(3));

    }

    public static ValidityParams getInstance(
        Object  obj)
    {
        // Null gives null, an existing instance is returned as is, and anything else is parsed as
        // a sequence.
        if (obj instanceof ValidityParams)
        {
            return (ValidityParams)obj;
        }
        else if (obj != null)
        {
            return new ValidityParams(AsnSequence.getInstance(obj));
        }

        return null;
    }


    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // The order must match the indexes read by the sequence constructor.
        EncodableList v = new EncodableList();
        v.add(version);
        v.add(new IntegerValue(first));
        v.add(new IntegerValue(second));
        v.add(extension);

        return new DerSequence2(v);
    }

    public int getFirst(){
        return first;
    }

    public int getSecond(){
        return second;
    }

    public ASN1Encodable2 getExtension(){
        return extension;
    }
}
