/*
 * ASN.1 CHOICE between two explicitly tagged GeneralName alternatives, [0] and [1], built on
 * Bouncy Castle. getInstance returns null and existing instances as they are and parses tagged
 * objects. The constructor fills only the field matching the tag and rejects any other tag.
 * Encoding writes tag 0 when that value is set, and tag 1 otherwise.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralName;

public class TaggedChoice
  extends ASN1Object
  implements ASN1Encodable
{
  public GeneralName tagZeroValue;
  public GeneralName tagOneValue;

  public static TaggedChoice getInstance(Object obj)
  {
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
      // Any other input type is rejected with its class named in the message.
      throw new IllegalArgumentException("unknown object in factory: " + obj.getClass());
    }
  }
  public TaggedChoice(ASN1TaggedObject which)
  {
    switch (which.getTagNo())
    {
      case 0:
        // true reads the tagged content as explicitly tagged.
        tagZeroValue = GeneralName.getInstance(which, true);
        break;
      case 1:
        tagOneValue = GeneralName.getInstance(which, true);
        break;
      default:
        throw new IllegalArgumentException("unknown tag: " + which.getTagNo());
    }
  }
  @Override
  public ASN1Primitive toASN1Primitive()
  {
    if (this.tagZeroValue != null)
    {
      // Tag 0 wins when it is set, so at most one alternative is ever encoded.
      return new DERTaggedObject(true,0,tagZeroValue);
    }
    return new DERTaggedObject(true,1,tagOneValue);
  }
  public GeneralName getTagOneValue()
  {
    return tagOneValue;
  }
  public GeneralName getTagZeroValue()
  {
    return tagZeroValue;
  }
}
