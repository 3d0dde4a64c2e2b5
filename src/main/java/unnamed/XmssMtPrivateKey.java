package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;

public class XmssMtPrivateKey implements PrivateKey
{
    private static final long serialVersionUID = 7682140473044521395L;

    /**
     * The transient fields are not written by default serialization. writeObject stores the PKCS#8
     * encoding instead, and readObject rebuilds these fields through init.
     */
    public transient AlgorithmOid algorithmOid;
    public transient XmssMtKeyParams keyParams;
    public transient Asn1Array attributes;

    public XmssMtPrivateKey(EncodedPrivateKeyInfo info)
        throws IOException
    {
        this.init(info);
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        // This must follow defaultReadObject, matching the order in which writeObject wrote the
        // stream.
        byte[] encKey = (byte[])in.readObject();

        this.init(EncodedPrivateKeyInfo.getInstance(encKey));
    }

    private void writeObject(
        ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    public final void init(EncodedPrivateKeyInfo info)
        throws IOException
    {
        this.attributes = info.getAttributes();
        // The key algorithm parameters must parse as GlobalMetrics; the type of its extension
        // becomes algorithmOid.
        GlobalMetrics metrics = GlobalMetrics.getInstance(info.getPrivateKeyAlgorithm().getParameters());
        ProcessedTelemetryDataList extension = metrics.getExtension();
        algorithmOid = extension.getType();
        keyParams = (XmssMtKeyParams)KeyParsers.parsePrivateKey(info);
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

            // Equality uses only the OID and the key bytes, and attributes are ignored; hashCode
            // uses the same two parts.
            return algorithmOid.matches(other.algorithmOid) && ByteArrayUtil.areEqual(keyParams.getKeyBytes(), other.keyParams.getKeyBytes());
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        return algorithmOid.hashCode() + 37 * ByteArrayUtil.arrayHashCode(keyParams.getKeyBytes());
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
            EncodedPrivateKeyInfo info = PrivateKeyInfoBuilder.build(keyParams, attributes);

            return info.getEncoded();
        }
        catch (IOException e)
        {
            // Returns null when the encoding cannot be built, so callers must handle a null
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
