package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1ParsingException;

/**
 * Compares and hashes the RDNs of distinguished names, independent of RDN order.
 */
public abstract class NameStyleBase implements w5f
{
    @Override
    public boolean a(final u5f condition, final u5f condition2) {
        final t5f[] entries = condition.m();
        final t5f[] entries2 = condition2.m();
        if (entries.length != entries2.length) {
            return false;
        }
        // When the first RDN types differ, matching searches from the end, which suits names
        // stored in reverse order.
        final boolean searchBackwards = entries[0].k() != null && entries2[0].k() != null && !entries[0].k().k().n(entries2[0].k().k());
        for (int i = 0; i != entries.length; ++i) {
            // removeMatch nulls out each matched entry in entries2, so no RDN can be matched
            // twice.
            if (!this.removeMatch(searchBackwards, entries[i], entries2)) {
                return false;
            }
        }
        return true;
    }

    public final int canonicalHashCode(final ASN1Encodable value) {
        return a6f.d(value).hashCode();
    }

    @Override
    public int d(final u5f condition) {
        final t5f[] entries = condition.m();
        int hash = 0;
        // XOR makes the hash independent of RDN order, which fits the order-insensitive equality
        // above.
        for (int i = 0; i != entries.length; ++i) {
            if (entries[i].n()) {
                final s5f[] values = entries[i].m();
                for (int j = 0; j != values.length; ++j) {
                    hash = (hash ^ values[j].k().hashCode() ^ this.canonicalHashCode(values[j].l()));
                }
            }
            else {
                hash = (hash ^ entries[i].k().k().hashCode() ^ this.canonicalHashCode(entries[i].k().l()));
            }
        }
        return hash;
    }

    @Override
    public ASN1Encodable e(final kze oid, final String s) {
        // A value starting with "#" is hex-encoded and decoded from index 1.
        if (s.length() != 0 && s.charAt(0) == '#') {
            try {
                return a6f.p(s, 1);
            }
            catch (final IOException ex) {
                throw new ASN1ParsingException("can't recode value for oid " + oid.w());
            }
        }
        String substring;
        // A leading backslash escapes a literal "#" or "\" and is dropped before the value is
        // created.
        if (s.length() != 0 && s.charAt(0) == '\\') {
            substring = s.substring(1);
        }
        else {
            substring = s;
        }
        return this.createValue(oid, substring);
    }

    public ASN1Encodable createValue(final kze oid, final String s) {
        return new e1f(s);
    }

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
     * Marks the match by setting it to null; this changes the caller's array.
     */
    public final boolean removeMatch(final boolean searchBackwards, final t5f entry, final t5f[] array) {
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

    public boolean rdnAreEqual(final t5f entry1, final t5f entry2) {
        return a6f.j(entry1, entry2);
    }
}
