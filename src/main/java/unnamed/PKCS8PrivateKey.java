/*
 * Wraps a qTESLA private key as a Java PrivateKey in PKCS#8 form. populate parses a PrivateKeyInfo
 * into key parameters plus its attribute set, and getEncoded rebuilds the PrivateKeyInfo from
 * both. Because both fields are transient, Java serialization writes the PKCS#8 bytes after the
 * default fields, and readObject parses them back through populate. Equality and hashing use only
 * the security category and the secret bytes, so attributes never affect them.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLAPrivateKeyParameters;
import org.bouncycastle.util.Arrays;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;

public class PKCS8PrivateKey
    implements PrivateKey
{
    private static final long serialVersionUID = 1L;

    public transient QTESLAPrivateKeyParameters keyInfo;
    public transient ASN1Set attributes;

    public PKCS8PrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException
    {
        populate(privateKeyInfo);
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        // Must read exactly what writeObject wrote after the default fields, one encoded byte
        // array, so the two methods have to stay in step.
        byte[] enc = (byte[])in.readObject();

        populate(PrivateKeyInfo.getInstance(enc));
    }

    private void writeObject(
        ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(getEncoded());
    }

    public final void populate(PrivateKeyInfo keyInfo)
        throws IOException
    {
        attributes = keyInfo.getAttributes();
        // The cast throws ClassCastException if the key info holds a key of another type;
        // attributes are already set by then.
        this.keyInfo = (QTESLAPrivateKeyParameters)PrivateKeyFactory.createKey(keyInfo);
    }

    @Override
    public boolean equals(
        Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof PKCS8PrivateKey)
        {
            PKCS8PrivateKey other = (PKCS8PrivateKey)o;

            // Both keys must have been populated, since keyInfo is dereferenced on each side.
            return (keyInfo.getSecurityCategory() == other.keyInfo.getSecurityCategory())
                && Arrays.areEqual(keyInfo.getSecret(), other.keyInfo.getSecret());
        }

        return false;
    }

    @Override
    public final String getAlgorithm()
    {
        return QTeslaParameters.getAlgorithmName(keyInfo.getSecurityCategory());
    }

    @Override
    public byte[] getEncoded()
    {
        try
        {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(keyInfo, attributes).getEncoded();
        }
        catch (IOException e)
        {
            // Encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public int hashCode()
    {
        // Uses the same two inputs as equals, so equal keys hash equally. For example, category 1
        // and a secret hashing to 2 give 1 + 37 * 2 = 75.
        return keyInfo.getSecurityCategory() + 37 * Arrays.hashCode(keyInfo.getSecret());
    }
}
