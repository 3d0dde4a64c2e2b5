package unnamed;

public class TaggedChoice
  extends Asn1Encodable
  implements ASN1Encodable
{
  public Asn1Value tagZeroValue;
  public Asn1Value tagOneValue;

  public static TaggedChoice getInstance(Object obj)
  {
    // A null argument is returned as null, and an existing instance is returned unchanged. Only a
    // tagged object is wrapped.
    if ((obj == null) || ((obj instanceof TaggedChoice)))
    {
      return (TaggedChoice)obj;
    }
    else if ((obj instanceof ASN1TaggedObject))
    {
      return new TaggedChoice((ASN1TaggedObject)obj);
    }
    else
    {
      throw new IllegalArgumentException("unknown object in factory: " + obj.getClass());
    }
  }
  public TaggedChoice(ASN1TaggedObject which)
  {
    // Only values 0 and 1 are accepted. Each fills exactly one field and leaves the other null.
    switch (which.v())
    {
      case 0:
        tagZeroValue = Asn1Value.parse(which, true);
        break;
      case 1:
        tagOneValue = Asn1Value.parse(which, true);
        break;
      default:
        throw new IllegalArgumentException("unknown tag: " + which.v());
    }
  }
  @Override
  public AsnPrimitive d()
  {
    // tagZeroValue takes precedence when set. Otherwise the result is built with 1 and
    // tagOneValue.
    if (this.tagZeroValue != null)
    {
      return new TaggedValue(true,0,tagZeroValue);
    }
    return new TaggedValue(true,1,tagOneValue);
  }
  public Asn1Value getTagOneValue()
  {
    return tagOneValue;
  }
  public Asn1Value getTagZeroValue()
  {
    return tagZeroValue;
  }
}
