package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;

/**
 * Both fields are transient; the serialized form is the encoded key, and readObject rebuilds the
 * fields through initialize.
 */
public class XmssMtPublicKey implements PublicKey {
    private static final long serialVersionUID = 3230324130542413475L;
    public transient AlgorithmOid oid;
    public transient XmssMtPublicKeyParameters params;

    public XmssMtPublicKey(AlgorithmAndValue keyInfo) throws IOException {
        initialize(keyInfo);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Reads the encoded key in the same order writeObject wrote it, after the default fields.
        initialize(AlgorithmAndValue.getInstance((byte[]) in.readObject()));
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }

    public final void initialize(AlgorithmAndValue keyInfo) throws IOException {
        XmssMtPublicKeyParameters keyParameters = (XmssMtPublicKeyParameters) KeyParsing.parseParameters(keyInfo);
        this.params = keyParameters;
        // The oid is derived from the parameters' tree digest, so params must be set first.
        this.oid = DigestOids.getDigestOid(this.params.getTreeDigest());
    }

    @Override
    public final String getAlgorithm() {
        return "XMSSMT";
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public byte[] getEncoded() {
        // Returns null if encoding throws instead of passing the exception on.
        try {
            return PublicKeyInfoFactory.create(this.params).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof XmssMtPublicKey)) {
            return false;
        }
        XmssMtPublicKey other = (XmssMtPublicKey) o;
        // Equal only when the digest oid matches and the parameter bytes are identical.
        if (this.oid.matches(other.oid) && ByteUtils.areEqual(this.params.toByteArray(), other.params.toByteArray())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash uses the same two parts equals compares, so equal keys hash alike.
        return this.oid.hashCode() + (ByteUtils.arrayHash(this.params.toByteArray()) * 37);
    }
}
