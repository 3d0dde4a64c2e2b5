/*
 * Models an X.509 certificate policy entry, a policy OID plus an optional sequence of qualifiers,
 * read from and written back to an ASN.1 SEQUENCE. getInstance accepts an existing instance or
 * anything ASN1Sequence.getInstance can parse, the constructor checks the shape, and
 * toASN1Primitive and toString rebuild the encoding and a readable form from the two fields.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.PolicyQualifierInfo;

public class PolicyInformation
    extends ASN1Object
{
    public ASN1ObjectIdentifier policyIdentifier;
    public ASN1Sequence         policyQualifiers;

    static public PolicyInformation getInstance(
        Object  obj)
    {
        // null comes back as null, and an existing instance is returned as is instead of being
        // parsed again.
        if (obj == null || obj instanceof PolicyInformation)
        {
            return (PolicyInformation)obj;
        }

        return new PolicyInformation(ASN1Sequence.getInstance(obj));
    }

    /**
     * Constructor from ASN1Sequence.
     *
     * <pre>
     * PolicyInformation ::= SEQUENCE {
     *      policyIdentifier   OBJECT IDENTIFIER,
     *      policyQualifiers   SEQUENCE OF PolicyQualifierInfo OPTIONAL }
     * </pre>
     *
     * @param seq The ASN.1 sequence.
     */
    public PolicyInformation(
        ASN1Sequence seq)
    {
        // Only one or two elements are allowed: the identifier alone, or the identifier and its
        // qualifiers.
        if (seq.size() < 1 || seq.size() > 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        this.policyIdentifier = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));

        if (seq.size() > 1)
        {
            // policyQualifiers stays null when the second element is absent, which both
            // toASN1Primitive and toString test for.
            this.policyQualifiers = ASN1Sequence.getInstance(seq.getObjectAt(1));
        }
    }

    public ASN1ObjectIdentifier getPolicyIdentifier()
    {
        return policyIdentifier;
    }

    public ASN1Sequence getPolicyQualifiers()
    {
        return policyQualifiers;
    }

    /**
     * @return the asn1 primitive representing the PolicyInformation
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Capacity 2 fits both fields; the qualifiers are added only when present, so a parsed
        // one-element sequence encodes back to one element.
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(policyIdentifier);

        if (policyQualifiers != null)
        {
            v.add(policyQualifiers);
        }

        return new DERSequence(v);
    }

    @Override
    public String toString()
    {
        StringBuffer p = new StringBuffer();

        p.append("Policy information: ");
        p.append(policyIdentifier);

        if (policyQualifiers != null)
        {
            StringBuffer q = new StringBuffer();
            int i;
            for (i = 0; i != policyQualifiers.size(); i++)
            {
                if (q.length() != 0)
                {
                    q.append(", ");
                }
                // Each qualifier is parsed as a PolicyQualifierInfo for display, and the results
                // are joined with commas inside the brackets.
                q.append(PolicyQualifierInfo.getInstance(policyQualifiers.getObjectAt(i)));
            }
            p.append("[");
            p.append(q);
            p.append("]");
        }

        return p.toString();
    }
}
