/*
 * Shared base for BouncyCastle X500 name styles: it compares and hashes distinguished names and
 * turns attribute strings into ASN.1 values, leaving the other X500NameStyle methods to
 * subclasses. areEqual matches the RDNs of two names regardless of order, through removeMatch and
 * the overridable rdnAreEqual. calculateHashCode combines attributes with XOR, so it also ignores
 * RDN order. stringToValue handles hex and escaped input and passes plain text to createValue,
 * which a subclass can override per attribute type.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1ParsingException;

public abstract class NameStyleBase implements X500NameStyle
{
    @Override
    public boolean areEqual(final X500Name condition, final X500Name condition2) {
        final RDN[] entries = condition.getRDNs();
        final RDN[] entries2 = condition2.getRDNs();
        if (entries.length != entries2.length) {
            return false;
        }
        // Picks the search direction. When the first RDNs of both names start with different
        // attribute types, as a reversed order would, matches are sought from the end of the
        // second name. For example, with CN=a,O=b against O=b,CN=a, CN differs from O, so the CN
        // RDN is sought from the back and is found in the last slot at once.
        final boolean searchBackwards = entries[0].getFirst() != null && entries2[0].getFirst() != null && !entries[0].getFirst().getType().equals(entries2[0].getFirst().getType());
        for (int i = 0; i != entries.length; ++i) {
            // Each RDN of the first name must consume a distinct RDN of the second. A single
            // failure ends the comparison at once.
            if (!this.removeMatch(searchBackwards, entries[i], entries2)) {
                return false;
            }
        }
        return true;
    }

    public final int canonicalHashCode(final ASN1Encodable value) {
        return IETFUtils.canonicalString(value).hashCode();
    }

    @Override
    public int calculateHashCode(final X500Name condition) {
        final RDN[] entries = condition.getRDNs();
        int hash = 0;
        // XOR makes the result independent of RDN order, which matches how areEqual compares.
        // Values are hashed through their IETF canonical string, so values that canonicalise to
        // the same text hash alike.
        for (int i = 0; i != entries.length; ++i) {
            if (entries[i].isMultiValued()) {
                final AttributeTypeAndValue[] values = entries[i].getTypesAndValues();
                for (int j = 0; j != values.length; ++j) {
                    hash = (hash ^ values[j].getType().hashCode() ^ this.canonicalHashCode(values[j].getValue()));
                }
            }
            else {
                hash = (hash ^ entries[i].getFirst().getType().hashCode() ^ this.canonicalHashCode(entries[i].getFirst().getValue()));
            }
        }
        return hash;
    }

    @Override
    public ASN1Encodable stringToValue(final ASN1ObjectIdentifier oid, final String s) {
        // A leading # marks a hex-encoded DER value, which is decoded from index 1. A decode error
        // is rethrown as ASN1ParsingException naming the OID.
        if (s.length() != 0 && s.charAt(0) == '#') {
            try {
                return IETFUtils.valueFromHexString(s, 1);
            }
            catch (final IOException ex) {
                throw new ASN1ParsingException("can't recode value for oid " + oid.getId());
            }
        }
        String substring;
        // A leading backslash is dropped once, so \#abc becomes the text #abc instead of being
        // read as hex. Other strings pass through unchanged, including the empty one.
        if (s.length() != 0 && s.charAt(0) == '\\') {
            substring = s.substring(1);
        }
        else {
            substring = s;
        }
        return this.createValue(oid, substring);
    }

    /**
     * By default every OID is encoded as a UTF8String. A subclass can override this method to
     * choose another string type per attribute.
     */
    public ASN1Encodable createValue(final ASN1ObjectIdentifier oid, final String s) {
        return new DERUTF8String(s);
    }

    /**
     * Makes a shallow copy: a new Hashtable that holds the same key and value objects. Later puts
     * on either table do not affect the other.
     */
    public static Hashtable copyTable(final Hashtable hashtable) {
        final Hashtable hashtable2 = new Hashtable();
        final Enumeration keys = hashtable.keys();
        while (keys.hasMoreElements()) {
            final Object key = keys.nextElement();
            hashtable2.put(key, hashtable.get(key));
        }
        return hashtable2;
    }

    /**
     * Sets the matched slot of the array to null so that it cannot match a second RDN. Duplicate
     * RDNs therefore need as many copies on both sides. Returns false when no remaining slot
     * matches.
     */
    public final boolean removeMatch(final boolean searchBackwards, final RDN entry, final RDN[] array) {
        if (searchBackwards) {
            for (int i = array.length - 1; i >= 0; --i) {
                if (array[i] != null && this.rdnAreEqual(entry, array[i])) {
                    array[i] = null;
                    return true;
                }
            }
        }
        else {
            for (int j = 0; j != array.length; ++j) {
                if (array[j] != null && this.rdnAreEqual(entry, array[j])) {
                    array[j] = null;
                    return true;
                }
            }
        }
        return false;
    }

    public boolean rdnAreEqual(final RDN entry1, final RDN entry2) {
        return IETFUtils.rDNAreEqual(entry1, entry2);
    }
}
