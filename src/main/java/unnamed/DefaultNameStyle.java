package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * Condition's default style: hands each call to bcprov's BCStyle, reading a Condition as the
 * X500Name of the same encoding and each parsed RDN as the ConditionEntry of the same encoding.
 */
public final class DefaultNameStyle implements ValueFactory2 {
    public static final DefaultNameStyle INSTANCE = new DefaultNameStyle();

    @Override
    public ConditionEntry[] parse(String name) {
        RDN[] rdns = BCStyle.INSTANCE.fromString(name);
        ConditionEntry[] entries = new ConditionEntry[rdns.length];
        for (int i = 0; i != rdns.length; i++) {
            entries[i] = ConditionEntry.getInstance(rdns[i].toASN1Primitive());
        }
        return entries;
    }

    @Override
    public ASN1Encodable parseValue(ASN1ObjectIdentifier oid, String value) {
        return BCStyle.INSTANCE.stringToValue(oid, value);
    }

    @Override
    public boolean areEqual(Condition name1, Condition name2) {
        return BCStyle.INSTANCE.areEqual(X500Name.getInstance(name1), X500Name.getInstance(name2));
    }

    @Override
    public int calculateHashCode(Condition name) {
        return BCStyle.INSTANCE.calculateHashCode(X500Name.getInstance(name));
    }

    @Override
    public String format(Condition name) {
        return BCStyle.INSTANCE.toString(X500Name.getInstance(name));
    }
}
