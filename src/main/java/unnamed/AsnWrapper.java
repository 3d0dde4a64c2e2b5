package unnamed;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.V2Form;

public class AsnWrapper
    extends ASN1Object
    implements ASN1Choice
{
    public ASN1Encodable value;
    public ASN1Primitive primitive;

    /**
     * Accepts null, an existing wrapper, or one of four source types. Anything else causes an
     * IllegalArgumentException. The ASN1TaggedObject case passes false to V2Form.getInstance.
     */
    public static AsnWrapper getInstance(Object obj)
    {
        if (obj == null || obj instanceof AsnWrapper)
        {
            return (AsnWrapper)obj;
        }

        if (obj instanceof V2Form)
        {
            return new AsnWrapper(V2Form.getInstance(obj));
        }

        if (obj instanceof GeneralNames)
        {
            return new AsnWrapper((GeneralNames)obj);
        }

        if (obj instanceof ASN1TaggedObject)
        {
            return new AsnWrapper(V2Form.getInstance((ASN1TaggedObject)obj, false));
        }

        if (obj instanceof ASN1Sequence)
        {
            return new AsnWrapper(GeneralNames.getInstance(obj));
        }

        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    public AsnWrapper(GeneralNames value)
    {
        this.value = value;
        this.primitive = value.toASN1Primitive();
    }

    public AsnWrapper(V2Form value)
    {
        this.value = value;
        // A V2Form value is stored wrapped in a DERTaggedObject built with false and 0, rather than being used
        // as it is.
        this.primitive = new DERTaggedObject(false, 0, value);
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return primitive;
    }

    public ASN1Encodable getValue()
    {
        return value;
    }
}
