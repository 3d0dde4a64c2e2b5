/*
 * Wraps a SPHINCS-256 public key as a java.security.PublicKey. It holds the tree digest OID and
 * the Bouncy Castle key parameters, both built from an encoded key info by loadKeyInfo. Both
 * fields are transient: serialization writes the encoded key after the default fields, and
 * readObject rebuilds the fields from it, so the encoding is the only persisted state. Equality
 * and the hash combine the digest OID with the raw key bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.util.Arrays;

public class SphincsPublicKey
    implements PublicKey, Key
{
    private static final long serialVersionUID = 1L;

    public transient ASN1ObjectIdentifier    parameters;
    public transient SPHINCSPublicKeyParameters publicKeyInfo;

    public SphincsPublicKey(AlgorithmAndValue keyInfo)
        throws IOException
    {
        loadKeyInfo(keyInfo);
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Must mirror writeObject: the default fields first, then the encoded key as one
        // byte-array object.
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();

        loadKeyInfo(AlgorithmAndValue.getInstance(enc));
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    public final void loadKeyInfo(AlgorithmAndValue keyInfo)
        throws IOException
    {
        // The tree digest OID comes from the algorithm parameters, and the key is parsed from the
        // full encoding. The cast means an encoding of another key type fails with
        // ClassCastException.
        this.parameters = SPHINCS256KeyParams.getInstance(keyInfo.getAlgorithm().getParameters()).getTreeDigest().getAlgorithm();
        this.publicKeyInfo = (SPHINCSPublicKeyParameters)PublicKeyFactory.createKey(keyInfo.getEncoded());
    }

    public boolean equals(
        Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof SphincsPublicKey)
        {
            SphincsPublicKey other = (SphincsPublicKey)o;

            // Key bytes are compared by content, not by array identity.
            return parameters.equals(other.parameters)
                && Arrays.areEqual(publicKeyInfo.getKeyData(), other.publicKeyInfo.getKeyData());
        }

        return false;
    }

    public final String getAlgorithm()
    {
        return "SPHINCS-256";
    }

    /**
     * Return the keys encoding in SubjectPublicKeyInfo structure.
     *
     * @return a byte array containing the binary encoding of the key.
     */
    public byte[] getEncoded()
    {
        try
        {
            ASN1Object keyInfo;
            // When the parameters carry a tree digest, Bouncy Castle builds the structure.
            // Otherwise it is assembled from the stored OID and the raw key data.
            if (publicKeyInfo.getTreeDigest() != null)
            {
                keyInfo = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.publicKeyInfo);
            }
            else
            {
                AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PQCObjectIdentifiers.sphincs256, new SPHINCS256KeyParams(new AlgorithmIdentifier(this.parameters)));
                keyInfo = new AlgorithmAndValue(algorithmIdentifier, this.publicKeyInfo.getKeyData());
            }

            return keyInfo.getEncoded();
        }
        catch (IOException e)
        {
            // Returns null instead of throwing, so callers of getEncoded must handle a null
            // result.
            return null;
        }
    }

    /**
     * return the ASN.1 encoded format of the key.
     *
     * @return "X.509"
     */
    public String getFormat()
    {
        return "X.509";
    }

    public int hashCode()
    {
        // Digest hash plus 37 times the key-bytes hash. It uses the same two parts that equals
        // compares, so equal keys hash alike.
        return this.parameters.hashCode() + 37 * Arrays.hashCode(this.publicKeyInfo.getKeyData());
    }
}
