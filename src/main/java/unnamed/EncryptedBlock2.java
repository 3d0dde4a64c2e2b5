/*
 * Plain holder of an object identifier, an int version, a data byte array and a tag byte array,
 * passed as CipherParameters; fields are public and non-final, and getters return the stored
 * arrays themselves.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.CipherParameters;

public class EncryptedBlock2 implements CipherParameters {

    public ASN1ObjectIdentifier key;
    public int version;
    public byte[] data;
    public byte[] tag;

    public EncryptedBlock2(ASN1ObjectIdentifier key, int version, byte[] data, byte[] tag) {
        this.key = key;
        this.version = version;
        this.data = data;
        this.tag = tag;
    }

    public ASN1ObjectIdentifier getKey() {
        return key;
    }

    public byte[] getTag() {
        return tag;
    }

    public int getVersion() {
        return version;
    }

    public byte[] getData() {
        return data;
    }
}
