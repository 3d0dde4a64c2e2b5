/*
 * Wraps an XMSS^MT private key as a java.security.PrivateKey, parsed from and re-encoded to a
 * PKCS#8 PrivateKeyInfo. The algorithm OID, key parameters and attributes are all transient; Java
 * serialization writes the encoding from getEncoded, and readObject rebuilds the fields through
 * init, the same path the constructor uses.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters;
import org.bouncycastle.util.Arrays;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;

public class XmssMtPrivateKey implements PrivateKey
{
    private static final long serialVersionUID = 7682140473044521395L;

    public transient ASN1ObjectIdentifier algorithmOid;
    public transient XMSSMTPrivateKeyParameters keyParams;
    /**
     * Kept so getEncoded can put the original attributes back into the re-created PrivateKeyInfo.
     */
    public transient ASN1Set attributes;

    public XmssMtPrivateKey(PrivateKeyInfo info)
        throws IOException
    {
        this.init(info);
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Must come first to match defaultWriteObject in writeObject; with every instance field
        // transient, only the encoded bytes that follow carry the key.
        in.defaultReadObject();

        byte[] encKey = (byte[])in.readObject();

        this.init(PrivateKeyInfo.getInstance(encKey));
    }

    private void writeObject(
        ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    public final void init(PrivateKeyInfo info)
        throws IOException
    {
        this.attributes = info.getAttributes();
        // The key algorithm parameters must parse as ValidityParams; the type of its extension
        // becomes algorithmOid.
        ValidityParams metrics = ValidityParams.getInstance(info.getPrivateKeyAlgorithm().getParameters());
        AlgorithmIdentifier extension = metrics.getExtension();
        algorithmOid = extension.getAlgorithm();
        // The cast fails with ClassCastException if info encodes a key of another type.
        keyParams = (XMSSMTPrivateKeyParameters)PrivateKeyFactory.createKey(info);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof XmssMtPrivateKey)
        {
            XmssMtPrivateKey other = (XmssMtPrivateKey)o;

            // Keys match on OID and encoded parameter bytes rather than identity, so two decodings
            // of the same PKCS#8 data compare equal.
            return algorithmOid.equals(other.algorithmOid) && Arrays.areEqual(keyParams.toByteArray(), other.keyParams.toByteArray());
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Built from the same two parts as equals, which keeps hash codes consistent with it.
        return algorithmOid.hashCode() + 37 * Arrays.hashCode(keyParams.toByteArray());
    }

    /**
     * return the standard PKCS#8 byte encoding of this key.
     *
     * @return a byte array containing the binary encoding of this key.
     */
    @Override
    public byte[] getEncoded()
    {
        try
        {
            PrivateKeyInfo info = PrivateKeyInfoFactory.createPrivateKeyInfo(keyParams, attributes);

            return info.getEncoded();
        }
        catch (IOException e)
        {
            // getEncoded cannot throw a checked exception, so an IOException turns into a null
            // result.
            return null;
        }
    }

    @Override
    public String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public String getAlgorithm()
    {
        return "XMSSMT";
    }
}
