package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * The naming style that Condition and ConditionListBuilder are evaluated by (the role of
 * bcprov's X500NameStyle, over the copies' own types). Only the members the copies call.
 */
public interface ValueFactory2 {
    ConditionEntry[] parse(String name);

    ASN1Encodable parseValue(ASN1ObjectIdentifier oid, String value);

    boolean areEqual(Condition name1, Condition name2);

    int calculateHashCode(Condition name);

    String format(Condition name);
}
