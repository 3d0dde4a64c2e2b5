/*
 * Wraps XMSS^MT public key parameters decoded from an encoded key-info structure and exposes them
 * as a java.security PublicKey in X.509 form. Both fields are transient and derived in initialize:
 * params from the structure, and oid from the tree digest of those params. Java serialization
 * writes the encoded key after the default fields and rebuilds both fields from it on read.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPublicKeyParameters;
import org.bouncycastle.util.Arrays;

public class XmssMtPublicKey implements PublicKey {
    private static final long serialVersionUID = 3230324130542413475L;
    public transient ASN1ObjectIdentifier oid;
    public transient XMSSMTPublicKeyParameters params;

    public XmssMtPublicKey(AlgorithmAndValue keyInfo) throws IOException {
        initialize(keyInfo);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        initialize(AlgorithmAndValue.getInstance((byte[]) in.readObject()));
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }

    public final void initialize(AlgorithmAndValue keyInfo) throws IOException {
        // The cast throws ClassCastException when the decoded key is not XMSS^MT. oid is set only
        // after params, since it is derived from them.
        XMSSMTPublicKeyParameters keyParameters = (XMSSMTPublicKeyParameters) PublicKeyFactory.createKey(SubjectPublicKeyInfo.getInstance(keyInfo));
        this.params = keyParameters;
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
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.params).getEncoded();
        } catch (IOException e) {
            // Encoding failure surfaces as a null result, not an exception.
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
        // Keys match when the digest OID and the serialized parameter bytes are equal. hashCode
        // combines the same two values (OID hash plus 37 times the bytes hash), keeping it
        // consistent with equals.
        if (this.oid.equals(other.oid) && Arrays.areEqual(this.params.toByteArray(), other.params.toByteArray())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.oid.hashCode() + (Arrays.hashCode(this.params.toByteArray()) * 37);
    }
}
