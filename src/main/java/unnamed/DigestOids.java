package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

public class DigestOids
{
    /**
     * Return the correct object identifier for a specified digest.
     *
     * @param digest the digest
     * @return the corresponding oid
     */
    public static ASN1ObjectIdentifier getDigestOid(final String digest) {
        // Names must match exactly and are case-sensitive, so "sha-256" throws. A null digest
        // throws NullPointerException.
        if(digest.equals("SHA-256"))
            return NISTObjectIdentifiers.id_sha256;
        else if(digest.equals("SHA-512"))
            return NISTObjectIdentifiers.id_sha512;
        else if(digest.equals("SHAKE128"))
            return NISTObjectIdentifiers.id_shake128;
        else if(digest.equals("SHAKE256"))
            return NISTObjectIdentifiers.id_shake256;
        else
            throw new IllegalArgumentException("unrecognized digest: " + digest);
    }
}
