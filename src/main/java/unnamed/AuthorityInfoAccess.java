package unnamed;

public class AuthorityInfoAccess extends Asn1Encodable {
    public AccessEntry[] accessDescriptions;

    /**
     * Callers cannot replace entries in the internal array, but the entries themselves are shared.
     * A null array throws.
     */
    public static AccessEntry[] copyDescriptions(AccessEntry[] originals) {
        AccessEntry[] tmp = new AccessEntry[originals.length];

        System.arraycopy(originals, 0, tmp, 0, originals.length);

        return tmp;
    }

    /**
     * Null gives null, an existing instance is returned as it is, and anything else is parsed as a
     * sequence.
     */
    public static AuthorityInfoAccess getInstance(
            Object obj) {
        if (obj instanceof AuthorityInfoAccess) {
            return (AuthorityInfoAccess) obj;
        }
        if (obj != null) {
            return new AuthorityInfoAccess(AsnSequence.getInstance(obj));
        }

        return null;
    }

    public AuthorityInfoAccess(
            AsnSequence seq) {
        // At least one entry is required, and toString relies on this when it reads index 0.
        if (seq.size() < 1) {
            throw new IllegalArgumentException("sequence may not be empty");
        }
        this.accessDescriptions = new AccessEntry[seq.size()];

        for (int i = 0; i != seq.size(); i++) {
            accessDescriptions[i] = AccessEntry.getInstance(seq.getObjectAt(i));
        }
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return new DerSequence2(accessDescriptions);
    }

    public AccessEntry[] getAccessDescriptions() {
        return copyDescriptions(accessDescriptions);
    }

    @Override
    public String toString() {
        // Reports only the first entry's access method.
        return ("AuthorityInformationAccess: Oid(" + this.accessDescriptions[0].getAccessMethod().getId() + ")");
    }
}
